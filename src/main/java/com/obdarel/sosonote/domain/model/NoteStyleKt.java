/*
 * Converts a stored comment into a NoteStyle by copying its fields. The attached profile becomes a
 * Theme through ThemeKt only when one is present.
 */
package com.obdarel.sosonote.domain.model;

import kotlin.jvm.internal.Intrinsics;

import app.model.Comment;
import app.model.Profile;

import java.util.Date;

public final class NoteStyleKt {
    public static final NoteStyle toDomain(Comment comment) {
        Intrinsics.checkNotNullParameter(comment, "<this>");
        String id = comment.getId();
        Date date = comment.getDate();
        String css = comment.getCss();
        Profile theme = comment.getTheme();
        // A comment without a profile gives a style whose theme is null instead of failing.
        return new NoteStyle(id, date, css, theme != null ? ThemeKt.toDomain(theme) : null, comment.getCreatedAt(), comment.getUpdatedAt(), comment.isDeleted());
    }
}
