/*
 * Copies a stored Note2 record into a UserQuanoDex field by field: id, date, group and emoji ids,
 * creation time and deleted flag.
 */
package com.obdarel.sosonote.domain.model;

import kotlin.jvm.internal.Intrinsics;

import app.model.Note2;

public final class UserQuanoDexKt {
    public static final UserQuanoDex toDomain(Note2 note2) {
        Intrinsics.checkNotNullParameter(note2, "<this>");
        return new UserQuanoDex(note2.getId(), note2.getDate(), note2.getGroupId(), note2.getEmojiId(), note2.getCreatedAt(), note2.isDeleted());
    }
}
