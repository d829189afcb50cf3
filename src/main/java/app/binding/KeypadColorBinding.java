/*
 * Colours a horizontal keyboard container and its line view from a KeypadColor. setColor stores
 * the colour, sets bit 1 and requests a rebind, and invalidateAll sets bit 2. executeBindings
 * takes and clears the flags under the lock and, when either bit is present, applies the
 * background colour to the root ConstraintLayout and the line colour to lineView.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdarel.sosonote.data.source.model.KeypadColor;
import com.obdarel.sosonote.pro.R;

import bindingadapters.ViewBindingAdapters;

public final class KeypadColorBinding extends AbstractKeypadColorBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds   = new SparseIntArray();
        // Only the container id needs mapping, to slot 2 of the three-slot array; slots 0 and 1
        // come from binding tags.
        sViewsWithIds.put(R.id.container, 2);
    }

    /**
     * Root ConstraintLayout from slot 0. It hides the inherited LinearLayout field of the same
     * name, so inside this class container means the root, not the swatch row.
     */
    @NonNull
    public final ConstraintLayout container;
    public long dirtyFlags = -1L;

    public KeypadColorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull
    View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private KeypadColorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (LinearLayout) bindings[2], (View) bindings[1]);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.lineView.setTag(null);
        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long prevDirtyFlags;
        synchronized (this) {
            prevDirtyFlags = dirtyFlags;
            dirtyFlags = 0L;
        }
        KeypadColor color = this.color;
        // Mask 3 covers bit 1 from setColor and bit 2 from invalidateAll; with a null color both
        // views receive a null colour.
        long colorDirty = prevDirtyFlags & 3L;
        String line = null;
        String background = null;
        if (colorDirty != 0) {
            if (color != null) {
                line = color.getLine();
                background = color.getBackground();
            }
        }
        if (colorDirty != 0) {
            ViewBindingAdapters.setBackgroundColor(this.container, background);
            ViewBindingAdapters.setBackgroundColor(this.lineView, line);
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
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setColor(@Nullable KeypadColor color) {
        this.color = color;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(12);
        requestRebind();
    }
}
