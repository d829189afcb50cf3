package com.obdarel.sosonote.presentation.model

import json.JsonName

/**
 * Defaults are no task list, no highlight and justified text. Two keys use snake_case names in
 * JSON.
 */
data class ActiveTool(
    @JsonName("task_list")
    val taskList: Boolean = false,
    val highlight: Boolean = false,
    @JsonName("text_align")
    val textAlign: TextAlign = TextAlign.JUSTIFY,
) {
}
