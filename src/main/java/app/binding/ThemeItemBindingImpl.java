/*
 * Binds one theme choice row. Each setter stores its value, ORs in one dirty bit and schedules a
 * rebind. executeBindings then applies only the parts whose bits are set. Theme colors tint the
 * radio button and color the title and divider, the label fills the title, hidden collapses the
 * divider, and checked drives the radio button.
 */
package app.binding;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import bindingadapters.ViewBindingAdapters;

import com.obdarel.sosonote.data.source.model.Color;
import com.obdarel.sosonote.data.source.model.FontColor;
import com.obdarel.sosonote.data.source.model.SubColor;
import com.obdarel.sosonote.data.source.model.ThemeResource;
import com.obdarel.sosonote.pro.R;

public final class ThemeItemBindingImpl extends ThemeItemBinding {
	/**
	 * Bits: 1 label, 2 theme, 4 hidden, 8 checked, 16 full invalidation. The constructor's
	 * invalidateAll replaces the initial -1 with 16.
	 */
	public long dirtyFlags = -1L;

	public ThemeItemBindingImpl(DataBindingComponent bindingComponent, View root) {
		// Four view slots: 0 is the root ConstraintLayout, 1 the title, 2 the radio button and 3
		// the divider. There are no includes and no id-only views.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
	}

	private ThemeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, (RadioButton) bindings[2], (TextView) bindings[1], (View) bindings[3]);
		radioButton.setTag(null);
		titleView.setTag(null);
		dividerView.setTag(null);
		((ConstraintLayout) bindings[0]).setTag(null);
		root.setTag(R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0L) {
				return true;
			}
		}
		return false;
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			// Bit 16 is part of every mask in executeBindings, so the next pass applies every
			// value.
			dirtyFlags = 16L;
		}
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Nothing is registered for observation, so no change ever needs a rebind here.
		return false;
	}

	@Override
	public final void setChecked(boolean value) {
		this.checked = value;
		synchronized (this) {
			dirtyFlags |= 8L;
		}
		notifyPropertyChanged(6);
		requestRebind();
	}

	@Override
	public final void setHidden(boolean value) {
		this.hidden = value;
		synchronized (this) {
			dirtyFlags |= 4L;
		}
		notifyPropertyChanged(7);
		requestRebind();
	}

	@Override
	public final void setLabel(String value) {
		this.label = value;
		synchronized (this) {
			dirtyFlags |= 1L;
		}
		notifyPropertyChanged(15);
		requestRebind();
	}

	@Override
	public final void setTheme(ThemeResource value) {
		this.theme = value;
		synchronized (this) {
			dirtyFlags |= 2L;
		}
		notifyPropertyChanged(20);
		requestRebind();
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags;
		// Takes and clears the bits under the lock, so a setter called during the pass triggers
		// another pass instead of being lost.
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		String label = this.label;
		ThemeResource theme = this.theme;
		boolean hidden = this.hidden;
		boolean checked = this.checked;
		// Each mask adds the full-invalidation bit 16. Example: after only setChecked the flags
		// are 8, so labelDirty, themeDirty and hiddenDirty are all 0 and only the radio button is
		// touched.
		long labelDirty = dirtyFlags & 0x11L;
		long themeDirty = dirtyFlags & 0x12L;
		String fontHeadline = null;
		String subLine;
		String fontBody;
		// Missing theme, colors, sub or font values leave the derived colors null.
		if (themeDirty != 0L) {
			Color colors;
			if (theme != null) {
				colors = theme.getColors();
			} else {
				colors = null;
			}
			SubColor sub;
			FontColor font;
			if (colors != null) {
				sub = colors.getSub();
				font = colors.getFont();
			} else {
				font = null;
				sub = null;
			}
			if (sub != null) {
				subLine = sub.getLine();
			} else {
				subLine = null;
			}
			if (font != null) {
				fontBody = font.getBody();
				fontHeadline = font.getHeadline();
			} else {
				fontBody = null;
			}
		} else {
			fontBody = null;
			subLine = null;
		}
		long hiddenDirty = dirtyFlags & 0x14L;
		if ((dirtyFlags & 0x18L) != 0L) {
			CompoundButton button = radioButton;
			// Skips the call when the button already shows that state.
			if (button.isChecked() != checked) {
				button.setChecked(checked);
			}
		}
		if (themeDirty != 0L) {
			RadioButton button = radioButton;
			// The tint list is built only when both colors exist. Color.parseColor throws
			// IllegalArgumentException for a string it cannot parse.
			if (fontHeadline != null && subLine != null) {
				// unchecked state takes the line color, checked state the headline color
				button.setButtonTintList(new ColorStateList(new int[][] {{-android.R.attr.state_checked},
						{android.R.attr.state_checked}}, new int[] {android.graphics.Color.parseColor(subLine), android.graphics.Color.parseColor(fontHeadline)}));
				button.invalidate();
			}
			// A null fontBody or subLine is still passed to the adapters.
			ViewBindingAdapters.setTextColor(titleView, fontBody);
			ViewBindingAdapters.setBackgroundColor(dividerView, subLine);
		}
		if (labelDirty != 0L) {
			ViewBindingAdapters.setText(titleView, label);
		}
		if (hiddenDirty != 0L) {
			// hidden affects only the divider. The title and radio button stay as they are.
			View view = dividerView;
			// GONE rather than INVISIBLE, so a hidden divider takes no
			// space.
			view.setVisibility(hidden ? View.GONE : View.VISIBLE);
		}
	}
}
