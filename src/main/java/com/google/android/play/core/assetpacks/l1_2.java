package com.google.android.play.core.assetpacks;

import android.graphics.Color;

import com.obdarel.sosonote.data.source.model.ThemeResource;

/**
 * The app's theme colour helpers, under the name their callers use.
 */
public final class l1_2 {

    private l1_2() {
    }

    /**
     * A theme colour string ("#RRGGBB" or "#AARRGGBB") as a colour int.
     */
    public static int V(String color) {
        return Color.parseColor(color);
    }

    /**
     * Whether the theme is a light one, which wants dark status bar icons.
     */
    public static boolean T(ThemeResource theme) {
        return "light".equals(theme.getMode());
    }
}
