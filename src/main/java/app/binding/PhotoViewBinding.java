/*
 * Binds the full-size photo item, which has no bindable variables. The photo view at index 1 goes
 * to the superclass and the root layout's tag is cleared. executeBindings only clears the flag
 * that invalidateAll sets.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import uk.co.senab.photoview.PhotoView;
import com.obdarel.sosonote.pro.R;

public final class PhotoViewBinding extends PhotoViewBindingBase  {

	public static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		sViewsWithIds.put(R.id.photoView, 1);
	}

	/**
	 * Starts with every bit set, then invalidateAll in the constructor sets it to 1.
	 */
	public long dirtyFlags = -1L;

	public static PhotoViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return ViewDataBinding.inflateInternal(inflater, R.layout.item_photo_view, root, attachToRoot, null);
	}

	public PhotoViewBinding(DataBindingComponent bindingComponent, View root) {
		// Two slots: index 0 is the root layout and index 1 is the photo view found by its id.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null,
				sViewsWithIds));
	}

	private PhotoViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, (PhotoView) bindings[1]);
		((ConstraintLayout) bindings[0]).setTag(null);
		root.setTag(R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public final void executeBindings() {
		// Nothing is pushed to any view; clearing the flag is what makes hasPendingBindings turn
		// false after the first pass.
		synchronized (this) {
			this.dirtyFlags = 0;
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			return this.dirtyFlags != 0;
		}
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			this.dirtyFlags = 1;
		}
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object obj, int changeId) {
		// No fields are observed, so this always declines.
		return false;
	}
}
