/*
 * Provides a keypad view that inflates a keypad binding into itself and gives it a
 * PasswordKeyListener built around this view. The view holds a digits list, created empty and read
 * through getDigits. It also holds a passwordDigitsListener callback, set by setPasswordDigits and
 * returned by getPasswordDigits. setTheme stores the theme and passes it on to the binding.
 */
package com.obdarel.sosonote.presentation.view.password;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.obdarel.sosonote.data.source.model.ThemeResource;

import java.util.ArrayList;
import java.util.List;

import password.PasswordKeyListener;

import app.binding.KeypadBinding;

@SuppressLint("ClickableViewAccessibility")
public final class PasswordDigitsView extends ConstraintLayout {

    public KeypadBinding binding;
    public ThemeResource theme;

    public PasswordDigitsView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        Intrinsics.checkNotNullParameter(context, "context");

        binding = KeypadBinding.inflate(LayoutInflater.from(context), this, true);

        // The listener is constructed with this view, which gives it access to digits and
        // passwordDigitsListener.
        binding.setListener(new PasswordKeyListener(this));
    }


    // Password
    public final ArrayList digits = new ArrayList<>();

    public final List<Integer> getDigits() {
        return digits;
    }

    public Function1<? super List<Integer>, Unit> passwordDigitsListener;

    public final void setPasswordDigits(Function1<? super List<Integer>, Unit> listener) {
        this.passwordDigitsListener = listener;
    }

    public final Function1<List<Integer>, Unit> getPasswordDigits() {
        // The double cast only narrows the wildcard type for callers; nothing is converted at
        // runtime.
        return (Function1<List<Integer>, Unit>) (Function1) passwordDigitsListener;
    }

    public final ThemeResource getTheme() {
        return this.theme;
    }

    public final KeypadBinding getBinding() {
        return this.binding;
    }

    public final void setBinding(KeypadBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "<set-?>");
        this.binding = binding;
    }

    public final void setTheme(ThemeResource theme) {
        // The theme is not null-checked, so whatever is passed, including null, reaches the
        // binding.
        this.theme = theme;
        binding.setResource(theme);
    }
}
