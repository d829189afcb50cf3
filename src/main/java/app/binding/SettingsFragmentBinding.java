/*
 * Binds the settings screen's views to a SettingsViewModel and a SettingsActivity.ClickHandler.
 * Setters and LiveData callbacks only set bits in mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits under the object lock, then pushes theme
 * colors and fonts, the version text, the loading spinner, the password switch state and the row
 * handlers onto the views, writing only the groups whose bits are set. Each row's handler is a
 * small nested class that holds the ClickHandler and calls back into its activity to open a
 * screen, a link or a share sheet. An included binding, appVersion, takes the font colors and
 * texts and has its lifecycle owner, invalidation and pending state kept in step with this one.
 */
package app.binding;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.util.SparseIntArray;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.core.os.BundleKt;
import kotlinx.coroutines.CoroutineStart;

import callback.ClickHandler;
import app.viewmodel.LogoutAction;
import app.viewmodel.ScopedViewModel;
import app.viewmodel.SettingsViewModel;
import backupintent.BackupIntentBuilder;
import bindingadapters.ViewBindingAdapters;
import com.obdarel.sosonote.data.source.model.Color;
import com.obdarel.sosonote.data.source.model.Font;
import com.obdarel.sosonote.data.source.model.FontColor;
import com.obdarel.sosonote.data.source.model.Image;
import com.obdarel.sosonote.data.source.model.SubColor;
import com.obdarel.sosonote.data.source.model.ThemeResource;
import com.obdarel.sosonote.data.source.model.TintColor;
import com.obdarel.sosonote.presentation.model.PasswordType;
import com.obdarel.sosonote.presentation.view.fonts.CustomFontActivity;
import com.obdarel.sosonote.presentation.view.password.PasswordActivity;
import com.obdarel.sosonote.presentation.view.settings.BackupRestoreActivity;
import com.obdarel.sosonote.presentation.view.settings.SettingsActivity;
import com.obdarel.sosonote.presentation.widgets.UnderlineTextView;
import com.obdarel.sosonote.pro.R;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import passwordintent.PasswordIntentBuilder;
import app.theme.ResourcePath;

/**
 * Implements ClickHandler.ClickListener so the ClickHandler built for the back button can call
 * onClick on this binding.
 */
public final class SettingsFragmentBinding extends AbstractSettingsBinding implements ClickHandler.ClickListener {

    /**
     * One include slot per entry of the 31-slot bindings array. Only slot 15, the LinearLayout,
     * has an include: the view_setting_label_and_value layout at binding index 28, which becomes
     * appVersion.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(31);
    /**
     * Views that have ids but carry no bindings (the toolbar at index 29, the scroll view at 30).
     * They are listed so that mapBindings still places them in the array.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Cached handler wrappers, one per settings row. Each is created on the first pass that has a
     * non-null listener and reused after that; later passes only replace its value field.
     */
    public ShareClickListener mListenerShareClickGet;
    public LicenseClickListener mListenerLicenseClickGet;
    public CustomFontClickListener mListenerCustomFontClickGet;
    public ExitClickListener mListenerExitClickGet;
    public BackupClickListener mListenerBackupClickGet;
    public PasswordClickListener mListenerPasswordClickGet;
    public InstagramClickListener mListenerInstagramClickGet;
    public DownloadBackgroundClickListener mListenerDownloadBackgroundClickGet;
    public PrivacyPolicyClickListener mListenerPrivacyPolicyClickGet;
    public LogoutClickListener mListenerLogoutClickGet;
    // Bits 0x1-0x8: live data of the view model, 0x10: listener, 0x20: view model, 0x40: full rebind.
    public long mDirtyFlags = -1L;
    /**
     * Views found only by their slot in the bindings array; the number in each name is that slot.
     */
    public final ImageView mboundView1;
    public final View mboundView10;
    public final View mboundView12;
    public final LinearLayout mboundView15;
    public final FontColorBinding appVersion;
    public final View mboundView17;
    public final View mboundView19;
    public final View mboundView21;
    public final View mboundView23;
    public final View mboundView24;
    public final ProgressBar progress;
    public final TextView mboundView3;
    public final LinearLayout mboundView5;
    public final SwitchCompat mboundView7;
    public final View mboundView8;
    /**
     * Wraps back button clicks with callback id 1 and routes them to onClick below.
     */
    public final ClickHandler mCallback3;

    static {
        // The include is registered under the index of its parent view, 15, and gives the child's
        // slot (28) and layout.
        String[] includeNames = {"view_setting_label_and_value"};
        int[] includeIndexes = {28};
        int[] includeLayouts = {R.layout.view_setting_label_and_value};
        sIncludes.layouts[15] = includeNames;
        sIncludes.indexes[15] = includeIndexes;
        sIncludes.layoutIds[15] = includeLayouts;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 29);
        sViewsWithIds.put(R.id.scrollView, 30);
    }

    /**
     * mapBindings walks the view tree from root and fills a 31-slot array with the bound views,
     * the included binding and the two id-only views.
     */
    public SettingsFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }

    /**
     * Casts each slot to its view type and hands fourteen named views to the superclass. The
     * remaining views are kept as fields here. A layout whose views differ from these types fails
     * at the cast with ClassCastException.
     */
    private SettingsFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[2], (TextView) bindings[13], (TextView) bindings[9],
                (TextView) bindings[18], (ConstraintLayout) bindings[0], (TextView) bindings[11],
                (TextView) bindings[16], (TextView) bindings[25], (TextView) bindings[6],
                (UnderlineTextView) bindings[26], (TextView) bindings[20], (TextView) bindings[22],
                (TextView) bindings[4], (TextView) bindings[14]);
        // Clearing each view's tag removes the binding marker left in the layout, so the tag no
        // longer holds it once binding is set up.
        backButton.setTag(null);
        backupRestoreText.setTag(null);
        logoutText.setTag(null);
        downloadBackgroundText.setTag(null);
        rootLayout.setTag(null);
        customFontText.setTag(null);
        instagramText.setTag(null);
        licenseText.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (View) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (View) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView15 = (LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.appVersion = (FontColorBinding) bindings[28];
        // Registers appVersion as a child binding of this one.
        setContainedBinding(this.appVersion);
        this.mboundView17 = (View) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView19 = (View) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView21 = (View) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView23 = (View) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (View) bindings[24];
        this.mboundView24.setTag(null);
        this.progress = (ProgressBar) bindings[27];
        this.progress.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (SwitchCompat) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (View) bindings[8];
        this.mboundView8.setTag(null);
        passwordText.setTag(null);
        privacyPolicyText.setTag(null);
        exitText.setTag(null);
        shareText.setTag(null);
        summaryText.setTag(null);
        backupSummaryText.setTag(null);
        // Tags the root with this instance, so a later lookup of the binding for this root view
        // finds it.
        root.setTag(R.id.dataBinding, this);
        this.mCallback3 = new ClickHandler(this, 1);
        // Runs last, so every field is set before the first rebind is scheduled. It replaces the
        // -1 from the field initializer with 0x40.
        this.invalidateAll();
    }

    /**
     * Reads and clears the dirty bits in one step, computes every value that the set bits need,
     * then writes them to views in groups. Bit 0x40 is in every group mask, so after invalidateAll
     * every group runs. For example, flags of 0x04 alone (a loading change) pass only the 0x6f and
     * 0x64 tests, so only the spinner is updated.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The lock covers only the swap. A change that arrives during the rest of the pass sets
        // fresh bits, and those are handled on a later pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Local copies make the whole pass use one listener and one view model, even if a setter
        // replaces them meanwhile.
        SettingsActivity.ClickHandler listener = mListener;
        SettingsViewModel settings = mSettings;
        long iconDirty = 0x40L & dirtyFlags;
        // Resolved only on a full rebind, because the icon depends on neither the view model nor
        // the listener.
        String backIconPath = iconDirty != 0L ? ResourcePath.DrawableResource.ImgKeypadBack.instance.path : null;
        // 0x50 is the listener bit 0x10 plus the full-rebind bit 0x40.
        long listenerDirty = 0x50L & dirtyFlags;
        BackupClickListener backupListener;
        PrivacyPolicyClickListener privacyPolicyListener;
        DownloadBackgroundClickListener downloadBackgroundListener;
        InstagramClickListener instagramListener;
        LogoutClickListener logoutListener;
        ExitClickListener exitListener;
        CustomFontClickListener customFontListener;
        LicenseClickListener licenseListener;
        ShareClickListener shareListener;
        PasswordClickListener passwordListener;
        // With a null listener all ten handlers stay null, and the write-out below hands the views
        // null in their place.
        if (listenerDirty != 0L && listener != null) {
            shareListener = this.mListenerShareClickGet;
            if (shareListener == null) {
                shareListener = new ShareClickListener();
                this.mListenerShareClickGet = shareListener;
            }
            // Only value is replaced, so the same wrapper object stays the one handed to the view
            // across listener changes.
            shareListener.value = listener;
            licenseListener = this.mListenerLicenseClickGet;
            if (licenseListener == null) {
                licenseListener = new LicenseClickListener();
                this.mListenerLicenseClickGet = licenseListener;
            }
            licenseListener.value = listener;
            customFontListener = this.mListenerCustomFontClickGet;
            if (customFontListener == null) {
                customFontListener = new CustomFontClickListener();
                this.mListenerCustomFontClickGet = customFontListener;
            }
            customFontListener.value = listener;
            exitListener = this.mListenerExitClickGet;
            if (exitListener == null) {
                exitListener = new ExitClickListener();
                this.mListenerExitClickGet = exitListener;
            }
            exitListener.value = listener;
            backupListener = this.mListenerBackupClickGet;
            if (backupListener == null) {
                backupListener = new BackupClickListener();
                this.mListenerBackupClickGet = backupListener;
            }
            backupListener.value = listener;
            passwordListener = this.mListenerPasswordClickGet;
            if (passwordListener == null) {
                passwordListener = new PasswordClickListener();
                this.mListenerPasswordClickGet = passwordListener;
            }
            passwordListener.value = listener;
            instagramListener = this.mListenerInstagramClickGet;
            if (instagramListener == null) {
                instagramListener = new InstagramClickListener();
                this.mListenerInstagramClickGet = instagramListener;
            }
            instagramListener.value = listener;
            downloadBackgroundListener = this.mListenerDownloadBackgroundClickGet;
            if (downloadBackgroundListener == null) {
                downloadBackgroundListener = new DownloadBackgroundClickListener();
                this.mListenerDownloadBackgroundClickGet = downloadBackgroundListener;
            }
            downloadBackgroundListener.value = listener;
            privacyPolicyListener = this.mListenerPrivacyPolicyClickGet;
            if (privacyPolicyListener == null) {
                privacyPolicyListener = new PrivacyPolicyClickListener();
                this.mListenerPrivacyPolicyClickGet = privacyPolicyListener;
            }
            privacyPolicyListener.value = listener;
            logoutListener = this.mListenerLogoutClickGet;
            if (logoutListener == null) {
                logoutListener = new LogoutClickListener();
                this.mListenerLogoutClickGet = logoutListener;
            }
            logoutListener.value = listener;
        } else {
            instagramListener = null;
            privacyPolicyListener = null;
            logoutListener = null;
            downloadBackgroundListener = null;
            exitListener = null;
            customFontListener = null;
            licenseListener = null;
            shareListener = null;
            passwordListener = null;
            backupListener = null;
        }
        boolean isLoading;
        String version;
        FontColor font;
        String body;
        String line;
        String subBackground;
        String headlineColor;
        Font.Item headlineFont;
        String action;
        String smallText;
        String patternBackground;
        String backgroundColor;
        String caption;
        boolean isPasswordEnabled;
        // 0x6f covers the four LiveData bits, the view model bit 0x20 and full rebind 0x40. When
        // none of these is set, every value keeps its default and the view model is not read.
        if ((dirtyFlags & 0x6fL) != 0L) {
            // 0x61 is LiveData bit 0x1, view model 0x20 and full rebind 0x40. The next three
            // blocks use 0x62, 0x64 and 0x68 in the same way.
            if ((dirtyFlags & 0x61L) != 0L) {
                MutableLiveData<Boolean> password;
                if (settings != null) {
                    password = settings.passwordEnabled;
                } else {
                    password = null;
                }
                // Slot index, onFieldChange case and dirty bit line up: slot 0 is bit 0x1, 1 is 0x2, 2 is
                // 0x4, 3 is 0x8. The call runs even with a null view model, so the slot stops
                // following the previous LiveData.
                updateLiveDataRegistration(0, password);
                // A null LiveData or a null value unboxes to false, so the switch then shows off.
                isPasswordEnabled = safeUnbox(password != null ? password.getValue() : null);
            } else {
                isPasswordEnabled = false;
            }
            if ((dirtyFlags & 0x62L) != 0L) {
                MutableLiveData<String> versionData;
                if (settings != null) {
                    versionData = settings.version;
                } else {
                    versionData = null;
                }
                updateLiveDataRegistration(1, versionData);
                if (versionData != null) {
                    version = versionData.getValue();
                } else {
                    version = null;
                }
            } else {
                version = null;
            }
            if ((dirtyFlags & 0x64L) != 0L) {
                MutableLiveData<Boolean> loading;
                if (settings != null) {
                    loading = settings.loading;
                } else {
                    loading = null;
                }
                updateLiveDataRegistration(2, loading);
                // As with the password flag, a missing value yields false and hides the spinner.
                isLoading = safeUnbox(loading != null ? loading.getValue() : null);
            } else {
                isLoading = false;
            }
            if ((dirtyFlags & 0x68L) != 0L) {
                MutableLiveData<ThemeResource> themeData;
                if (settings != null) {
                    themeData = settings.theme;
                } else {
                    themeData = null;
                }
                updateLiveDataRegistration(3, themeData);
                ThemeResource theme;
                if (themeData != null) {
                    theme = themeData.getValue();
                } else {
                    theme = null;
                }
                Image images;
                Color colors;
                Font fonts;
                // Each step down the theme tree is null-guarded. A null at any level leaves every
                // value beneath it null, and the adapters receive that null as is.
                if (theme != null) {
                    images = theme.getImages();
                    colors = theme.getColors();
                    fonts = theme.getFonts();
                } else {
                    fonts = null;
                    images = null;
                    colors = null;
                }
                if (images != null) {
                    patternBackground = images.getPatternBackground();
                } else {
                    patternBackground = null;
                }
                SubColor sub;
                TintColor tint;
                // font is the whole FontColor group. It is kept past this block because appVersion
                // takes it whole.
                if (colors != null) {
                    sub = colors.getSub();
                    font = colors.getFont();
                    backgroundColor = colors.getBackground();
                    tint = colors.getTint();
                } else {
                    tint = null;
                    sub = null;
                    font = null;
                    backgroundColor = null;
                }
                if (fonts != null) {
                    headlineFont = fonts.getHeadline();
                } else {
                    headlineFont = null;
                }
                if (sub != null) {
                    subBackground = sub.getBackground();
                    line = sub.getLine();
                } else {
                    line = null;
                    subBackground = null;
                }
                if (font != null) {
                    caption = font.getCaption();
                    headlineColor = font.getHeadline();
                    smallText = font.getSmallText();
                    body = font.getBody();
                } else {
                    caption = null;
                    headlineColor = null;
                    smallText = null;
                    body = null;
                }
                if (tint != null) {
                    action = tint.getAction();
                } else {
                    action = null;
                }
            } else {
                // These nulls only satisfy definite assignment. The writes that use them run under
                // the same masks that skip this block, so they never read these values.
                headlineFont = null;
                font = null;
                caption = null;
                action = null;
                headlineColor = null;
                smallText = null;
                body = null;
                patternBackground = null;
                backgroundColor = null;
                line = null;
                subBackground = null;
            }
        } else {
            headlineFont = null;
            font = null;
            caption = null;
            action = null;
            headlineColor = null;
            smallText = null;
            body = null;
            patternBackground = null;
            line = null;
            subBackground = null;
            backgroundColor = null;
            version = null;
            isLoading = false;
            isPasswordEnabled = false;
        }
        // Theme write-out uses the same 0x68 mask as the read above, so every theme-driven color,
        // font, tint and the pattern are reapplied together.
        if ((dirtyFlags & 0x68L) != 0L) {
            ViewBindingAdapters.setImageTint(backButton, action);
            ViewBindingAdapters.setTextColor(backupRestoreText, body);
            ViewBindingAdapters.setTextColor(logoutText, body);
            ViewBindingAdapters.setTextColor(downloadBackgroundText, body);
            ViewBindingAdapters.setBackgroundColor(rootLayout, backgroundColor);
            ViewBindingAdapters.setTextColor(customFontText, body);
            ViewBindingAdapters.setTextColor(instagramText, body);
            ViewBindingAdapters.setTextColor(licenseText, body);
            ViewBindingAdapters.setPattern(mboundView1, patternBackground);
            ViewBindingAdapters.setBackgroundColor(mboundView10, line);
            ViewBindingAdapters.setBackgroundColor(mboundView12, line);
            ViewBindingAdapters.setBackgroundTint(mboundView15, subBackground);
            appVersion.setFontColor(font);
            ViewBindingAdapters.setBackgroundColor(mboundView17, line);
            ViewBindingAdapters.setBackgroundColor(mboundView19, line);
            ViewBindingAdapters.setBackgroundColor(mboundView21, line);
            ViewBindingAdapters.setBackgroundColor(mboundView23, line);
            ViewBindingAdapters.setBackgroundColor(mboundView24, line);
            ViewBindingAdapters.setFont(mboundView3, headlineFont);
            ViewBindingAdapters.setTextColor(mboundView3, headlineColor);
            ViewBindingAdapters.setBackgroundTint(mboundView5, subBackground);
            SwitchCompat sw = mboundView7;
            // Unchecked track is light gray, checked track takes the headline color; the thumb stays white.
            if (headlineColor != null) {
                // The state lists match in order: the not-checked entry applies when unchecked and
                // the checked entry when checked. Color.parseColor throws IllegalArgumentException
                // for a string it cannot parse. When headlineColor is null, the switch keeps
                // whatever tint it had.
                int[][] states = {{-android.R.attr.state_checked}, {android.R.attr.state_checked}};
                sw.getTrackDrawable()
                        .setTintList(new ColorStateList(states,
                        new int[]{android.graphics.Color.parseColor("#EDEDED"), android.graphics.Color.parseColor(headlineColor)}));
                sw.getThumbDrawable()
                        .setTintList(new ColorStateList(states,
                        new int[]{android.graphics.Color.parseColor("#FFFFFF"),
                        android.graphics.Color.parseColor("#FFFFFF")}));
            }
            ViewBindingAdapters.setBackgroundColor(mboundView8, line);
            ViewBindingAdapters.setTextColor(passwordText, body);
            ViewBindingAdapters.setTextColor(privacyPolicyText, caption);
            ViewBindingAdapters.setTextColor(exitText, body);
            ViewBindingAdapters.setTextColor(shareText, body);
            ViewBindingAdapters.setTextColor(summaryText, smallText);
            ViewBindingAdapters.setTextColor(backupSummaryText, smallText);
        }
        // These are bound once per full rebind: the back icon, the back click callback and the
        // version row label.
        if (iconDirty != 0L) {
            ViewBindingAdapters.loadImage(backButton, backIconPath, null, null, false, false);
            backButton.setOnClickListener(mCallback3);
            // The label comes from resources, so it is set again only when invalidateAll runs
            // again.
            appVersion.setHeadlineText(getRoot().getResources().getString(R.string.settings_app_version));
        }
        // Handlers are rebound when the listener bit or full rebind is set. The password switch
        // gets an OnClickListener, while the text rows get touch handlers through the adapter.
        if (listenerDirty != 0L) {
            ViewBindingAdapters.setOnTouch(backupRestoreText, backupListener);
            ViewBindingAdapters.setOnTouch(logoutText, logoutListener);
            ViewBindingAdapters.setOnTouch(downloadBackgroundText, downloadBackgroundListener);
            ViewBindingAdapters.setOnTouch(customFontText, customFontListener);
            ViewBindingAdapters.setOnTouch(instagramText, instagramListener);
            ViewBindingAdapters.setOnTouch(licenseText, licenseListener);
            mboundView7.setOnClickListener(passwordListener);
            ViewBindingAdapters.setOnTouch(privacyPolicyText, privacyPolicyListener);
            ViewBindingAdapters.setOnTouch(exitText, exitListener);
            ViewBindingAdapters.setOnTouch(shareText, shareListener);
        }
        // A version change rewrites only the caption; the label set on full rebind stays.
        if ((dirtyFlags & 0x62L) != 0L) {
            appVersion.setCaptionText(version);
        }
        if ((dirtyFlags & 0x64L) != 0L) {
            ViewBindingAdapters.setVisible(progress, isLoading);
        }
        if ((dirtyFlags & 0x61L) != 0L) {
            SwitchCompat sw = mboundView7;
            // Writes only on a mismatch. For example, a view model value of true while the switch
            // shows off turns it on, and matching states leave the switch untouched.
            if (sw.isChecked() != isPasswordEnabled) {
                sw.setChecked(isPasswordEnabled);
            }
        }
        // Runs the included binding's own pending work inside this pass.
        appVersion.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.appVersion.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 64L;
        }
        this.appVersion.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final void onClick(int callbackId) {
        SettingsActivity.ClickHandler listener = this.mListener;
        if (listener != null) {
            listener.this$0.onBackPressed();
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1L;
                    }
                    return true;
                }
                return false;
            case 1:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 2L;
                    }
                    return true;
                }
                return false;
            case 2:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 4L;
                    }
                    return true;
                }
                return false;
            case 3:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 8L;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        appVersion.setLifecycleOwner(owner);
    }

    @Override
    public final void setListener(SettingsActivity.ClickHandler Listener) {
        this.mListener = Listener;
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(5);
        this.requestRebind();
    }

    @Override
    public final void setSettings(SettingsViewModel Settings) {
        this.mSettings = Settings;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        this.notifyPropertyChanged(27);
        this.requestRebind();
    }

    /**
     * Starts the logout work in the view model's coroutine scope. value is dereferenced without a
     * check, so it must have been set by executeBindings before a touch arrives. Returning false
     * leaves the event unconsumed.
     */
    public static final class LogoutClickListener implements View.OnTouchListener {
        public SettingsActivity.ClickHandler value;

        @Override
        public final boolean onTouch(View v, MotionEvent event) {
            SettingsActivity.ClickHandler handler = this.value;
            SettingsActivity activity = handler.this$0;
            SettingsViewModel viewModel = activity.getViewModel();
            // LogoutAction receives the view model and the activity's googleApiManager.
            // launchSafely gets the view model's scope and dispatcher, and CoroutineStart.DEFAULT
            // schedules the work at once.
            ScopedViewModel.launchSafely(viewModel, ViewModelKt.getViewModelScope(viewModel), viewModel.dispatcher,
                    CoroutineStart.DEFAULT, new LogoutAction(viewModel, activity.googleApiManager, null));
            return false;
        }
    }

    /**
     * Opens the privacy policy address held in resources with ACTION_VIEW, leaving the choice of
     * app to the system.
     */
    public static final class PrivacyPolicyClickListener implements View.OnTouchListener {
        public SettingsActivity.ClickHandler value;

        @Override
        public final boolean onTouch(View v, MotionEvent event) {
            Context context = this.value.this$0;
            String policy = context.getString(R.string.url_private_policy);
            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(policy)));
            return false;
        }
    }

    /**
     * Hands the download address from resources to SettingsActivity.openUrl, which decides how it
     * is opened.
     */
    public static final class DownloadBackgroundClickListener implements View.OnTouchListener {
        public SettingsActivity.ClickHandler value;

        @Override
        public final boolean onTouch(View v, MotionEvent event) {
            SettingsActivity activity = this.value.this$0;
            String download = activity.getString(R.string.url_download_bg);
            SettingsActivity.openUrl(activity, download);
            return false;
        }
    }

    /**
     * Works like the download row, but with the Instagram address from resources.
     */
    public static final class InstagramClickListener implements View.OnTouchListener {
        public SettingsActivity.ClickHandler value;

        @Override
        public final boolean onTouch(View v, MotionEvent event) {
            SettingsActivity activity = this.value.this$0;
            String instagram = activity.getString(R.string.url_instagram);
            SettingsActivity.openUrl(activity, instagram);
            return false;
        }
    }

    /**
     * Set as the password switch's click listener. It needs a loaded theme; while the theme
     * LiveData is null, the click launches nothing.
     */
    public static final class PasswordClickListener implements View.OnClickListener {
        public SettingsActivity.ClickHandler value;

        @Override
        public final void onClick(View v) {
            SettingsActivity.ClickHandler handler = this.value;
            SettingsActivity activity = handler.this$0;
            ThemeResource theme = activity.getViewModel().theme.getValue();
            if (theme != null) {
                PasswordType type;
                // The type is REMOVE only when passwordEnabled is exactly TRUE; false or null
                // gives REGISTER. The view model is read instead of the switch, because
                // CompoundButton has already toggled the switch before this listener runs.
                if (Intrinsics.areEqual(handler.this$0.getViewModel().passwordEnabled.getValue(), Boolean.TRUE)) {
                    type = PasswordType.REMOVE;
                } else {
                    type = PasswordType.REGISTER;
                }
                SettingsActivity host = handler.this$0;
                // inTransition is set before the launch. Request code 3001 identifies this result,
                // and overridePendingTransition(0, 0) turns off the opening animation.
                host.inTransition = true;
                PasswordIntentBuilder extras = new PasswordIntentBuilder(theme, type);
                Intent intent = new Intent(host, PasswordActivity.class);
                extras.invoke(intent);
                host.startActivityForResult(intent, 3001, null);
                host.overridePendingTransition(0, 0);
            }
        }
    }

    /**
     * Opens the backup screen with the theme added to the intent by BackupIntentBuilder, under
     * request code 3003. It is skipped until the theme loads, and unlike the password path it
     * keeps the default transition.
     */
    public static final class BackupClickListener implements View.OnTouchListener {
        public SettingsActivity.ClickHandler value;

        @Override
        public final boolean onTouch(View v, MotionEvent event) {
            SettingsActivity.ClickHandler handler = this.value;
            SettingsActivity activity = handler.this$0;
            ThemeResource theme = activity.getViewModel().theme.getValue();
            if (theme != null) {
                SettingsActivity host = handler.this$0;
                host.inTransition = true;
                BackupIntentBuilder extras = new BackupIntentBuilder(theme);
                Intent intent = new Intent(host, BackupRestoreActivity.class);
                extras.invoke(intent);
                host.startActivityForResult(intent, 3003, null);
            }
            return false;
        }
    }

    /**
     * Sets inTransition before delegating to onExitClick, the same order the screen launches above
     * use.
     */
    public static final class ExitClickListener implements View.OnTouchListener {
        public SettingsActivity.ClickHandler value;

        @Override
        public final boolean onTouch(View v, MotionEvent event) {
            SettingsActivity activity = this.value.this$0;
            activity.inTransition = true;
            activity.onExitClick();
            return false;
        }
    }

    /**
     * Launches the custom font screen through fontLauncher, with the theme under the key
     * extra_theme. Nothing happens before a theme is loaded, and this path does not set
     * inTransition.
     */
    public static final class CustomFontClickListener implements View.OnTouchListener {
        public SettingsActivity.ClickHandler value;

        @Override
        public final boolean onTouch(View v, MotionEvent event) {
            SettingsActivity.ClickHandler handler = this.value;
            SettingsActivity activity = handler.this$0;
            ThemeResource theme = activity.getViewModel().theme.getValue();
            if (theme != null) {
                SettingsActivity host = handler.this$0;
                ActivityResultLauncher<Intent> launcher = host.fontLauncher;
                Intent intent = new Intent(host, CustomFontActivity.class);
                intent.putExtras(BundleKt.bundleOf(new Pair<>("extra_theme", theme)));
                launcher.launch(intent);
            }
            return false;
        }
    }

    /**
     * Opens the license address held in resources with ACTION_VIEW, the same way as the privacy
     * policy row.
     */
    public static final class LicenseClickListener implements View.OnTouchListener {
        public SettingsActivity.ClickHandler value;

        @Override
        public final boolean onTouch(View v, MotionEvent event) {
            Context context = this.value.this$0;
            String license = context.getString(R.string.url_android_license);
            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(license)));
            return false;
        }
    }

    /**
     * Builds a plain-text share intent whose text is the share message, a newline, then the store
     * address. setFlags replaces any existing flags with FLAG_ACTIVITY_NEW_TASK.
     */
    public static final class ShareClickListener implements View.OnTouchListener {
        public SettingsActivity.ClickHandler value;

        @Override
        public final boolean onTouch(View v, MotionEvent event) {
            SettingsActivity.ClickHandler handler = this.value;
            Intent intent = new Intent("android.intent.action.SEND");
            Context context = handler.this$0;
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setType("text/plain");
            intent.putExtra("android.intent.extra.TEXT",
                    context.getString(R.string.message_share) + "\n"
                    + context.getString(R.string.url_android_googleplay));
            handler.this$0.startActivity(intent);
            return false;
        }
    }
}
