package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.d_2;
import androidx.recyclerview.widget.RecyclerView;

import com.obdarel.sosonote.pro.R;

/**
 * The only bit is 1, a full rebind. U merely clears the flags, since this layout binds no values.
 */
public final class RecyclerViewFragmentBinding extends RecyclerViewBinding {

    public long mDirtyFlags = -1L;

    public RecyclerViewFragmentBinding(d_2 bindingComponent, View root) {

        // The root view itself is the RecyclerView, entry 0 of a one-element array.
        super(bindingComponent, root, (RecyclerView) ViewDataBinding.e0(bindingComponent, root, 1, null, null)[0]);

        recyclerView.setTag(null);

        root.setTag(R.id.dataBinding, this);

        b0();

    }

    @Override
    public final void b0() {
        synchronized (this) {
            mDirtyFlags = 1L;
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

        switch (localFieldId) {

            default:

                return false;

        }

    }

    @Override
    public final void U() {

        synchronized (this) {

            this.mDirtyFlags = 0L;

        }

    }

}
