/*
 * Provides a toolbar container that inflates its binding into itself and starts with the default
 * theme. Each setTheme call re-themes the binding and every child of its scroll container.
 * EmojiGroupTab children receive the theme's keypad-picker image URL. Any child that implements
 * ThemeApplicable applies the whole theme, and a child that matches both checks receives both.
 */
package com.obdarel.sosonote.presentation.view.quanodex;

import androidx.core.view.ViewGroupKt;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.obdarel.sosonote.data.source.model.DefaultValueKt;
import com.obdarel.sosonote.data.source.model.ThemeResource;

import quanodex.EmojiGroupTab;

import app.editor.main.ThemeApplicable;

import java.util.Iterator;

import app.binding.AbstractHighlightKeypadSubBinding;

public final class QuanoDexToolbarLayout extends ConstraintLayout {

    public ThemeResource theme;
    public AbstractHighlightKeypadSubBinding binding;

    public QuanoDexToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        binding = AbstractHighlightKeypadSubBinding.inflate(LayoutInflater.from(context), this, true);

        // Assigned before any setTheme call, so getTheme is non-null from construction on.
        theme = DefaultValueKt.getDefaultThemeResource();
        binding.setListener();
    }

    /**
     * Theme
     */

    public final ThemeResource getTheme() {
        return theme;
    }

    /**
     * theme must be non-null whenever scrollContainer holds an EmojiGroupTab, since its images
     * are read.
     */
    public final void setTheme(ThemeResource theme) {
        this.theme = theme;
        // The binding receives the new theme before the scroll container's children are updated.
        binding.setResource(theme);
        // Themes each child view of scrollContainer.
        Iterator<View> iterator = ViewGroupKt.getChildren(binding.scrollContainer).iterator();
        while (iterator.hasNext()) {
            View next = iterator.next();

            if (next instanceof EmojiGroupTab) {
                EmojiGroupTab groupTab = (EmojiGroupTab) next;
                groupTab.setKeypadPickerImageUrl(theme.getImages().getKeypadPicker());
            }

            if (next instanceof ThemeApplicable) {
                ThemeApplicable themeView = (ThemeApplicable) next;
                themeView.applyTheme(theme);
            }
        }
    }

}
