/*
 * Base binding for a layout with two text views, which subclasses such as ConfirmDialogBinding
 * supply in delete-then-save order. It also offers a static inflate for one fixed layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.obdarel.sosonote.pro.R;

/**
 * Holds the delete and save text views. The 0 passed to super matches ConfirmDialogBinding, whose
 * onFieldChange never marks anything dirty.
 */
public abstract class TextPairBinding extends ViewDataBinding {
  public static final int CLASS_INIT;

  public final TextView deleteTextView;


  public final TextView saveTextView;


  static {
    CLASS_INIT = 0;
  }

  public TextPairBinding(Object _bindingComponent, View _root, TextView deleteTextView,
      TextView saveTextView) {
    super(0, _root, _bindingComponent);
    this.deleteTextView = deleteTextView;
    this.saveTextView = saveTextView;
  }

    /**
     * Inflates R.layout.fragment_photo_detail_option_bottom with no binding component.
     * attachToRoot decides whether the inflated view is added to root, and the binding returned is
     * the one data binding creates for that layout.
     */
    public static TextPairBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_photo_detail_option_bottom, root, attachToRoot, null);
    }

}
