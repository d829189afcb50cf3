/*
 * Declares a class with no properties or methods, so its instances carry no state.
 */
package com.obdarel.sosonote.shared.data.model

class ThemeResult {

}
