package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the delete and save text views. The 0 passed to super matches ConfirmDialogBinding, whose
 * f0 never marks anything dirty.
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
}
