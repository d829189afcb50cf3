/*
 * Pushes the keypad colours of a ThemeResource into the highlight keypad views through a bit-flag
 * dirty scheme. setResource stores the theme, sets bit 2 and requests a rebind, while
 * invalidateAll sets bit 4. executeBindings then takes and clears the flags under the lock and,
 * when either bit is present, reads colors.keypad from the theme and applies its line and
 * background colours and the whole theme. setListener does nothing, and no observable fields are
 * watched.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdarel.sosonote.data.source.model.Color;
import com.obdarel.sosonote.data.source.model.KeypadColor;
import com.obdarel.sosonote.data.source.model.ThemeResource;
import com.obdarel.sosonote.presentation.view.tool.sub.HighlightKeypadSubLayout;
import com.obdarel.sosonote.pro.R;

import bindingadapters.ViewBindingAdapters;

public final class HighlightKeypadSubBinding extends AbstractHighlightKeypadSubBinding {

    /**
     * Maps view ids to slots of the seven-slot bindings array that mapBindings fills: scrollView
     * to 5 and scrollContainer to 6. Slots 0 to 4 are found from the layout's binding tags.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds       = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 5);
        sViewsWithIds.put(R.id.scrollContainer, 6);
    }

    /**
     * Starts at -1 so every bit is set and the first executeBindings applies everything.
     */
    public long dirtyFlags = -1L;

    public HighlightKeypadSubBinding(@Nullable DataBindingComponent bindingComponent,
                                     @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    /**
     * Slot 0 is the root ConstraintLayout, which gets no field. Clearing the tags removes the
     * binding markers from the bound views, and tagging root with R.id.dataBinding lets the
     * binding be found from its root view later.
     */
    private HighlightKeypadSubBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (View) bindings[4], (HighlightKeypadSubLayout) bindings[1], (ConstraintLayout) bindings[3],
                (LinearLayout) bindings[6], (HorizontalScrollView) bindings[5], (View) bindings[2]);

        keypadLine.setTag(null);
        this.highlightKeypad.setTag(null);
        keypadContainer.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        divider.setTag(null);
        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long prevDirtyFlags;
        synchronized (this) {
            prevDirtyFlags  = dirtyFlags;
            dirtyFlags      = 0L;
        }
        ThemeResource resource      = this.resource;
        // Mask 6 combines bit 2 from setResource and bit 4 from invalidateAll. For example, after
        // only setResource the flags are 2, and 2 & 6 = 2, so the views update.
        long resourceDirty          = prevDirtyFlags & 6L;
        String lineColor            = null;
        String backgroundColor      = null;
        if (resourceDirty != 0) {
            Color colors            = resource != null ? resource.getColors() : null;
            KeypadColor keypad      = colors != null ? colors.getKeypad() : null;
            if (keypad != null) {
                lineColor           = keypad.getLine();
                backgroundColor     = keypad.getBackground();
            }
        }
        if (resourceDirty != 0) {
            // keypadLine and divider both take the keypad line colour; a null theme, or missing
            // colors or keypad, leaves both colours null.
            ViewBindingAdapters.setBackgroundColor(this.keypadLine, lineColor);
            this.highlightKeypad.setTheme(resource);
            ViewBindingAdapters.setBackgroundColor(this.keypadContainer, backgroundColor);
            ViewBindingAdapters.setBackgroundColor(this.divider, lineColor);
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
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setListener() {
    }

    @Override
    public final void setResource(@Nullable ThemeResource resource) {
        this.resource   = resource;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(20);
        requestRebind();
    }
}
