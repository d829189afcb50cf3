package com.google.android.play.core.assetpacks;

import android.graphics.Color;

import com.obdarel.sosonote.data.source.model.ThemeResource;

/**
 * The app's own colour helpers for themes, under the name their callers use.
 */
public final class l1_2 {

    private l1_2() {
    }

    /**
     * The colour of a theme's colour string, "#RRGGBB" or "#AARRGGBB".
     */
    public static int V(String color) {
        return Color.parseColor(color);
    }

    /**
     * Whether the theme wants dark status-bar icons: true for a "light" theme.
     */
    public static boolean T(ThemeResource theme) {
        return "light".equals(theme.getMode());
    }
}
