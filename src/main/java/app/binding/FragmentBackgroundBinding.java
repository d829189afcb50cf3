/*
 * Binds the main background layout to a view model's theme. The theme LiveData is observed in slot
 * 0. A theme change, a new view model or a full invalidation makes executeBindings read the
 * background color, the four decoration image lists and the pattern from the theme. It then
 * applies them to the layout and the background image. The dirty bits are 1 for the theme, 2 for
 * the view model and 4 for invalidateAll.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import bindingadapters.ViewBindingAdapters;
import app.viewmodel.MainViewModel;
import app.viewmodel.BaseThemeViewModel;

import com.obdarel.sosonote.data.source.model.BackgroundImage;
import com.obdarel.sosonote.data.source.model.Color;
import com.obdarel.sosonote.data.source.model.Image;
import com.obdarel.sosonote.data.source.model.ThemeResource;
import com.obdarel.sosonote.pro.R;

import java.util.List;

public final class FragmentBackgroundBinding extends ViewModelBindingBase {

	public static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		// fragment_container maps to index 2 of the three-slot array; the constructor keeps only
		// indexes 0 and 1.
		sViewsWithIds.put(R.id.fragment_container, 2);
	}

	public long dirtyFlags = -1L;

	public final ImageView backgroundImage;

	public FragmentBackgroundBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null,
				sViewsWithIds));
	}

	private FragmentBackgroundBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, (ConstraintLayout) bindings[0]);
		this.layout.setTag(null);
		this.backgroundImage = (ImageView) bindings[1];
		this.backgroundImage.setTag(null);
		root.setTag(R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public final void executeBindings() {
		final long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		final BaseThemeViewModel viewModel = this.viewModel;
		// 7 is 1|2|4, so every dirty bit leads to the same full read of the theme; there is no
		// partial update.
		final long themeFlags = dirtyFlags & 7L;
		// background alone starts as null, because the colors branch assigns it only when colors
		// is non-null.
		String background = null;
		List<BackgroundImage> headerBackground;
		List<BackgroundImage> footerBackground;
		List<BackgroundImage> footerForeground;
		String patternBackground;
		List<BackgroundImage> headerForeground;
		if (themeFlags != 0L) {
			androidx.lifecycle.LiveData<ThemeResource> themeData;
			if (viewModel != null) {
				themeData = viewModel.theme;
			} else {
				themeData = null;
			}
			// Slot 0 pairs with onChangeTheme through onFieldChange. Registering again on each pass follows a
			// replaced viewModel's LiveData.
			updateLiveDataRegistration(0, themeData);
			ThemeResource resource;
			if (themeData != null) {
				resource = themeData.getValue();
			} else {
				resource = null;
			}
			Image images;
			Color colors;
			if (resource != null) {
				images = resource.getImages();
				colors = resource.getColors();
			} else {
				colors = null;
				images = null;
			}
			// A theme without images sets all four decoration lists and the pattern to null, and
			// those nulls are still passed to the adapters below.
			if (images != null) {
				headerBackground = images.getHeaderBackground();
				footerBackground = images.getFooterBackground();
				footerForeground = images.getFooterForeground();
				patternBackground = images.getPatternBackground();
				headerForeground = images.getHeaderForeground();
			} else {
				headerForeground = null;
				headerBackground = null;
				footerBackground = null;
				footerForeground = null;
				patternBackground = null;
			}
			if (colors != null) {
				background = colors.getBackground();
			}
		} else {
			headerForeground = null;
			headerBackground = null;
			footerBackground = null;
			footerForeground = null;
			patternBackground = null;
		}
		if (themeFlags != 0L) {
			ViewBindingAdapters.setBackgroundColor(this.layout, background);
			// The lists are passed in the order header foreground, header background, footer
			// foreground, footer background, which is not the order they are read above.
			ViewBindingAdapters.setDecorations(this.layout, headerForeground, headerBackground, footerForeground,
					footerBackground);
			ViewBindingAdapters.setPattern(this.backgroundImage, patternBackground);
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			return this.dirtyFlags != 0;
		}
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			// Assigning 4 replaces any pending bits. 4 is inside mask 7, so the next pass rebinds
			// everything.
			this.dirtyFlags = 4;
		}
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object obj, int changeId) {
		// Only slot 0 is ever registered, so any other id is declined.
		if (localFieldId != 0) {
			return false;
		}
		return onChangeTheme((LiveData) obj, changeId);
	}

	private boolean onChangeTheme(LiveData localFieldObj, int changeId) {
		// Any changeId other than 0 sets no bit and asks for no rebind.
		if (changeId != 0) {
			return false;
		}
		synchronized (this) {
			this.dirtyFlags |= 1L;
		}
		return true;
	}

	@Override
	public final void setViewModel(MainViewModel viewModel) {
		// This assigns a MainViewModel to a BaseThemeViewModel field, so MainViewModel must be
		// assignable to BaseThemeViewModel.
		this.viewModel = viewModel;
		synchronized (this) {
			this.dirtyFlags |= 2L;
		}
		notifyPropertyChanged(27);
		requestRebind();
	}
}
