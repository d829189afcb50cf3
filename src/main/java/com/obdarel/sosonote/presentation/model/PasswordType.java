/*
 * Names the three password operations: verifying, removing and registering a password.
 */
package com.obdarel.sosonote.presentation.model;

public enum PasswordType {
    VERIFY, REMOVE, REGISTER
}
