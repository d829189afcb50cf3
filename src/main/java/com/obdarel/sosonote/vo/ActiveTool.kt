/*
 * Task-list and highlight flags plus a text alignment, defaulting to off and JUSTIFY; Gson reads
 * the snake_case keys.
 */
package com.obdarel.sosonote.vo

import com.google.gson.annotations.SerializedName

data class ActiveTool(
        @SerializedName("task_list") val taskList: Boolean = false,
        val highlight: Boolean = false,
        @SerializedName("text_align") val textAlign: TextAlign = TextAlign.JUSTIFY
)
