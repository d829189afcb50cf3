/*
 * Holds one emoji's group name, name and image string as a plain value.
 */
package com.obdarel.sosonote.shared.data.model

import androidx.annotation.Keep

@Keep
data class EmojiDTO(
  val groupName: String,
  val name: String,
  val image: String
)
