/*
 * An android.resource URI prefix ending in a slash, so a drawable name can be appended directly.
 */
package com.obdarel.sosonote.vo

const val DRAWABLE_REL_APP_PATH = "android.resource://com.example.journal.pro/drawable/"
