/*
 * Declares the common shape of password screen bindings: a background image and a root layout
 * fixed at construction. It also has public fields for a click handler, a password type and a
 * theme, each paired with an abstract setter that subclasses implement.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.obdarel.sosonote.data.source.model.ThemeResource;
import com.obdarel.sosonote.presentation.model.PasswordType;
import com.obdarel.sosonote.presentation.view.password.PasswordActivity;

public abstract class PasswordBindingBase extends ViewDataBinding {

	public final ImageView bgImage;
	public final ConstraintLayout layout;

	public PasswordActivity.ClickHandler listener;
	public PasswordType passwordType;
	public ThemeResource themeResource;

	/**
	 * Both views are stored as given, with no null check.
	 */
	public PasswordBindingBase(Object bindingComponent, View root, ImageView bgImage, ConstraintLayout layout) {
		super(0, root, bindingComponent);
		this.bgImage = bgImage;
		this.layout = layout;
	}

	public abstract void setListener(PasswordActivity.ClickHandler listener);

	public abstract void setPasswordType(PasswordType passwordType);

	public abstract void setTheme(ThemeResource themeResource);

}
