/*
 * Describes one group: root, version, name, thumbnail and its emoji entries.
 */
package com.obdarel.sosonote.data.source.model

data class QuanoDexGroupDTO(
    val root: String,
    val version: Int,
    val groupName: String,
    val thumb: String,
    val dayEmojis: List<EmojiDTO>
)
