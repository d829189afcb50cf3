/*
 * Common base for bindings whose root is a ConstraintLayout and whose theme comes from a view
 * model field. The setter takes a MainViewModel, while the field is typed BaseThemeViewModel.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.MainViewModel;
import app.viewmodel.BaseThemeViewModel;

public abstract class ViewModelBindingBase extends ViewDataBinding {

	public BaseThemeViewModel viewModel;

	public final ConstraintLayout layout;

	public ViewModelBindingBase(Object bindingComponent, View root, ConstraintLayout layout) {
		// Passes 1 where the subclass shown registers exactly one LiveData slot, slot 0.
		super(1, root, bindingComponent);
		this.layout = layout;
	}

	public abstract void setViewModel(MainViewModel viewModel);

	/**
	 * Inflates activity_main with no parent and no attachment, so the caller must place the
	 * returned root view itself.
	 */
	public static ViewModelBindingBase inflate(LayoutInflater inflater) {
		return androidx.databinding.DataBindingUtil.inflate(inflater, com.obdarel.sosonote.pro.R.layout.activity_main, null, false);
	}
}
