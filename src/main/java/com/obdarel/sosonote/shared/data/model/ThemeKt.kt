@file:JvmName("ThemeKt")

package com.obdarel.sosonote.shared.data.model

import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

import f.a.a.g.a.b.e

// Parses the JSON with snake_case keys mapped onto the camelCase properties.
fun e.toTheme(): Theme {
    val json = i()
    // For example, the JSON key action_disable fills actionDisable, and content_modes fills
    // contentModes.
    return GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .create()
            .fromJson(json, object : TypeToken<Theme>() {}.type)
}
