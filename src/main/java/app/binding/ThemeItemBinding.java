/*
 * Abstract data-binding base for one theme choice row. It holds a radio button, a title and a
 * divider passed in already inflated, plus label, theme, hidden and checked values that subclass
 * setters store and bind.
 */
package app.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.obdarel.sosonote.data.source.model.ThemeResource;

public abstract class ThemeItemBinding extends ViewDataBinding {
	public static final int sDefaultId;

	public ThemeItemBinding(Object bindingComponent, View root, RadioButton radioButtonView, TextView titleTextView, View dividerHolder) {
		// Zero observed-field slots. Every input arrives through a setter, and none comes from
		// LiveData.
		super(0, root, bindingComponent);
		radioButton = radioButtonView;
		titleView = titleTextView;
		dividerView = dividerHolder;
	}

	public abstract void setChecked(boolean value);

	public abstract void setHidden(boolean value);

	public abstract void setLabel(String value);

	public abstract void setTheme(ThemeResource value);

	static {
		sDefaultId = 0;
	}

	public String label;

	public ThemeResource theme;

	public boolean hidden;

	public boolean checked;

	public final RadioButton radioButton;

	public final TextView titleView;

	public final View dividerView;
}
