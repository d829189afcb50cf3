/*
 * Binds a photo list item. setItem stores the item and sets bit 1, and invalidateAll sets bit 2.
 * executeBindings loads the item's style string into the photo image view whenever either bit is
 * set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bindingadapters.ViewBindingAdapters;

import com.obdarel.sosonote.domain.model.PhotoItem;
import com.obdarel.sosonote.pro.R;

public final class PhotoItemBinding extends PhotoItemBindingBase {

	public static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		// photoImageView's id maps to index 2, which becomes the superclass's photoImage; this
		// class's photoImageView field is index 1 instead.
		sViewsWithIds.put(R.id.photoImageView, 2);
	}

	public long dirtyFlags = -1L;

	public final ImageView photoImageView;

	public static PhotoItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		// The layout is inflated with no binding component.
		return ViewDataBinding.inflateInternal(inflater, R.layout.item_photo, root, attachToRoot, null);
	}

	public PhotoItemBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null,
				sViewsWithIds));
	}

	private PhotoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, (ImageView) bindings[2]);
		((ConstraintLayout) bindings[0]).setTag(null);
		// Index 0, the root ConstraintLayout, has only its tag cleared and is not kept.
		this.photoImageView = (ImageView) bindings[1];
		this.photoImageView.setTag(null);
		root.setTag(R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public final void executeBindings() {
		final long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		final PhotoItem item = this.item;
		// 3 is 1|2: a new item or a full rebind.
		final long itemFlags = dirtyFlags & 3L;
		// A null item still triggers the load below, with a null path.
		final String style = itemFlags != 0L && item != null ? item.getStyle() : null;
		if (itemFlags != 0L) {
			ViewBindingAdapters.loadImage(this.photoImageView, style, null, null, false, false);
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
			// Assigning 2 replaces pending bits, and 2 is inside mask 3, so the next pass reloads
			// the image.
			this.dirtyFlags = 2;
		}
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object obj, int changeId) {
		// No observed fields exist, so field changes never cause a rebind.
		return false;
	}

	@Override
	public final void setItem(PhotoItem item) {
		this.item = item;
		synchronized (this) {
			this.dirtyFlags |= 1L;
		}
		notifyPropertyChanged(10);
		requestRebind();
	}
}
