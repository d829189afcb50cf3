/*
 * Holds a list of highlight colour strings as a data class.
 */
package com.obdarel.sosonote.vo

data class EditorTool(val hightLightColors: List<String>) {

}
