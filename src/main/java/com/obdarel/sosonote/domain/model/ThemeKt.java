package com.obdarel.sosonote.domain.model;

import b9.j_2;

import com.obdarel.sosonote.data.source.model.ThemeResource;

import app.model.Profile;

import g6.c_2;
import g6.k_2;

import m6.a_2;

public final class ThemeKt {
    /**
     * Copies the profile as is; the JSON stays a raw string until toResource parses it.
     */
    public static final Theme toDomain(Profile profile) {
        j_2.f(profile, "<this>");
        Theme theme = new Theme(profile.getId(), profile.getName(), profile.getJson(), profile.getCreatedAt(), profile.isDeleted());
        return theme;
    }

    public static final ThemeResource toResource(Theme theme) {
        j_2.f(theme, "<this>");
        new g6.j_2();
        String json = theme.getJson();
        // Theme JSON uses snake_case keys
        k_2 builder = new k_2();
        builder.c = c_2.LOWER_CASE_WITH_UNDERSCORES;
        // The anonymous subclass carries the full ThemeResource type to the parser.
        Object obj = builder.a().c(json, new a_2<ThemeResource>() {}.getType());
        j_2.e(obj, "Gson().fromJsonWithCamelCase<ThemeResource>(json)");
        return (ThemeResource) obj;
    }
}
