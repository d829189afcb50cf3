/*
 * Declares the fourteen views of the settings screen, together with the click handler and
 * SettingsViewModel bound to them. The views run from the back button and root layout to text rows
 * for backup, fonts, password, licence, privacy policy, sharing and exit. The constructor assigns
 * the views once, and setListener and setSettings are left to a subclass that fills mListener and
 * mSettings and applies them on rebind.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.obdarel.sosonote.presentation.view.settings.SettingsActivity;
import com.obdarel.sosonote.presentation.widgets.UnderlineTextView;

import app.viewmodel.SettingsViewModel;

public abstract class AbstractSettingsBinding extends ViewDataBinding {

    @NonNull
    public final TextView exitText;
    @NonNull
    public final TextView backupRestoreText;
    @NonNull
    public final TextView summaryText;
    @NonNull
    public final TextView customFontText;
    @NonNull
    public final TextView instagramText;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView shareText;
    @NonNull
    public final TextView logoutText;
    @NonNull
    public final ImageView backButton;
    /**
     * The only row typed as UnderlineTextView, so the layout must supply that widget for the
     * privacy policy row.
     */
    @NonNull
    public final UnderlineTextView privacyPolicyText;
    @NonNull
    public final TextView licenseText;
    @NonNull
    public final TextView passwordText;
    @NonNull
    public final TextView downloadBackgroundText;
    @NonNull
    public final TextView backupSummaryText;
    /**
     * Click handler for the settings rows; null until setListener supplies one.
     */
    @Nullable
    public SettingsActivity.ClickHandler mListener;
    @Nullable
    public SettingsViewModel mSettings;

    /**
     * Arguments are bound by position to fields whose names differ from the parameter names. For
     * example, firstTextView becomes backupRestoreText, secondLabelTextView becomes logoutText and
     * underlinedTextView becomes privacyPolicyText, so reordering arguments silently swaps which
     * view each field refers to.
     */
    public AbstractSettingsBinding(Object component, View root,
            ImageView logo, TextView firstTextView, TextView secondLabelTextView,
            TextView thirdLabelTextView, ConstraintLayout settingsLayout,
            TextView labelFourTextView, TextView labelFiveTextView,
            TextView labelSixTextView, TextView labelSevenTextView,
            UnderlineTextView underlinedTextView, TextView labelNineTextView,
            TextView labelTenTextView, TextView labelElevenTextView,
            TextView labelTwelveTextView) {
        super(4, root, component);
        this.backButton          = logo;
        this.backupRestoreText         = firstTextView;
        this.logoutText        = secondLabelTextView;
        this.downloadBackgroundText         = thirdLabelTextView;
        this.rootLayout      = settingsLayout;
        this.customFontText          = labelFourTextView;
        this.instagramText          = labelFiveTextView;
        this.licenseText           = labelSixTextView;
        this.passwordText         = labelSevenTextView;
        this.privacyPolicyText    = underlinedTextView;
        this.exitText          = labelNineTextView;
        this.shareText           = labelTenTextView;
        this.summaryText        = labelElevenTextView;
        this.backupSummaryText        = labelTwelveTextView;
    }

    public abstract void setListener(@Nullable SettingsActivity.ClickHandler listener);

    public abstract void setSettings(@Nullable SettingsViewModel settings);
}
