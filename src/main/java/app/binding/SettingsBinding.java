/*
 * Abstract data-binding base for the backup and restore settings screen. It keeps the icon, title
 * and root layout in final fields and leaves the presenter and view-model binding to
 * SettingsBindingImpl, which adds the remaining views and rows.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.AccountViewModel;

import com.obdarel.sosonote.presentation.view.settings.BackupRestoreActivity;

public abstract class SettingsBinding extends ViewDataBinding {
	public SettingsBinding(Object bindingComponent, View root, ImageView iconImage, TextView titleText, ConstraintLayout rootView) {
		// Four observed-field slots, matching the LiveData registrations the implementation makes
		// under local ids 0 to 3.
		super(4, root, bindingComponent);
		iconView = iconImage;
		titleView = titleText;
		rootLayout = rootView;
	}

	public abstract void setPresenter(BackupRestoreActivity.DialogHost value);

	public abstract void setViewModel(AccountViewModel value);

	public final ImageView iconView;

	public final TextView titleView;

	public final ConstraintLayout rootLayout;

	public BackupRestoreActivity.DialogHost presenter;

	public AccountViewModel viewModel;
}
