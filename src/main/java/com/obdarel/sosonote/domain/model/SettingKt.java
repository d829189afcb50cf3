/*
 * Builds a Setting from a stored draft, keeping only its theme converted through ThemeKt, or null
 * when the draft has none.
 */
package com.obdarel.sosonote.domain.model;

import kotlin.jvm.internal.Intrinsics;

import app.model.Draft;
import app.model.Profile;

public final class SettingKt {
    public static final Setting toDomain(Draft draft) {
        Intrinsics.checkNotNullParameter(draft, "<this>");
        Profile theme = draft.getTheme();
        return new Setting(theme != null ? ThemeKt.toDomain(theme) : null);
    }
}
