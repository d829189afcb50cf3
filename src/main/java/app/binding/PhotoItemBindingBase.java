/*
 * Declares the photo item binding's shape: a photo image view fixed at construction, an item field
 * with its abstract setter, and NONE, a zero constant set in a static initializer.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.obdarel.sosonote.domain.model.PhotoItem;

public abstract class PhotoItemBindingBase extends ViewDataBinding {

	public static final int NONE;

	public PhotoItem item;

	public final ImageView photoImage;

	static {
		NONE = 0;
	}

	public PhotoItemBindingBase(Object bindingComponent, View root, ImageView photoImage) {
		super(0, root, bindingComponent);
		this.photoImage = photoImage;
	}

	public abstract void setItem(PhotoItem item);

}
