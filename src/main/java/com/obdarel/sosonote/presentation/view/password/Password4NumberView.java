/*
 * Shows a row of four slots for password entry. The constructor adds four PasswordDigitView
 * children indexed 0 to 3. setPasswords marks the first size() slots as entered, which shows their
 * cover image, and leaves the rest showing a short placeholder bar. setTheme gives each slot its
 * cover image from the theme's password-cover list, picked by child position, and recolors every
 * placeholder with the theme's headline font color. Only the count of entered digits reaches the
 * slots, never the digit values.
 */
package com.obdarel.sosonote.presentation.view.password;

import androidx.core.view.ViewGroupKt;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import util.Dimensions;
import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Color;
import com.obdarel.sosonote.data.source.model.DefaultValueKt;
import com.obdarel.sosonote.data.source.model.ThemeResource;
import com.obdarel.sosonote.pro.R;

import bindingadapters.ViewBindingAdapters;

import app.editor.main.ThemeApplicable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class Password4NumberView extends LinearLayout {

    /**
     * Replaced wholesale by setPasswords; the slots use only its size.
     */
    public List<Integer> passwords = new ArrayList<>();
    public ThemeResource theme;

    public Password4NumberView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        setOrientation(LinearLayout.HORIZONTAL);

        // Exactly four slots are created, so setTheme needs a cover list with at least four
        // entries.
        for (int i = 0; i < 4; i++) {
            addView(new PasswordDigitView(context, i));
        }
    }

    public final ThemeResource getTheme() {
        return theme;
    }

    public final List<Integer> getPasswords() {
        return passwords;
    }

    public final void setPasswords(List<Integer> value) {
        Intrinsics.checkNotNullParameter(value, "value");

        // Stores the caller's list reference as given.
        this.passwords = value;

        int i = 0;
        Iterator<View> iterator = ViewGroupKt.getChildren(this).iterator();
        while (iterator.hasNext()) {
            View view = iterator.next();
            int i2 = i + 1;
            // Guards against index overflow only; it cannot fire with four children.
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }

            if (view instanceof PasswordDigitView) {
                PasswordDigitView child = (PasswordDigitView) view;
                // For example, a list of size 2 marks slots 0 and 1 as entered and leaves slots 2
                // and 3 as placeholders; a size of 5 or more marks all four.
                child.setEntered(i < value.size());
            }

            i = i2;
        }
    }

    public final void setTheme(ThemeResource themeResource) {
        // A null argument falls back to the default theme for the children.
        ThemeResource th = themeResource != null ? themeResource : DefaultValueKt.getDefaultThemeResource();

        // The raw argument is stored, so getTheme returns null after setTheme(null) even though
        // the children received the default theme.
        this.theme = themeResource;

        int i = 0;
        Iterator<View> iterator = ViewGroupKt.getChildren(this).iterator();
        while (iterator.hasNext()) {
            View view = iterator.next();
            int i2 = i + 1;
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }

            if (view instanceof PasswordDigitView) {
                PasswordDigitView child = (PasswordDigitView) view;
                // Covers are indexed by child position; a list shorter than four throws
                // IndexOutOfBoundsException partway through the loop.
                List<String> covers = th.getImages().getPasswordCover();
                child.setEnteredImageUrl(covers.get(i));
            }
            if (view instanceof ThemeApplicable) {
                ThemeApplicable child = (ThemeApplicable) view;
                child.applyTheme(th);
            }

            i = i2;
        }
    }


    /**
     * Built only in code with an explicit index, so it has no (Context, AttributeSet) constructor
     * for XML inflation, which is what this lint suppression covers.
     */
    @SuppressLint("ViewConstructor")
    public static final class PasswordDigitView extends FrameLayout implements ThemeApplicable {

        public final AppCompatImageView coverImage;
        public final AppCompatImageView placeholderView;

        /**
         * Position of the slot in the row, 0 to 3; only index 0 gets no start margin.
         */
        public final int index;

        public final int getIndex() {
            return this.index;
        }

        public PasswordDigitView(Context context, int index) {
            super(context);
            Intrinsics.checkNotNullParameter(context, "context");

            this.index = index;

            /**
             *  1 2 3 4
             *
             *  ( ) ( ) ( ) ( )
             *  (1) ( ) ( ) ( )
             */

            setLayoutParams(new FrameLayout.LayoutParams(
                    Dimensions.dpToPx(40),
                    Dimensions.dpToPx(40)
            ));

            // Every slot after the first gets a 4dp start margin, so the 40dp slots sit 4dp apart.
            if (index != 0) {
                ViewGroup.LayoutParams layoutParams = this.getLayoutParams();
                ((ViewGroup.MarginLayoutParams) layoutParams).setMarginStart(Dimensions.dpToPx(4));
            }

            // No layout params are set, so FrameLayout's defaults make the cover fill the whole
            // 40dp slot.
            coverImage = new AppCompatImageView(context, null);
            coverImage.setVisibility(View.GONE);
            addView(coverImage);

            placeholderView = new AppCompatImageView(context, null);
            // A centered 18x3dp bar marks a slot that has no digit yet.
            placeholderView.setLayoutParams(new FrameLayout.LayoutParams(
                    Dimensions.dpToPx(18),
                    Dimensions.dpToPx(3),
                    Gravity.CENTER
            ));
            placeholderView.setImageResource(R.drawable.bg_unentered_digit);
            addView(placeholderView);

            // Every slot starts empty until setPasswords marks it as entered.
            setEntered(false);
        }

        @Override
        public final void applyTheme(ThemeResource theme) {
            Intrinsics.checkNotNullParameter(theme, "theme");

            // Color.parseColor throws IllegalArgumentException if the theme's headline color
            // string cannot be parsed.
            placeholderView.setColorFilter(Color.parseColor(theme.getColors().getFont().getHeadline()));
        }

        public final void setEntered(boolean entered) {
            // Exactly one of the placeholder and the cover is visible at any time.
            placeholderView.setVisibility(entered != true ? VISIBLE : GONE);
            coverImage.setVisibility(entered != true ? GONE : VISIBLE);
        }

        public final void setEnteredImageUrl(String url) {
            // Loads the cover image even while it is hidden; it appears once setEntered(true) is
            // called.
            ViewBindingAdapters.loadImage(coverImage, url, null, null, false, false);
        }
    }
}
