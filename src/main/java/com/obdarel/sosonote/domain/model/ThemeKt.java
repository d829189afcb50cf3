package com.obdarel.sosonote.domain.model;

import kotlin.jvm.internal.Intrinsics;

import com.obdarel.sosonote.data.source.model.ThemeResource;

import app.model.Profile;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

public final class ThemeKt {
    public static final Theme toDomain(Profile profile) {
        Intrinsics.checkNotNullParameter(profile, "<this>");
        return new Theme(profile.getId(), profile.getName(), profile.getJson(), profile.getCreatedAt(), profile.isDeleted());
    }

    public static final ThemeResource toResource(Theme theme) {
        Intrinsics.checkNotNullParameter(theme, "<this>");
        String json = theme.getJson();
        // Theme JSON uses snake_case keys
        GsonBuilder builder = new GsonBuilder();
        builder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
        // Under this naming policy a field named backgroundImage would be read from the key
        // "background_image". Malformed JSON makes Gson throw JsonSyntaxException.
        Object obj = builder.create().fromJson(json, new TypeToken<ThemeResource>() {}.getType());
        // Gson returns null for a null or empty JSON string, and this check then throws
        // NullPointerException instead of returning null.
        Intrinsics.checkNotNullExpressionValue(obj, "Gson().fromJsonWithCamelCase<ThemeResource>(json)");
        return (ThemeResource) obj;
    }
}
