/*
 * Concrete month-title binding: setTitle stores the string, marks it dirty and requests a rebind,
 * and executeBindings writes the stored title into titleView through ViewBindingAdapters.setText.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.obdarel.sosonote.pro.R;
import bindingadapters.ViewBindingAdapters;

/**
 * Bits are 1 for title and 2 for a full rebind. executeBindings writes the title when either bit is set (mask
 * 3).
 */
public final class MonthTitleFragmentBinding extends MonthTitleBinding {

    public long mDirtyFlags = -1L;

    public static final SparseIntArray sSparseIntArray;

    static {

        sSparseIntArray = new SparseIntArray();

        // The container and the arrow carry no bound values and are located by id into slots 2 and
        // 3, while the root and the title occupy slots 0 and 1.
        sSparseIntArray.put(R.id.monthTitleContainer, 2);
        sSparseIntArray.put(R.id.arrowImageView, 3);

    }

    public MonthTitleFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sSparseIntArray));
    }

    private MonthTitleFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        super(bindingComponent, root
                , (ImageView) bindings[3]
                , (ConstraintLayout) bindings[2]
                , (TextView) bindings[1]
        );

        ((ConstraintLayout) bindings[0]).setTag(null);

        titleView.setTag(null);

        root.setTag(R.id.dataBinding, this);

        invalidateAll();

    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 2 drops a pending bit 1 without losing anything, because 2 alone still
            // passes the mask-3 test and the current mTitle is written.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        switch (localFieldId) {

            default:

                return false;

        }

    }

    @Override
    public final void setTitle(String title) {

        this.mTitle = title;

        synchronized (this) {
            mDirtyFlags |= 1L;
        }

        notifyPropertyChanged(14);

        requestRebind();

    }

    @Override
    public final void executeBindings() {

        long dirtyFlags;

        synchronized (this) {

            // Taking and zeroing the flags under the lock lets a setTitle call made during this
            // pass mark a fresh bit for the next pass.
            dirtyFlags = this.mDirtyFlags;

            this.mDirtyFlags = 0L;

        }

        String title = this.mTitle;

        if ((dirtyFlags & 0x3L) != 0L) {

            // Example: setTitle("May") sets bit 1, and 1 & 3 = 1, so the text view shows May.
            ViewBindingAdapters.setText(this.titleView, title);

        }

    }

}
