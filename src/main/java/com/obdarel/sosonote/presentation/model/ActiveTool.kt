/*
 * Editor tool state read and written by Gson, with snake_case JSON keys; all toggles start off,
 * and text starts justified.
 */
package com.obdarel.sosonote.presentation.model

import com.google.gson.annotations.SerializedName

data class ActiveTool(
    @SerializedName("task_list")
    val taskList: Boolean = false,
    val highlight: Boolean = false,
    @SerializedName("text_align")
    val textAlign: TextAlign = TextAlign.JUSTIFY,
) {
}
