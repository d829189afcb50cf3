/*
 * Enumerates four text alignments whose string form is the lowercase constant name.
 */
package com.obdarel.sosonote.vo

import f.f.c.d0.b

import java.util.Locale

enum class TextAlign {
    @b("center") CENTER, @b("left") LEFT, @b("right") RIGHT, @b("justify") JUSTIFY;

    override fun toString(): String {
        // Locale.US keeps the result independent of the device locale, e.g. "center".
        return super.toString().lowercase(Locale.US)
    }
}
