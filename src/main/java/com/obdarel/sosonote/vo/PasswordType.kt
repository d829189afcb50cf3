/*
 * Enumerates three password actions: VERIFY, REMOVE and REGISTER.
 */
package com.obdarel.sosonote.vo

enum class PasswordType {
    VERIFY,
    REMOVE,
    REGISTER
}
