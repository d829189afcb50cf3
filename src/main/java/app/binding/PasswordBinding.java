/*
 * Drives the password screen views from a theme, a password type and a click handler. Each setter
 * stores its value, sets one dirty bit (theme 1, listener 2, type 4) and requests a rebind, and
 * invalidateAll sets bit 8. executeBindings applies theme colours, decorations and pattern on bit
 * 1 or 8. It loads the back image and wires its click only on bit 8, and it toggles layout
 * visibility on bit 4 or 8. A click on the back image reaches onClick and finishes the listener's
 * activity with a fade transition.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdarel.sosonote.data.source.model.BackgroundImage;
import com.obdarel.sosonote.data.source.model.Color;
import com.obdarel.sosonote.data.source.model.Image;
import com.obdarel.sosonote.data.source.model.ThemeResource;
import com.obdarel.sosonote.data.source.model.TintColor;
import com.obdarel.sosonote.presentation.model.PasswordType;
import com.obdarel.sosonote.presentation.view.password.PasswordActivity;
import com.obdarel.sosonote.pro.R;

import java.util.List;

import bindingadapters.ViewBindingAdapters;
import callback.ClickHandler;
import app.theme.ResourcePath;

public final class PasswordBinding extends PasswordBindingBase implements ClickHandler.ClickListener {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps fragment_container to slot 4 of the five-slot bindings array; slots 0 to 3 are
        // found from binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_container, 4);
    }

    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView patternView;
    /**
     * Single click callback with id 1, attached to bgImage so clicks reach onClick.
     */
    @NonNull
    public final ClickHandler clickCallback;
    public long dirtyFlags = -1L;

    public PasswordBinding(@Nullable DataBindingComponent bindingComponent, @NonNull
    View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private PasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[3], (ConstraintLayout) bindings[2]);

        bgImage.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.patternView = (ImageView) bindings[1];
        this.patternView.setTag(null);
        layout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Created after the views are assigned and before invalidateAll, so the first rebind can
        // attach it to bgImage.
        clickCallback   = new ClickHandler(this, 1);

        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long prevDirtyFlags;
        synchronized (this) {
            prevDirtyFlags  = dirtyFlags;
            dirtyFlags      = 0L;
        }
        ThemeResource resource  = themeResource;
        PasswordType type       = passwordType;
        // Mask 9 is bit 1 (setTheme) or bit 8 (invalidateAll). For example, flags 5 after setTheme
        // and setPasswordType give 5 & 9 = 1, so the theme values are read.
        long themeDirty         = 9L & prevDirtyFlags;
        String background       = null;
        List<BackgroundImage> headerForeground  = null;
        List<BackgroundImage> headerBackground  = null;
        List<BackgroundImage> footerForeground  = null;
        List<BackgroundImage> footerBackground  = null;
        String pattern          = null;
        String action           = null;
        if (themeDirty != 0) {
            Image images        = resource != null ? resource.getImages() : null;
            Color colors        = resource != null ? resource.getColors() : null;
            if (images != null) {
                headerForeground    = images.getHeaderForeground();
                pattern             = images.getPatternBackground();
                footerForeground    = images.getFooterForeground();
                footerBackground    = images.getFooterBackground();
                headerBackground    = images.getHeaderBackground();
            }
            if (colors != null) {
                background          = colors.getBackground();
                TintColor tint      = colors.getTint();
                action              = tint != null ? tint.getAction() : null;
            }
        }
        // Bit 8 is set only by invalidateAll and by the initial -1 flags, so the back image path
        // and its click listener are applied once per full invalidation rather than on every
        // setter.
        long allDirty           = 8L & prevDirtyFlags;
        String keypadBackPath   = null;
        if (allDirty != 0) {
            keypadBackPath      = ResourcePath.DrawableResource.ImgKeypadBack.instance.path;
        }
        // Mask 12 is bit 4 (setPasswordType) or bit 8. layout is visible for every type except
        // VERIFY, including null: null != VERIFY is true, so layout shows.
        long typeDirty          = 0xcL & prevDirtyFlags;
        boolean isNotVerify     = typeDirty != 0 ? type != PasswordType.VERIFY : false;
        if (themeDirty != 0) {
            ViewBindingAdapters.setImageTint(this.bgImage, action);
            ViewBindingAdapters.setBackgroundColor(this.root, background);
            ViewBindingAdapters.setDecorations(this.root, headerForeground,
                    headerBackground, footerForeground, footerBackground);
            ViewBindingAdapters.setPattern(this.patternView, pattern);
        }
        if (allDirty != 0) {
            ViewBindingAdapters.loadImage(this.bgImage, keypadBackPath, null, null,
                    false, false);
            this.bgImage.setOnClickListener(this.clickCallback);
        }
        if (typeDirty != 0) {
            ViewBindingAdapters.setVisible(this.layout, isNotVerify);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onClick(int position) {
        PasswordActivity.ClickHandler listener = this.listener;
        boolean hasListener = listener != null ? true : false;
        if (hasListener) {
            listener.activity.finish();
            listener.activity.overridePendingTransition(R.anim.fadein, R.anim.fadeout);
        }
    }

    @Override
    public final void setListener(@Nullable PasswordActivity.ClickHandler listener) {
        this.listener = listener;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }

    @Override
    public final void setTheme(@Nullable ThemeResource resource) {
        this.themeResource = resource;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(20);
        requestRebind();
    }

    @Override
    public final void setPasswordType(@Nullable PasswordType type) {
        this.passwordType = type;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(24);
        requestRebind();
    }
}
