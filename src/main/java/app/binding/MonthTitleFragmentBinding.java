package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.d_2;

import com.obdarel.sosonote.pro.R;
import textadapter.TextBindingAdapter;

/**
 * Bits are 1 for title and 2 for a full rebind. U writes the title when either bit is set (mask
 * 3).
 */
public final class MonthTitleFragmentBinding extends MonthTitleBinding {

    public long mDirtyFlags = -1L;

    /**
     * The container and the arrow sit at indices 2 and 3 and carry no expressions. The root is at
     * 0 and the title at 1.
     */
    public static final SparseIntArray sSparseIntArray;

    static {

        sSparseIntArray = new SparseIntArray();

        sSparseIntArray.put(R.id.monthTitleContainer, 2);
        sSparseIntArray.put(R.id.arrowImageView, 3);

    }

    public MonthTitleFragmentBinding(d_2 bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.e0(bindingComponent, root, 4, null, sSparseIntArray));
    }

    private MonthTitleFragmentBinding(d_2 bindingComponent, View root, Object[] bindings) {

        super(bindingComponent, root
                , (ImageView) bindings[3]
                , (ConstraintLayout) bindings[2]
                , (TextView) bindings[1]
        );

        ((ConstraintLayout) bindings[0]).setTag(null);

        titleView.setTag(null);

        root.setTag(R.id.dataBinding, this);

        b0();

    }

    @Override
    public final void b0() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        i0();
    }

    @Override
    public final boolean Y() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean f0(int localFieldId, int fieldId, Object object) {

        // There are no observed fields, so every change notice returns false.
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

        I(14);

        i0();

    }

    @Override
    public final void U() {

        long dirtyFlags;

        synchronized (this) {

            dirtyFlags = this.mDirtyFlags;

            this.mDirtyFlags = 0L;

        }

        // A null title is passed to setText as it is.
        String title = this.mTitle;

        if ((dirtyFlags & 0x3L) != 0L) {

            TextBindingAdapter.setText(this.titleView, title);

        }

    }

}
