/*
 * Holds the photo view handed over by the subclass constructor as a final public field; NONE is a
 * constant zero.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import uk.co.senab.photoview.PhotoView;

public abstract class PhotoViewBindingBase extends ViewDataBinding {

	public static final int NONE;

	public final PhotoView photoView;

	static {
		NONE = 0;
	}

	public PhotoViewBindingBase(Object bindingComponent, View root, PhotoView photoView) {
		super(0, root, bindingComponent);
		this.photoView = photoView;
	}

}
