/*
 * Concrete binding for a layout with one bound view. It takes the RecyclerView from the single
 * slot that mapBindings returns, clears that view's tag, registers itself on the root and
 * schedules one pass.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.obdarel.sosonote.pro.R;

/**
 * The only bit is 1, a full rebind. executeBindings merely clears the flags, since this layout binds no values.
 */
public final class RecyclerViewFragmentBinding extends RecyclerViewBinding {

    public long mDirtyFlags = -1L;

    public RecyclerViewFragmentBinding(DataBindingComponent bindingComponent, View root) {

        // mapBindings is asked for exactly one slot with no id map, and slot 0 is cast straight to
        // RecyclerView.
        super(bindingComponent, root, (RecyclerView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);

        recyclerView.setTag(null);

        root.setTag(R.id.dataBinding, this);

        invalidateAll();

    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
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

        // No observable fields exist, so every field change is ignored.
        switch (localFieldId) {

            default:

                return false;

        }

    }

    @Override
    public final void executeBindings() {

        synchronized (this) {

            // After this clear, hasPendingBindings reports false until invalidateAll runs again.
            this.mDirtyFlags = 0L;

        }

    }

}
