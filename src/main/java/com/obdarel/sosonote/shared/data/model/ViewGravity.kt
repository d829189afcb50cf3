/*
 * Lists three horizontal positions that Gson reads and writes as left, center and right.
 */
package com.obdarel.sosonote.shared.data.model

import com.google.gson.annotations.SerializedName

enum class ViewGravity {
    @SerializedName(value = "left") LEFT,
    @SerializedName(value = "center") CENTER,
    @SerializedName(value = "right") RIGHT,
}
