/*
 * Horizontal alignment values that Gson reads and writes as the lowercase strings "left", "center"
 * and "right".
 */
package com.obdarel.sosonote.data.source.model;

import com.google.gson.annotations.SerializedName;

public enum ViewGravity {
    @SerializedName("left")
    LEFT,
    @SerializedName("center")
    CENTER,
    @SerializedName("right")
    RIGHT
}
