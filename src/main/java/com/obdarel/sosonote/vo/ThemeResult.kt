/*
 * Immutable value pairing a name with image strings and Theme entries.
 */
package com.obdarel.sosonote.vo

data class ThemeResult(
    val name: String,
    val images: List<String>,
    val themes: List<Theme>
)
