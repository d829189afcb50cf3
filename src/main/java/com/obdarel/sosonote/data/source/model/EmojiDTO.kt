/*
 * Holds one emoji entry with its group name, name and image.
 */
package com.obdarel.sosonote.data.source.model

data class EmojiDTO(
    val groupName: String,
    val name: String,
    val image: String
)
