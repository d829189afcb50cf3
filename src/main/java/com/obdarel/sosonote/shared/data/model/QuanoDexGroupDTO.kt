/*
 * Plain holder for one group's root, version, name, thumb and emoji list.
 */
package com.obdarel.sosonote.shared.data.model

data class QuanoDexGroupDTO(
    val root: String,
    val version: Int,
    val groupName: String,
    val thumb: String,
    val dayEmojis: List<EmojiDTO>
)
