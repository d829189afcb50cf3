/*
 * Abstract data-binding base for the font settings screen. The constructor receives views that are
 * already inflated and keeps each one in a final field, so callers reach the preview text, size
 * seek bar, font list and scroll container directly. The presenter and view model are stored by
 * subclass setters. The 4 passed to the superclass reserves four observed-field slots for whatever
 * that subclass registers.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.FontViewModel;

import com.obdarel.sosonote.presentation.view.fonts.CustomFontActivity;

public abstract class FontListBinding extends ViewDataBinding {
	public FontListBinding(Object bindingComponent, View root, ImageView iconImage, TextView captionText, ConstraintLayout rootLayout, TextView fontPreviewTextView, SeekBar bar, LinearLayout listLayout, RecyclerView recycler, NestedScrollView scroll, TextView smallTextView, TextView secondSmallTextView) {
		super(4, root, bindingComponent);
		// Constructor parameter names differ from the fields they fill: iconImage becomes
		// backButton, bar becomes sizeSeekBar, listLayout becomes contentLayout, recycler becomes
		// fontRecycler and scroll becomes scrollView.
		backButton = iconImage;
		this.captionText = captionText;
		this.rootLayout = rootLayout;
		this.fontPreviewTextView = fontPreviewTextView;
		sizeSeekBar = bar;
		contentLayout = listLayout;
		fontRecycler = recycler;
		scrollView = scroll;
		this.smallTextView = smallTextView;
		this.secondSmallTextView = secondSmallTextView;
	}

	public abstract void setPresenter(CustomFontActivity.FontPresenter value);

	public abstract void setViewModel(FontViewModel value);

	public CustomFontActivity.FontPresenter presenter;

	public final ImageView backButton;

	public final TextView captionText;

	public final ConstraintLayout rootLayout;

	public final TextView fontPreviewTextView;

	public final SeekBar sizeSeekBar;

	public final LinearLayout contentLayout;

	public final RecyclerView fontRecycler;

	public final NestedScrollView scrollView;

	public final TextView smallTextView;

	public final TextView secondSmallTextView;

	public FontViewModel viewModel;
}
