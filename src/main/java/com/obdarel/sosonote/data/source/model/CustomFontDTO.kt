/*
 * Plain value holder for font data; only url may be absent, and it defaults to null.
 */
package com.obdarel.sosonote.data.source.model

data class CustomFontDTO(
    val defaultName: String,
    val name: Map<String, String>,
    val supports: List<String>,
    val fontFamily: String,
    val url: String? = null
)
