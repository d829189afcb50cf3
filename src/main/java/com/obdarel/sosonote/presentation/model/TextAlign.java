/*
 * Lists the text alignment values; Gson reads and writes them as lowercase names.
 */
package com.obdarel.sosonote.presentation.model;

import com.google.gson.annotations.SerializedName;

import java.util.Locale;

public enum TextAlign {
    @SerializedName(value = "center")
    CENTER,
    @SerializedName(value = "left")
    LEFT,
    @SerializedName(value = "right")
    RIGHT,
    @SerializedName(value = "justify")
    JUSTIFY;

    @Override
    public String toString() {
        return super.toString().toLowerCase(Locale.US);
    }
}
