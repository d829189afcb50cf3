package com.obdarel.sosonote.domain.model;

import b9.j_2;

import app.model.Comment;
import app.model.Profile;

public final class NoteStyleKt {
    /**
     * A comment without a theme gives a style whose theme is null; only a present theme is
     * converted.
     */
    public static final NoteStyle toDomain(Comment comment) {
        j_2.f(comment, "<this>");
        String id = comment.getId();
        String noteId = comment.getNoteId();
        String fontFamily = comment.getFontFamily();
        Profile theme = comment.getTheme();
        NoteStyle noteStyle = new NoteStyle(id, noteId, fontFamily, theme != null ? ThemeKt.toDomain(theme) : null, comment.getCreatedAt(), comment.getUpdatedAt(), comment.isDeleted());
        return noteStyle;
    }
}
