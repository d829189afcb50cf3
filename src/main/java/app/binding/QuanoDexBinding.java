/*
 * Declares the view references (an emoji image, a title, a preview layout, a toolbar and a view
 * pager) and the view model field for one layout. QuanoDexBindingImpl fills these fields from the
 * inflated layout and implements setViewModel, which stores the model here and triggers a rebind.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.viewmodel.EmojiSettingsViewModel;

import com.obdarel.sosonote.presentation.view.quanodex.QuanoDexToolbarLayout;

public abstract class QuanoDexBinding extends ViewDataBinding {
  public static final int CLASS_INIT;

  /**
   * Written by setViewModel in the subclass and read on each executeBindings; a null model leaves
   * every bound value null or false.
   */
  public EmojiSettingsViewModel viewModel;


  public final ImageView emojiImageView;


  public final TextView titleTextView;


  public final ConstraintLayout previewLayout;


  public final QuanoDexToolbarLayout toolbarLayout;


  public final ViewPager themePager;


  static {
    CLASS_INIT = 0;
  }

  public QuanoDexBinding(Object _bindingComponent, View _root, ImageView emojiImageView,
      TextView titleTextView, ConstraintLayout previewLayout, QuanoDexToolbarLayout toolbarLayout,
      ViewPager themePager) {
    // The 3 matches the three LiveData slots, 0 to 2, that QuanoDexBindingImpl registers.
    super(3, _root, _bindingComponent);
    this.emojiImageView = emojiImageView;
    this.titleTextView = titleTextView;
    this.previewLayout = previewLayout;
    this.toolbarLayout = toolbarLayout;
    this.themePager = themePager;
  }

  /**
   * Implementations must mark the view model dirty so all three LiveData are re-read and
   * re-registered.
   */
  public abstract void setViewModel(EmojiSettingsViewModel viewModel);
}
