/*
 * Converts a stored font description into a domain font item and picks its display name from the
 * requested language.
 */
package com.obdarel.sosonote.domain.model;

import kotlin.jvm.internal.Intrinsics;

import com.obdarel.sosonote.data.source.model.CustomFontDTO;

public final class CustomFontItemKt {
    public static final CustomFontItem toDomain(CustomFontDTO customFontDTO, String language) {
        Intrinsics.checkNotNullParameter(customFontDTO, "<this>");
        Intrinsics.checkNotNullParameter(language, "language");
        // Fall back to the default name when there is no localized one
        String localizedName = customFontDTO.getName().get(language);
        // For example, a font whose map holds only "ko" yields its default name when asked for
        // "en". The font family and URL pass through unchanged, and every new item starts with its
        // last flag set to false.
        return new CustomFontItem(localizedName == null ? customFontDTO.getDefaultName() : localizedName, customFontDTO.getFontFamily(), customFontDTO.getUrl(), false);
    }
}
