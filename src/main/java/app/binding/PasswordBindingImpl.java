/*
 * Binds a password view model to the password screen. Changes to its passwords list, subtitle mode
 * and theme LiveData set dirty bits. executeBindings copies and clears those bits, re-reads only
 * the flagged values and pushes them into the number pad, digits view, title, hint and back icon.
 * The constructor maps seven view slots, clears their tags and calls invalidateAll so the first
 * pass binds everything, including the back icon image. setViewModel marks every value block for
 * re-reading against the new model.
 */
package app.binding;

import android.content.res.Resources;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import bindingadapters.ViewBindingAdapters;
import app.theme.ResourcePath;
import app.viewmodel.PasswordViewModel;

import com.obdarel.sosonote.data.source.model.Color;
import com.obdarel.sosonote.data.source.model.Font;
import com.obdarel.sosonote.data.source.model.FontColor;
import com.obdarel.sosonote.data.source.model.ThemeResource;
import com.obdarel.sosonote.pro.R;

import java.util.List;

/**
 * Dirty bits are passwords 0x1, subtitleMode 0x2, theme 0x4, setViewModel 0x8 and invalidateAll 0x10. Each
 * block mask is its own bit plus 0x8 and 0x10, for example 0x19 = 0x10 | 0x8 | 0x1.
 */
public final class PasswordBindingImpl extends PasswordFragmentBinding {
    /**
     * topLayout has no binding expressions; its id maps it to slot 6, the last of the seven slots
     * that mapBindings fills.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topLayout, 6);
    }

    public PasswordBindingImpl(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private PasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to PasswordFragmentBinding in the order 0, 1, 2, 4, 5, 3, so the TextView from
        // slot 3 is the last argument.
        super(bindingComponent, root, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.obdarel.sosonote.presentation.view.password.Password4NumberView) bindings[4]
            , (com.obdarel.sosonote.presentation.view.password.PasswordDigitsView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // Tags on the bound views are cleared once the views are held in fields.
        this.container.setTag(null);
        this.backIcon.setTag(null);
        this.titleText.setTag(null);
        this.numberPad.setTag(null);
        this.digitsView.setTag(null);
        this.hintText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Replaces the all-ones initial mDirtyFlags with 0x10 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR discards any pending bits; nothing is missed because
                // every block mask includes 0x10.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * localFieldId 0 is passwords, 1 is subtitleMode and 2 is theme, matching the indices passed
     * in executeBindings. Only fieldId 0 marks a value dirty, and unknown ids return false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPasswords((androidx.lifecycle.LiveData<java.util.List<java.lang.Integer>>) object, fieldId);
            case 1 :
                return onChangeViewModelSubtitleMode((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelTheme((androidx.lifecycle.LiveData<com.obdarel.sosonote.data.source.model.ThemeResource>) object, fieldId);
        }
        return false;
    }
    /**
     * The bit is ORed in under the lock, so it adds to bits set from other threads until
     * executeBindings takes them all at once.
     */
    private boolean onChangeViewModelPasswords(androidx.lifecycle.LiveData<java.util.List<java.lang.Integer>> ViewModelPasswords, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitleMode(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelSubtitleMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTheme(androidx.lifecycle.LiveData<com.obdarel.sosonote.data.source.model.ThemeResource> ViewModelTheme, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // The flags are copied and zeroed in one locked step, so a change that arrives mid-pass
        // sets fresh bits for a later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PasswordViewModel viewModel = this.viewModel;
        List<java.lang.Integer> viewModelPasswordsGet = null;
        java.lang.String viewModelSubtitleModeText = null;
        ThemeResource themeGet = null;
        Font.Item themeFontHeadline = null;
        Font.Item themeFontBody = null;
        java.lang.String themeFontColorHeadline = null;
        java.lang.String themeFontColorCaption = null;

        // 0x1f covers all five bits, so a pass with none of them set reads nothing.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                    // read viewModel.passwords
                    androidx.lifecycle.MutableLiveData<List<java.lang.Integer>> viewModelPasswords = (viewModel != null) ? viewModel.passwords : null;
                    // Index 0 is the localFieldId that onFieldChange receives for this LiveData,
                    // which ties it to bit 0x1.
                    updateLiveDataRegistration(0, viewModelPasswords);
                    // read viewModel.passwords.getValue()
                    viewModelPasswordsGet = (viewModelPasswords != null) ? viewModelPasswords.getValue() : null;
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                    // read viewModel.subtitleMode
                    androidx.lifecycle.MutableLiveData<Boolean> viewModelSubtitleMode = (viewModel != null) ? viewModel.subtitleMode : null;
                    updateLiveDataRegistration(1, viewModelSubtitleMode);
                    // A null LiveData or null value unboxes to false.
                    boolean viewModelSubtitleModeBoolean1 = ViewDataBinding.safeUnbox(viewModelSubtitleMode != null ? (java.lang.Boolean) viewModelSubtitleMode.getValue() : null);
                if((dirtyFlags & 0x1aL) != 0) {
                    dirtyFlags |= viewModelSubtitleModeBoolean1 ? 0x40L : 0x20L;
                }
                Resources hintTextResources;
                int subtitleResId;
                // true selects R.string.password_subtitle and false selects
                // R.string.password_one_more, both read from hintText's resources. With no view
                // model the value is false, so password_one_more is used.
                if (viewModelSubtitleModeBoolean1) {
                    hintTextResources = hintText.getResources();
                    subtitleResId = R.string.password_subtitle;
                } else {
                    hintTextResources = hintText.getResources();
                    subtitleResId = R.string.password_one_more;
                }
                viewModelSubtitleModeText = hintTextResources.getString(subtitleResId);
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                    // read viewModel.theme
                    androidx.lifecycle.MutableLiveData<ThemeResource> viewModel_theme = (viewModel != null) ? viewModel.theme : null;
                    updateLiveDataRegistration(2, viewModel_theme);
                    // read viewModel.theme.getValue()
                    themeGet = (viewModel_theme != null) ? viewModel_theme.getValue() : null;

                // Each link of the theme chain is null-checked, so a missing theme, colour set,
                // font set or font colour leaves the later values null for the adapters.
                Color themeColors = null;
                Font themeFont = null;
                if(themeGet != null) {
                    themeColors = themeGet.getColors();
                    themeFont = themeGet.getFonts();
                }
                FontColor themeFontColor = null;
                if(themeColors != null) {
                    themeFontColor = themeColors.getFont();
                }
                if(themeFont != null) {
                    themeFontBody = themeFont.getBody();
                    themeFontHeadline = themeFont.getHeadline();
                }
                if(themeFontColor != null) {
                    themeFontColorHeadline = themeFontColor.getHeadline();
                    themeFontColorCaption = themeFontColor.getCaption();
                }
            }
        }
        // The lock icon path is fixed, so it is read and loaded only on the 0x10 pass after invalidateAll.
        // Theme changes retint backIcon but do not reload it.
        java.lang.String backIconPath = ((dirtyFlags & 0x10L) != 0) ? ResourcePath.DrawableResource.ImgPasswordLock.instance.path : null;
        // 0x1c is theme 0x4 plus 0x8 and 0x10. Font and colour pieces go to the backIcon tint, the
        // title and the hint, while the whole theme object goes to numberPad and digitsView.
        if ((dirtyFlags & 0x1cL) != 0) {
            ViewBindingAdapters.setImageTint(this.backIcon, themeFontColorHeadline);
            ViewBindingAdapters.setFont(this.titleText, themeFontHeadline);
            ViewBindingAdapters.setTextColor(this.titleText, themeFontColorHeadline);
            this.numberPad.setTheme(themeGet);
            this.digitsView.setTheme(themeGet);
            ViewBindingAdapters.setFont(this.hintText, themeFontBody);
            ViewBindingAdapters.setTextColor(this.hintText, themeFontColorCaption);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            ViewBindingAdapters.loadImage(this.backIcon, backIconPath, null, null, false, false);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Only numberPad receives the list; it is null when the view model or its value is
            // missing.
            this.numberPad.setPasswords(viewModelPasswordsGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            ViewBindingAdapters.setText(this.hintText, viewModelSubtitleModeText);
        }
    }
    @Override
    public final void setViewModel(@androidx.annotation.Nullable PasswordViewModel viewModel) {
        // Bit 0x8 is in every block mask, so the next pass re-reads and re-registers passwords,
        // subtitleMode and theme against the new model. Property id 27 is announced before the
        // rebind is requested.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(27);
        requestRebind();
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
