/*
 * Carries the highlight colors, as strings, that the editor offers.
 */
package com.obdarel.sosonote.presentation.model

data class EditorTool(
    val highlightColors: List<String>,
)
