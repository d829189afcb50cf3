/*
 * Binds the backup and restore settings screen to an AccountViewModel and a DialogHost presenter.
 * The setters and the LiveData change callbacks each OR a bit into dirtyFlags and request a
 * rebind. executeBindings then takes and clears those bits, registers each LiveData source it
 * reads (loading, theme, last backup date, signed-in state) and updates only the views whose
 * inputs changed. Three included label-and-value rows are bound as child bindings and flushed at
 * the end of each pass. Touch listeners built around the presenter start sign-in or sign-out, or
 * launch the backup and restore dialogs, and a click on the back icon ends in onBackPressed.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import java.util.Objects;

import callback.ClickHandler;
import app.drive.DriveManager;
import app.drive.ErrorForwardListener;
import app.drive.ReloadOnCompleteListener;
import app.theme.ResourcePath;
import bindingadapters.ViewBindingAdapters;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.LifecycleOwnerKt;
import timber.log.Timber;
import app.viewmodel.AccountViewModel;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.obdarel.sosonote.data.source.model.Color;
import com.obdarel.sosonote.data.source.model.Font;
import com.obdarel.sosonote.data.source.model.FontColor;
import com.obdarel.sosonote.data.source.model.Image;
import com.obdarel.sosonote.data.source.model.SubColor;
import com.obdarel.sosonote.data.source.model.ThemeResource;
import com.obdarel.sosonote.data.source.model.TintColor;
import com.obdarel.sosonote.presentation.view.settings.BackupDialogBuilder;
import com.obdarel.sosonote.presentation.view.settings.BackupRestoreActivity;
import com.obdarel.sosonote.presentation.view.settings.RestoreDialogBuilder;
import com.obdarel.sosonote.pro.R;

public final class SettingsBindingImpl extends SettingsBinding implements ClickHandler.ClickListener {
	public static final ViewDataBinding.IncludedLayouts INCLUDES;

	public static final SparseIntArray sViewsWithIds;

	/**
	 * Included row at binding index 10. It is shown only while signedIn is true, and it shares the
	 * sign-out touch listener with actionButton.
	 */
	public final FontColorBinding accountRow;

	public final FontColorBinding backupRow;

	/**
	 * Wraps this binding as a ClickListener with id 1 and is installed as the back icon's click
	 * listener on a full rebind.
	 */
	public final ClickHandler clickCallback;

	public final FontColorBinding restoreRow;

	public final View firstDivider;

	public final View secondDivider;

	public final AppCompatButton actionButton;

	/**
	 * Created lazily in executeBindings and reused afterwards. Each pass only repoints its
	 * presenter.
	 */
	public BackupTouchListener backupListener;

	public final ProgressBar progressBar;

	public RestoreTouchListener restoreListener;

	public final ImageView profileIcon;

	public final LinearLayout sectionLayout;

	public SignOutTouchListener signOutListener;

	public final TextView summaryView;

	/**
	 * Bits: 1 loading, 2 theme, 4 backup date, 8 signed-in, 0x10 presenter, 0x20 view model, 0x40
	 * full invalidation, 0x80 no backup date, 0x100 backup date present. The constructor's
	 * invalidateAll replaces the initial -1 with 0x40.
	 */
	public long dirtyFlags = -1L;

	public SettingsBindingImpl(DataBindingComponent bindingComponent, View root) {
		// 15 view slots: indexes 0 to 9 are tagged views, 10 to 12 are the included rows, and 13
		// and 14 are the toolbar and scroll view found by id.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 15, INCLUDES, sViewsWithIds));
	}

	private SettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, (ImageView) bindings[2], (TextView) bindings[5], (ConstraintLayout) bindings[0]);
		// Clears the layout tags that mapBindings used to locate each view.
		iconView.setTag(null);
		titleView.setTag(null);
		rootLayout.setTag(null);
		profileIcon = (ImageView) bindings[1];
		profileIcon.setTag(null);
		summaryView = (TextView) bindings[3];
		summaryView.setTag(null);
		actionButton = (AppCompatButton) bindings[4];
		actionButton.setTag(null);
		sectionLayout = (LinearLayout) bindings[6];
		sectionLayout.setTag(null);
		accountRow = (FontColorBinding) bindings[10];
		// Registering each row as a contained binding ties it to this binding's rebind cycle.
		setContainedBinding(accountRow);
		backupRow = (FontColorBinding) bindings[11];
		setContainedBinding(backupRow);
		restoreRow = (FontColorBinding) bindings[12];
		setContainedBinding(restoreRow);
		firstDivider = (View) bindings[7];
		firstDivider.setTag(null);
		secondDivider = (View) bindings[8];
		secondDivider.setTag(null);
		progressBar = (ProgressBar) bindings[9];
		progressBar.setTag(null);
		// Stores this binding on the root so that it can be looked up from the view later.
		root.setTag(R.id.dataBinding, this);
		clickCallback = new ClickHandler(this, 1);
		invalidateAll();
	}

	@Override
	public final boolean hasPendingBindings() {
		// Only the read of this binding's own bits is locked. The child rows are asked after the
		// lock is released, and the first row with pending work ends the check.
		synchronized (this) {
			if (dirtyFlags != 0L) {
				return true;
			}
		}
		if (accountRow.hasPendingBindings()) {
			return true;
		}
		if (backupRow.hasPendingBindings()) {
			return true;
		}
		return restoreRow.hasPendingBindings();
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			// Overwrites any pending bits with 0x40. That bit is part of every mask in
			// executeBindings, so the next pass recomputes everything.
			dirtyFlags = 64L;
		}
		// The rows are invalidated too, so their own bindings also rerun in full.
		accountRow.invalidateAll();
		backupRow.invalidateAll();
		restoreRow.invalidateAll();
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Local ids 0 to 3 match the updateLiveDataRegistration slots used in executeBindings. Any
		// other id returns false, so no rebind follows.
		return switch (localFieldId) {
			case 0:
				yield onChangeViewModelLoading(object, fieldId);
			case 1:
				yield onChangeViewModelTheme(object, fieldId);
			case 2:
				yield onChangeViewModelBackupDate(object, fieldId);
			case 3:
				yield onChangeViewModelSignedIn(object, fieldId);
			default:
				yield false;
		};
	}

	private boolean onChangeViewModelLoading(Object observable, int fieldId) {
		// Only fieldId 0 marks the bit. Returning true makes the base class schedule a rebind, and
		// returning false makes it skip one.
		if (fieldId != 0) {
			return false;
		} else {
			synchronized (this) {
				dirtyFlags |= 1L;
			}
			return true;
		}
	}

	private boolean onChangeViewModelTheme(Object observable, int fieldId) {
		if (fieldId != 0) {
			return false;
		} else {
			synchronized (this) {
				dirtyFlags |= 2L;
			}
			return true;
		}
	}

	private boolean onChangeViewModelBackupDate(Object observable, int fieldId) {
		if (fieldId != 0) {
			return false;
		} else {
			synchronized (this) {
				dirtyFlags |= 4L;
			}
			return true;
		}
	}

	private boolean onChangeViewModelSignedIn(Object observable, int fieldId) {
		if (fieldId != 0) {
			return false;
		} else {
			synchronized (this) {
				dirtyFlags |= 8L;
			}
			return true;
		}
	}

	@Override
	public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
		// The rows receive the same owner. The LiveData registrations made in executeBindings only
		// observe while an owner is set.
		super.setLifecycleOwner(lifecycleOwner);
		accountRow.setLifecycleOwner(lifecycleOwner);
		backupRow.setLifecycleOwner(lifecycleOwner);
		restoreRow.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	public final void setPresenter(BackupRestoreActivity.DialogHost value) {
		// Bit 0x10 marks the touch listeners for rebuilding. The back-click callback reads this
		// field directly when a click happens.
		this.presenter = value;
		synchronized (this) {
			dirtyFlags |= 0x10L;
		}
		notifyPropertyChanged(5);
		requestRebind();
	}

	@Override
	public final void setViewModel(AccountViewModel value) {
		// Bit 0x20 appears in every LiveData mask, so a new view model re-registers and rereads
		// all four sources.
		this.viewModel = value;
		synchronized (this) {
			dirtyFlags |= 0x20L;
		}
		notifyPropertyChanged(27);
		requestRebind();
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags;
		// Takes the bits and clears them under the lock. A change that arrives during the pass
		// sets fresh bits and schedules another pass instead of being lost.
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		// Reads both fields once, so the whole pass works with one consistent pair.
		BackupRestoreActivity.DialogHost presenter = this.presenter;
		AccountViewModel viewModel = this.viewModel;
		String backIconPath;
		if ((dirtyFlags & 0x40L) != 0L) {
			backIconPath = ResourcePath.DrawableResource.ImgKeypadBack.instance.path;
		} else {
			backIconPath = null;
		}
		RestoreTouchListener restoreTouchListener;
		BackupTouchListener backupTouchListener;
		SignOutTouchListener signOutTouchListener;
		// Requires the presenter bit or a full rebind, plus a non-null presenter. When the
		// presenter is null, all three listeners stay null, and binding them later clears the
		// touch handlers.
		if ((dirtyFlags & 0x50L) != 0L && presenter != null) {
			restoreTouchListener = restoreListener;
			if (restoreTouchListener == null) {
				restoreTouchListener = new RestoreTouchListener();
				restoreListener = restoreTouchListener;
			}
			restoreTouchListener.presenter = presenter;
			signOutTouchListener = signOutListener;
			if (signOutTouchListener == null) {
				signOutTouchListener = new SignOutTouchListener();
				signOutListener = signOutTouchListener;
			}
			signOutTouchListener.presenter = presenter;
			backupTouchListener = backupListener;
			if (backupTouchListener == null) {
				backupTouchListener = new BackupTouchListener();
				backupListener = backupTouchListener;
			}
			backupTouchListener.presenter = presenter;
		} else {
			signOutTouchListener = null;
			restoreTouchListener = null;
			backupTouchListener = null;
		}
		String patternBackground;
		Font.Item headlineFont;
		String backupDate;
		boolean hasBackupDate;
		String subLine;
		FontColor fontColor;
		String background;
		String subBackground;
		boolean signedIn;
		String headline;
		String smallText;
		String actionTint;
		boolean loading;
		// 0x6f covers every LiveData bit, the view-model bit and full invalidation. A
		// presenter-only change skips all of this, so values computed here stay null or false.
		if ((dirtyFlags & 0x6fL) != 0L) {
			if ((dirtyFlags & 0x61L) != 0L) {
				LiveData<Boolean> loadingData;
				if (viewModel != null) {
					loadingData = viewModel.loading;
				} else {
					loadingData = null;
				}
				// Moves slot 0 to the current LiveData. Passing null drops the old registration,
				// and later value changes come back through onFieldChange with local id 0.
				updateLiveDataRegistration(0, loadingData);
				// safeUnbox turns a missing or null value into false.
				loading = ViewDataBinding.safeUnbox(loadingData != null ? loadingData.getValue() : null);
			} else {
				loading = false;
			}
			if ((dirtyFlags & 0x62L) != 0L) {
				LiveData<ThemeResource> themeData;
				if (viewModel != null) {
					themeData = viewModel.theme;
				} else {
					themeData = null;
				}
				updateLiveDataRegistration(1, themeData);
				ThemeResource resource;
				if (themeData != null) {
					resource = themeData.getValue();
				} else {
					resource = null;
				}
				Image images;
				Color colors;
				Font fonts;
				// A null at any level of the theme chain leaves every value derived from it null,
				// and those nulls are passed on to the adapters.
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
				SubColor subColors;
				TintColor tint;
				if (colors != null) {
					subColors = colors.getSub();
					fontColor = colors.getFont();
					background = colors.getBackground();
					tint = colors.getTint();
				} else {
					tint = null;
					subColors = null;
					fontColor = null;
					background = null;
				}
				headlineFont = fonts != null ? fonts.getHeadline() : null;
				if (subColors != null) {
					subBackground = subColors.getBackground();
					subLine = subColors.getLine();
				} else {
					subLine = null;
					subBackground = null;
				}
				if (fontColor != null) {
					headline = fontColor.getHeadline();
					smallText = fontColor.getSmallText();
				} else {
					headline = null;
					smallText = null;
				}
				actionTint = tint != null ? tint.getAction() : null;
			} else {
				headlineFont = null;
				patternBackground = null;
				actionTint = null;
				subLine = null;
				fontColor = null;
				background = null;
				subBackground = null;
				headline = null;
				smallText = null;
			}
			// Example: a change in the backup date alone gives flags 0x04, so backupDirty is 4. A
			// null date then sets 0x80, and a non-null date sets 0x100.
			long backupDirty = dirtyFlags & 0x64L;
			if (backupDirty != 0L) {
				LiveData<String> backupDateData;
				if (viewModel != null) {
					backupDateData = viewModel.lastBackupDate;
				} else {
					backupDateData = null;
				}
				updateLiveDataRegistration(2, backupDateData);
				if (backupDateData != null) {
					backupDate = backupDateData.getValue();
				} else {
					backupDate = null;
				}
				hasBackupDate = backupDate != null;
				// marks which caption the backup row needs
				if (backupDirty != 0L) {
					if (hasBackupDate) {
						dirtyFlags |= 0x100L;
					} else {
						dirtyFlags |= 0x80L;
					}
				}
			} else {
				backupDate = null;
				hasBackupDate = false;
			}
			if ((dirtyFlags & 0x68L) != 0L) {
				LiveData<Boolean> signedInData;
				if (viewModel != null) {
					signedInData = viewModel.signedIn;
				} else {
					signedInData = null;
				}
				updateLiveDataRegistration(3, signedInData);
				// A null or missing signed-in value counts as false, which shows the action button
				// and hides the account row.
				signedIn = ViewDataBinding.safeUnbox(signedInData != null ? signedInData.getValue() : null);
			} else {
				signedIn = false;
			}
		} else {
			headline = null;
			smallText = null;
			headlineFont = null;
			patternBackground = null;
			subBackground = null;
			backupDate = null;
			actionTint = null;
			subLine = null;
			fontColor = null;
			background = null;
			loading = false;
			signedIn = false;
			hasBackupDate = false;
		}
		String recentBackupText;
		// The text is built only when a date is present. It is the settings_recent_backup string,
		// a space, then the date string.
		if ((dirtyFlags & 0x100L) != 0L) {
			recentBackupText = getRoot().getResources().getString(R.string.settings_recent_backup) + " " + backupDate;
		} else {
			recentBackupText = null;
		}
		long backupDirty = dirtyFlags & 0x64L;
		// If the backup inputs changed, the caption is the recent-backup text when a date is
		// present or an empty string when it is not. Otherwise the caption stays null and is never
		// applied.
		String backupCaption = backupDirty != 0L ? hasBackupDate ? recentBackupText : "" : null;
		// Runs on a theme change, a new view model or a full rebind. Every themed view is
		// repainted, including with null values when the theme is absent.
		if ((dirtyFlags & 0x62L) != 0L) {
			ViewBindingAdapters.setImageTint(iconView, actionTint);
			ViewBindingAdapters.setTextColor(titleView, smallText);
			ViewBindingAdapters.setBackgroundColor(rootLayout, background);
			ViewBindingAdapters.setPattern(profileIcon, patternBackground);
			ViewBindingAdapters.setFont(summaryView, headlineFont);
			ViewBindingAdapters.setTextColor(summaryView, headline);
			ViewBindingAdapters.setBackgroundTint(sectionLayout, subBackground);
			accountRow.setFontColor(fontColor);
			backupRow.setFontColor(fontColor);
			restoreRow.setFontColor(fontColor);
			ViewBindingAdapters.setBackgroundColor(firstDivider, subLine);
			ViewBindingAdapters.setBackgroundColor(secondDivider, subLine);
		}
		if ((dirtyFlags & 0x40L) != 0L) {
			// Static content is applied only on a full rebind: the back image, the click callback,
			// the row headlines and the account caption.
			ViewBindingAdapters.loadImage(iconView, backIconPath, null, null, false, false);
			iconView.setOnClickListener(clickCallback);
			accountRow.setHeadlineText(getRoot().getResources().getString(R.string.settings_google_account));
			accountRow.executePendingBindings();
			accountRow.setCaptionText(getRoot().getResources().getString(R.string.settings_disconnect));
			backupRow.setHeadlineText(getRoot().getResources().getString(R.string.settings_backup_2));
			restoreRow.setHeadlineText(getRoot().getResources().getString(R.string.settings_restore));
		}
		if ((dirtyFlags & 0x68L) != 0L) {
			// Signed in hides the action button and shows the account row. Signed out
			// does the reverse.
			actionButton.setVisibility(signedIn ? View.GONE : View.VISIBLE);
			// The account row's visibility is the exact inverse of the action button's.
			ViewBindingAdapters.setVisible(accountRow.getRoot(), signedIn);
		}
		// actionButton and accountRow share the sign-out listener. The backup and restore rows
		// each get their own listener.
		if ((dirtyFlags & 0x50L) != 0L) {
			ViewBindingAdapters.setOnTouch(actionButton, signOutTouchListener);
			accountRow.setTouchListener(signOutTouchListener);
			backupRow.setTouchListener(backupTouchListener);
			restoreRow.setTouchListener(restoreTouchListener);
		}
		// The guard keeps the null placeholder from overwriting the caption when the backup inputs
		// did not change.
		if (backupDirty != 0L) {
			backupRow.setCaptionText(backupCaption);
		}
		if ((dirtyFlags & 0x61L) != 0L) {
			// The progress bar is visible exactly while loading is true.
			ViewBindingAdapters.setVisible(progressBar, loading);
		}
		// Flushes each row's pending bindings, so values handed to the rows in this pass reach
		// their views before the method returns.
		accountRow.executePendingBindings();
		backupRow.executePendingBindings();
		restoreRow.executePendingBindings();
	}

	@Override
	public final void onClick(int sourceId) {
		BackupRestoreActivity.DialogHost presenter = this.presenter;
		if (presenter != null) {
			presenter.this$0.onBackPressed();
		}
	}

	static {
		// At index 6, sectionLayout includes three copies of view_setting_label_and_value, bound
		// to indexes 10, 11 and 12: accountRow, backupRow and restoreRow.
		INCLUDES = new ViewDataBinding.IncludedLayouts(15);
		INCLUDES.layouts[6] = new String[] {"view_setting_label_and_value", "view_setting_label_and_value", "view_setting_label_and_value"};
		INCLUDES.indexes[6] = new int[] {10, 11, 12};
		INCLUDES.layoutIds[6] = new int[] {R.layout.view_setting_label_and_value, R.layout.view_setting_label_and_value, R.layout.view_setting_label_and_value};
		// The toolbar and scroll view are found by id at slots 13 and 14 but are not kept in
		// fields.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.toolbar, 13);
		sViewsWithIds.put(R.id.scrollView, 14);
	}

	/**
	 * Opens the backup dialog flow only when signedIn holds Boolean.TRUE. Objects.equals makes a
	 * null value count as not signed in.
	 */
	public static final class BackupTouchListener implements View.OnTouchListener {
		public BackupRestoreActivity.DialogHost presenter;

		@Override
		public final boolean onTouch(View view, MotionEvent event) {
			BackupRestoreActivity.DialogHost presenter = this.presenter;
			BackupRestoreActivity activity = presenter.this$0;
			if (Objects.equals(activity.getViewModel().signedIn.getValue(), Boolean.TRUE)) {
				BackupRestoreActivity host = presenter.this$0;
				// The dialog builder runs in the activity's lifecycleScope, so it is cancelled
				// when the activity is destroyed.
				BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(host), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BackupDialogBuilder(host, presenter));
			}
			// Returning false leaves the event unconsumed, so the view's own touch handling still
			// runs. The check runs for every MotionEvent delivered.
			return false;
		}
	}

	public static final class SignOutTouchListener implements View.OnTouchListener {
		public BackupRestoreActivity.DialogHost presenter;

		@Override
		public final boolean onTouch(View view, MotionEvent event) {
			BackupRestoreActivity.DialogHost presenter = this.presenter;
			BackupRestoreActivity activity = presenter.this$0;
			// Loading is turned on before the branch, so the progress bar shows for both sign-out
			// and sign-in.
			activity.getViewModel().setLoading(true);
			// When signed in, the listener signs out through the Google client, with separate
			// completion and failure listeners built on the same DriveManager. Otherwise it asks
			// DriveManager to start sign-in.
			if (Objects.equals(presenter.this$0.getViewModel().signedIn.getValue(), Boolean.TRUE)) {
				DriveManager apiManager = presenter.this$0.googleApiManager;
				Timber.d("Requesting sign-out");
				((GoogleSignInClient) apiManager.signInClient.getValue()).signOut().addOnCompleteListener(new ReloadOnCompleteListener(apiManager)).addOnFailureListener(new ErrorForwardListener(apiManager));
			} else {
				DriveManager apiManager = presenter.this$0.googleApiManager;
				apiManager.requestSignIn();
			}
			return false;
		}
	}

	/**
	 * Mirrors BackupTouchListener but launches RestoreDialogBuilder, again only when signedIn
	 * holds Boolean.TRUE.
	 */
	public static final class RestoreTouchListener implements View.OnTouchListener {
		public BackupRestoreActivity.DialogHost presenter;

		@Override
		public final boolean onTouch(View view, MotionEvent event) {
			BackupRestoreActivity.DialogHost presenter = this.presenter;
			BackupRestoreActivity activity = presenter.this$0;
			if (Objects.equals(activity.getViewModel().signedIn.getValue(), Boolean.TRUE)) {
				BackupRestoreActivity host = presenter.this$0;
				BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(host), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RestoreDialogBuilder(host, presenter));
			}
			return false;
		}
	}
}
