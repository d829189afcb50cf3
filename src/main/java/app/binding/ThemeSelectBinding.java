/*
 * Declares the state for one theme choice (a view model, a theme and a selected flag) plus four
 * image views. ThemeSelectBindingImpl implements the three setters, each of which stores its value
 * here and schedules a rebind.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.ThemeViewModel;

import com.obdarel.sosonote.domain.model.SimpleTheme;

public abstract class ThemeSelectBinding extends ViewDataBinding {
  public static final int CLASS_INIT;

  public ThemeViewModel viewModel;


  public SimpleTheme theme;


  public boolean selected;


  public final ImageView backgroundImageView;


  public final ImageView borderImageView;


  public final ImageView foregroundImageView;


  public final ImageView thumbnailImageView;


  static {
    CLASS_INIT = 0;
  }

  public ThemeSelectBinding(Object _bindingComponent, View _root, ImageView backgroundImageView,
      ImageView borderImageView, ImageView foregroundImageView, ImageView thumbnailImageView) {
    // One observable slot, matching slot 0 where the subclass registers the view model's
    // themeStores LiveData.
    super(1, _root, _bindingComponent);
    this.backgroundImageView = backgroundImageView;
    this.borderImageView = borderImageView;
    this.foregroundImageView = foregroundImageView;
    this.thumbnailImageView = thumbnailImageView;
  }

  /**
   * Implementations must also refresh the overlay visibility, which depends on this flag.
   */
  public abstract void setSelected(boolean selected);

  public abstract void setTheme(SimpleTheme theme);

  public abstract void setViewModel(ThemeViewModel viewModel);
}
