/*
 * Pairs each command with an image url and a string key; the two highlight entries share one image
 * and differ only by key.
 */
package com.obdarel.sosonote.vo

enum class EditorCommand(val url: String, val key: String) {
    TODO(Resource.IMAGE.ImgToolCheck.url, "toggleTaskList"),
    ALIGN(Resource.IMAGE.ImgToolArrangeLeft.url, "setTextAlign"),
    HIGHLIGHT_TOGGLE(Resource.IMAGE.ImgToolHighLight.url, "toggleHighlight"),
    HIGHLIGHT_UNSET(Resource.IMAGE.ImgToolHighLight.url, "unsetHighlight")
}
