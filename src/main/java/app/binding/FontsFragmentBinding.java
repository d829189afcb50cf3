/*
 * Binds the font screen's views to a FontViewModel and a presenter. Four LiveData sources of the
 * view model (isLoading, passwordEnabled, loading, theme) sit in observation slots 0 to 3. A
 * change in one of them sets dirty bit 1, 2, 4 or 8 through onFieldChange; setPresenter sets 16,
 * setViewModel sets 32 and invalidateAll sets 128. executeBindings snapshots and clears those
 * bits, reads only the sources whose bits are set, then updates each group of views under the same
 * mask that read its values. A back-button click goes through onClick to the presenter.
 */
package app.binding;

import android.content.res.Resources;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.theme.ResourcePath;
import bindingadapters.ViewBindingAdapters;
import callback.ClickHandler;
import app.viewmodel.FontViewModel;

import com.obdarel.sosonote.data.source.model.Color;
import com.obdarel.sosonote.data.source.model.Font;
import com.obdarel.sosonote.data.source.model.FontColor;
import com.obdarel.sosonote.data.source.model.Image;
import com.obdarel.sosonote.data.source.model.SubColor;
import com.obdarel.sosonote.data.source.model.ThemeResource;
import com.obdarel.sosonote.data.source.model.TintColor;
import com.obdarel.sosonote.presentation.view.fonts.CustomFontActivity;
import com.obdarel.sosonote.pro.R;

public final class FontsFragmentBinding extends FontListBinding implements ClickHandler.ClickListener {

	public static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		// Maps the toolbar's id to index 15 of the mapped array; the constructor keeps indexes 0
		// to 14 in fields and leaves 15 unused.
		sViewsWithIds.put(R.id.toolbar, 15);
	}

	/**
	 * Starts with every bit set; invalidateAll in the constructor narrows it to 128.
	 */
	public long dirtyFlags = -1L;
	public final ImageView backgroundImage;
	public final ProgressBar progressBar;
	public final TextView titleText;
	public final FrameLayout previewContainer;
	public final ImageView previewImage;
	public final ClickHandler clickListener;

	public FontsFragmentBinding(DataBindingComponent bindingComponent, View root) {
		// 16 slots: the 15 bound views plus the toolbar found by its id.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null,
				sViewsWithIds));
	}

	private FontsFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Ten views go to the superclass and the other five to this class's own fields.
		super(bindingComponent, root, (ImageView) bindings[2], (TextView) bindings[13],
				(ConstraintLayout) bindings[0], (TextView) bindings[8], (SeekBar) bindings[9],
				(LinearLayout) bindings[4], (RecyclerView) bindings[12], (NestedScrollView) bindings[10],
				(TextView) bindings[5], (TextView) bindings[11]);
		// Each of the 15 bound views has its tag cleared.
		this.backButton.setTag(null);
		this.captionText.setTag(null);
		this.rootLayout.setTag(null);
		this.fontPreviewTextView.setTag(null);
		this.sizeSeekBar.setTag(null);
		this.backgroundImage = (ImageView) bindings[1];
		this.backgroundImage.setTag(null);
		this.progressBar = (ProgressBar) bindings[14];
		this.progressBar.setTag(null);
		this.titleText = (TextView) bindings[3];
		this.titleText.setTag(null);
		this.previewContainer = (FrameLayout) bindings[6];
		this.previewContainer.setTag(null);
		this.previewImage = (ImageView) bindings[7];
		this.previewImage.setTag(null);
		this.contentLayout.setTag(null);
		this.fontRecycler.setTag(null);
		this.scrollView.setTag(null);
		this.smallTextView.setTag(null);
		this.secondSmallTextView.setTag(null);
		// Tagging the root with the binding lets the binding be looked up later from the view.
		root.setTag(R.id.dataBinding, this);
		this.clickListener = new ClickHandler(this, 1);
		invalidateAll();
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		final FontViewModel viewModel = this.viewModel;
		String backIconPath;
		String previewImagePath;
		// Only invalidateAll sets bit 128, so the two static drawable paths are resolved just on a
		// full rebind.
		if ((dirtyFlags & 0x80L) != 0L) {
			backIconPath = ResourcePath.DrawableResource.ImgKeypadBack.instance.path;
			previewImagePath = ResourcePath.DrawableResource.IcEditorBasicPattern.instance.path;
		} else {
			previewImagePath = null;
			backIconPath = null;
		}
		Font.Item headlineFont;
		String action;
		String subBackground;
		String background;
		String previewText;
		String caption;
		String headline;
		String patternBackground;
		String smallText;
		boolean loading;
		boolean isLoading;
		// 0xaf is 128|32|15: any LiveData change, a new view model or a full rebind. Values that
		// are not read stay null or false, but each view group below is updated only under the
		// same mask that read its values.
		if ((0xafL & dirtyFlags) != 0L) {
			if ((dirtyFlags & 0xa1L) != 0L) {
				androidx.lifecycle.MutableLiveData<Boolean> isLoadingData;
				if (viewModel != null) {
					isLoadingData = viewModel.isLoading;
				} else {
					isLoadingData = null;
				}
				// Slot 0 pairs with case 0 in onFieldChange. Registering again on every pass makes the
				// binding follow the LiveData of a replaced viewModel.
				updateLiveDataRegistration(0, isLoadingData);
				// safeUnbox turns a missing view model, a missing LiveData or a null value into
				// false.
				isLoading = ViewDataBinding.safeUnbox(isLoadingData != null ? isLoadingData.getValue() : null);
			} else {
				isLoading = false;
			}
			// 0xa2 is 128|32|2: a passwordEnabled change, a new view model or a full rebind.
			final long passwordEnabledFlags = dirtyFlags & 0xa2L;
			if (passwordEnabledFlags != 0L) {
				androidx.lifecycle.MutableLiveData<Boolean> passwordEnabledData;
				if (viewModel != null) {
					passwordEnabledData = viewModel.passwordEnabled;
				} else {
					passwordEnabledData = null;
				}
				updateLiveDataRegistration(1, passwordEnabledData);
				final boolean passwordEnabled = ViewDataBinding.safeUnbox(
						passwordEnabledData != null ? passwordEnabledData.getValue() : null);
				if (passwordEnabledFlags != 0L) {
					dirtyFlags |= passwordEnabled ? 512L : 256L;
				}
				Resources resources;
				int textId;
				if (passwordEnabled) {
					// Both branches read from fontPreviewTextView's resources. Only the string id depends
					// on passwordEnabled.
					resources = fontPreviewTextView.getResources();
					textId = R.string.system_font_preview_text;
				} else {
					resources = fontPreviewTextView.getResources();
					textId = R.string.fonts_preview_text;
				}
				previewText = resources.getString(textId);
			} else {
				previewText = null;
			}
			// 0xa4 is 128|32|4, the same pattern for the loading source in slot 2.
			if ((dirtyFlags & 0xa4L) != 0L) {
				androidx.lifecycle.MutableLiveData<Boolean> loadingData;
				if (viewModel != null) {
					loadingData = viewModel.loading;
				} else {
					loadingData = null;
				}
				updateLiveDataRegistration(2, loadingData);
				loading = ViewDataBinding.safeUnbox(loadingData != null ? loadingData.getValue() : null);
			} else {
				loading = false;
			}
			// 0xa8 is 128|32|8. Every step of the theme walk below is null-guarded, so a null
			// theme leaves every color, image and font null.
			if ((dirtyFlags & 0xa8L) != 0L) {
				androidx.lifecycle.MutableLiveData<ThemeResource> themeData;
				if (viewModel != null) {
					themeData = viewModel.theme;
				} else {
					themeData = null;
				}
				updateLiveDataRegistration(3, themeData);
				ThemeResource resource;
				if (themeData != null) {
					resource = themeData.getValue();
				} else {
					resource = null;
				}
				Image images;
				Color colors;
				Font fonts;
				if (resource != null) {
					images = resource.getImages();
					colors = resource.getColors();
					fonts = resource.getFonts();
				} else {
					fonts = null;
					images = null;
					colors = null;
				}
				patternBackground = images != null ? images.getPatternBackground() : null;
				SubColor sub;
				FontColor font;
				TintColor tint;
				if (colors != null) {
					sub = colors.getSub();
					font = colors.getFont();
					background = colors.getBackground();
					tint = colors.getTint();
				} else {
					tint = null;
					sub = null;
					font = null;
					background = null;
				}
				// Only the headline font is taken from the theme's fonts.
				headlineFont = fonts != null ? fonts.getHeadline() : null;
				subBackground = sub != null ? sub.getBackground() : null;
				if (font != null) {
					caption = font.getCaption();
					headline = font.getHeadline();
					smallText = font.getSmallText();
				} else {
					smallText = null;
					caption = null;
					headline = null;
				}
				action = tint != null ? tint.getAction() : null;
			} else {
				headlineFont = null;
				action = null;
				subBackground = null;
				background = null;
				caption = null;
				headline = null;
				patternBackground = null;
				smallText = null;
			}
		} else {
			headlineFont = null;
			action = null;
			subBackground = null;
			background = null;
			caption = null;
			headline = null;
			patternBackground = null;
			smallText = null;
			loading = false;
			isLoading = false;
			previewText = null;
		}
		// A theme change restyles the back tint, caption color, root background, seek bar,
		// pattern, title font and color, list tint and both small texts together.
		if ((0xa8L & dirtyFlags) != 0L) {
			ViewBindingAdapters.setImageTint(this.backButton, action);
			ViewBindingAdapters.setTextColor(this.captionText, caption);
			ViewBindingAdapters.setBackgroundColor(this.rootLayout, background);
			final ProgressBar bar = this.sizeSeekBar;
			// With no headline color the seek bar keeps its current filter. Color.parseColor
			// throws IllegalArgumentException for a string it cannot parse.
			if (headline != null) {
				final ColorFilter filter = new PorterDuffColorFilter(android.graphics.Color.parseColor(headline), PorterDuff.Mode.SRC_IN);
				bar.getProgressDrawable().setColorFilter(filter);
			}
			ViewBindingAdapters.setPattern(this.backgroundImage, patternBackground);
			ViewBindingAdapters.setFont(this.titleText, headlineFont);
			ViewBindingAdapters.setTextColor(this.titleText, headline);
			ViewBindingAdapters.setBackgroundTint(this.fontRecycler, subBackground);
			ViewBindingAdapters.setTextColor(this.smallTextView, smallText);
			ViewBindingAdapters.setTextColor(this.secondSmallTextView, smallText);
		}
		// Set up once per full rebind: the back icon and click listener, the tint of the preview
		// container and the preview image load.
		if ((0x80L & dirtyFlags) != 0L) {
			ViewBindingAdapters.loadImage(this.backButton, backIconPath, null, null, false, false);
			this.backButton.setOnClickListener(this.clickListener);
			ViewBindingAdapters.setBackgroundTint(this.previewContainer, "#FAFAFA");
			final ImageView view = this.previewImage;
			// The preview is hidden before its image request is issued.
			view.setVisibility(View.GONE);
			// Integer.MIN_VALUE is Glide's original-size marker, so the drawable is requested at
			// its own dimensions rather than the view's.
			com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> request = com.bumptech.glide.Glide.with(view.getContext()).asDrawable()
					.override(Integer.MIN_VALUE, Integer.MIN_VALUE);
			request = request.load(previewImagePath);
			request.into(view);
		}
		// The preview text is replaced when passwordEnabled changes, on a new view model or on a
		// full rebind.
		if ((dirtyFlags & 0xa2L) != 0L) {
			ViewBindingAdapters.setText(this.fontPreviewTextView, previewText);
		}
		if ((dirtyFlags & 0xa4L) != 0L) {
			ViewBindingAdapters.setVisible(this.progressBar, loading);
		}
		// Both views take the same isLoading value, so their visibility always changes together.
		if ((dirtyFlags & 0xa1L) != 0L) {
			ViewBindingAdapters.setVisible(this.contentLayout, isLoading);
			ViewBindingAdapters.setVisible(this.scrollView, isLoading);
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
		// Assigning 128 rather than OR-ing it drops pending bits. This is enough because 128 is in
		// every mask above, so the next pass re-reads everything.
		synchronized (this) {
			this.dirtyFlags = 128;
		}
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object obj, int changeId) {
		// Each localFieldId matches the slot given to updateLiveDataRegistration: 0 isLoading, 1
		// passwordEnabled, 2 loading, 3 theme. Returning true asks the binding framework to
		// schedule a rebind.
		switch (localFieldId) {
			case 0: {
				return onChangeIsLoading((LiveData) obj, changeId);
			}
			case 1: {
				return onChangePasswordEnabled((LiveData) obj, changeId);
			}
			case 2: {
				return onChangeLoading((LiveData) obj, changeId);
			}
			case 3: {
				return onChangeTheme((LiveData) obj, changeId);
			}
			default: {
				return false;
			}
		}
	}

	private boolean onChangeIsLoading(LiveData localFieldObj, int changeId) {
		// Any changeId other than 0 is declined and sets no bit.
		if (changeId != 0) {
			return false;
		}
		synchronized (this) {
			this.dirtyFlags |= 1L;
		}
		return true;
	}

	private boolean onChangePasswordEnabled(LiveData localFieldObj, int changeId) {
		if (changeId != 0) {
			return false;
		}
		synchronized (this) {
			this.dirtyFlags |= 2L;
		}
		return true;
	}

	private boolean onChangeLoading(LiveData localFieldObj, int changeId) {
		if (changeId != 0) {
			return false;
		}
		synchronized (this) {
			this.dirtyFlags |= 4L;
		}
		return true;
	}

	private boolean onChangeTheme(LiveData localFieldObj, int changeId) {
		if (changeId != 0) {
			return false;
		}
		synchronized (this) {
			this.dirtyFlags |= 8L;
		}
		return true;
	}

	@Override
	public final void setPresenter(CustomFontActivity.FontPresenter presenter) {
		this.presenter = presenter;
		synchronized (this) {
			// Bit 16 is in none of the masks in executeBindings. The presenter is read only in
			// onClick, so a new presenter takes effect on the next click without any view update.
			this.dirtyFlags |= 16L;
		}
		notifyPropertyChanged(5);
		requestRebind();
	}

	@Override
	public final void setViewModel(FontViewModel viewModel) {
		this.viewModel = viewModel;
		synchronized (this) {
			// Bit 32 is in every LiveData mask, so a new view model makes all four sources
			// register again and be read again.
			this.dirtyFlags |= 32L;
		}
		notifyPropertyChanged(27);
		requestRebind();
	}

	@Override
	public final void onClick(int sourceId) {
		final CustomFontActivity.FontPresenter presenter = this.presenter;
		// A click with no presenter is ignored; sourceId is not consulted.
		final boolean presenterNotNull = presenter != null;
		if (presenterNotNull) {
			presenter.onBackClicked();
		}
	}
}
