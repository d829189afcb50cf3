package com.obdarel.sosonote.presentation.model;

import h6.b_2;

import java.util.Locale;

public enum TextAlign {
    @b_2(value = "center")
    CENTER,
    @b_2(value = "left")
    LEFT,
    @b_2(value = "right")
    RIGHT,
    @b_2(value = "justify")
    JUSTIFY;

    /**
     * Locale.US keeps the lowercase name matching the annotation values. Under a Turkish default
     * locale, "RIGHT" would otherwise become a dotless "rıght".
     */
    @Override
    public String toString() {
        return super.toString().toLowerCase(Locale.US);
    }
}
