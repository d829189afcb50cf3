/*
 * Drives the theme store screen from a ThemeViewModel's two LiveData values, plus a font and a
 * back listener. Setters and LiveData callbacks each OR a bit into mDirtyFlags: 1 for loading
 * changed, 2 for theme stores changed, 4 for font, 8 for listener, 16 for view model and 32 for a
 * full rebind. executeBindings snapshots and clears the bits and re-registers observers on the
 * view model's LiveData when needed. It then derives the title text and visibility and writes
 * images, text, fonts and the progress bar. The back image forwards clicks through backHandler to
 * onClick, which reaches the listener's activity.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import app.theme.ResourcePath;
import bindingadapters.ViewBindingAdapters;
import callback.ClickHandler;
import com.obdarel.sosonote.data.source.model.Font;
import com.obdarel.sosonote.presentation.model.ThemeStore;
import com.obdarel.sosonote.presentation.view.theme.ThemeStoreActivity;
import com.obdarel.sosonote.pro.R;
import app.viewmodel.ThemeViewModel;

public final class ThemeStoreFragmentBinding extends ThemeStorePagerBinding implements ClickHandler.ClickListener {

    public final ClickHandler backHandler;

    public long mDirtyFlags = -1L;

    public final ImageView patternImageView;

    public final TextView titleView;

    public final TextView subtitleView;

    public final ProgressBar progressBar;

    public static final SparseIntArray sIncludes;

    static {

        // Views with no bound values are located by id into slots 6 to 10, and only the ViewPager
        // from slot 9 is kept; slots 1 to 5 are found by tag.
        sIncludes = new SparseIntArray();

        sIncludes.put(R.id.toolbar, 6);
        sIncludes.put(R.id.centerLayout, 7);
        sIncludes.put(R.id.woodBgImageView, 8);
        sIncludes.put(R.id.viewPager, 9);
        sIncludes.put(R.id.woodForegroundImageView, 10);

    }

    public ThemeStoreFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sIncludes));
    }

    private ThemeStoreFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        super(bindingComponent, root
                , (ImageView) bindings[2]
                , (ViewPager) bindings[9]
        );

        imageView.setTag(null);

        ((ConstraintLayout) bindings[0]).setTag(null);

        patternImageView = (ImageView) bindings[1];
        patternImageView.setTag(null);

        titleView = (TextView) bindings[3];
        titleView.setTag(null);

        subtitleView = (TextView) bindings[4];
        subtitleView.setTag(null);

        progressBar = (ProgressBar) bindings[5];
        progressBar.setTag(null);

        root.setTag(R.id.dataBinding, this);

        // Built with this binding as its ClickListener before the first pass, so it exists when
        // the full pass sets it as the back image's click listener.
        backHandler = new ClickHandler(this, 1);

        invalidateAll();

    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns 32, which passes every mask tested in executeBindings, so any pending bits
            // are redundant.
            mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // Slot 0 holds viewModel.loading and slot 1 holds viewModel.themeStore, as registered in
        // executeBindings. Only fieldId 0 sets a bit; any other id returns false.
        switch (localFieldId) {

            case 0: {

                if (fieldId == 0) {

                    synchronized (this) {
                        this.mDirtyFlags |= 1L;
                    }

                    return true;

                }

                return false;

            }

            case 1: {

                if (fieldId == 0) {

                    synchronized (this) {
                        this.mDirtyFlags |= 2L;
                    }

                    return true;

                }

                return false;

            }

            default:

                return false;

        }

    }

    @Override
    public final void executeBindings() {

        long dirtyFlags;

        // Taking and zeroing under the lock lets a setter or LiveData change that lands during
        // this pass set a bit for the next one.
        synchronized (this) {

            dirtyFlags = this.mDirtyFlags;

            this.mDirtyFlags = 0L;

        }

        Font.Item font = this.mFont;

        ThemeViewModel viewModel = this.mModel;

        String basicPatternBackgroundPath = null;

        String keypadBackPath = null;

        boolean load = false;

        String startDateString = null;

        boolean basicThemeSelection = false;

        boolean hasTitle = false;

        if ((dirtyFlags & 0x20L) != 0L) {

            basicPatternBackgroundPath = ResourcePath.DrawableResource.BasicPatternBackground.instance.path;

            keypadBackPath = ResourcePath.DrawableResource.ImgKeypadBack.instance.path;

        }

        // 0x33 groups the two LiveData reads: bit 16 or 32 re-reads both, while bit 1 or 2
        // re-reads only the one that changed.
        if ((dirtyFlags & 0x33L) != 0L) {

            if ((dirtyFlags & 0x31L) != 0L) {

                androidx.lifecycle.MutableLiveData<Boolean> loading = null;

                if (viewModel != null) {

                    loading = viewModel.loading;

                }

                // Registering in slot 0 ties later changes of this LiveData to onFieldChange slot
                // 0, which sets bit 1.
                updateLiveDataRegistration(0, loading);

                // safeUnbox turns a missing view model, missing LiveData or null value into false,
                // so the progress bar is hidden in those cases.
                load = ViewDataBinding.safeUnbox(loading != null ? loading.getValue() : null);

            }

            if ((dirtyFlags & 0x32L) != 0L) {

                androidx.lifecycle.MutableLiveData<ThemeStore> themeStores = null;

                if (viewModel != null) {

                    themeStores = viewModel.themeStores;

                }

                updateLiveDataRegistration(1, themeStores);

                ThemeStore themeStore = themeStores != null ? themeStores.getValue() : null;

                if (themeStore != null) {

                    startDateString = themeStore.formattedStartDateOfDay();

                    basicThemeSelection = themeStore.isBasicThemeSelection();

                }

                startDateString = startDateString + " Theme";

                // The title and subtitle are shown in opposition: a basic theme selection shows
                // only the subtitle, and otherwise only the title appears.
                hasTitle = !basicThemeSelection;

            }

        }

        if ((dirtyFlags & 0x20L) != 0L) {

            ViewBindingAdapters.loadImage(this.imageView, keypadBackPath, null, null, false, false);
            // backHandler is attached only on a full pass, and the constructor's invalidateAll
            // triggers one.
            this.imageView.setOnClickListener(this.backHandler);

            ViewBindingAdapters.setPattern(this.patternImageView, basicPatternBackgroundPath);

        }

        if ((dirtyFlags & 0x32L) != 0L) {

            ViewBindingAdapters.setText(this.titleView, startDateString);

            ViewBindingAdapters.setVisible(titleView, hasTitle);

            ViewBindingAdapters.setVisible(subtitleView, basicThemeSelection);

        }

        // Bit 4 from setFontItem, or a full pass, restyles both text views; a new view model does
        // not, since 16 & 0x24 = 0.
        if ((dirtyFlags & 0x24L) != 0L) {

            ViewBindingAdapters.setFont(this.titleView, font);

            ViewBindingAdapters.setFont(this.subtitleView, font);

        }

        if ((dirtyFlags & 0x31L) != 0L) {

            ViewBindingAdapters.setVisible(progressBar, load);

        }

    }

    @Override
    public final void setViewModel(ThemeViewModel viewModel) {
        this.mModel = viewModel;
        synchronized (this) {
            // Bit 16 passes 0x33, 0x31 and 0x32, so a new view model re-registers both LiveData
            // values and refreshes the title, the subtitle and the progress bar.
            mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(27);
        requestRebind();
    }

    @Override
    public final void setFontItem(Font.Item fontItem) {
        this.mFont = fontItem;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(21);
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId) {
        ThemeStoreActivity.EventHandler listener = mListener;
        // With no listener set, the back click does nothing.
        boolean listenerNonNull = listener != null;
        if (listenerNonNull) {
            // the handler's owning activity
            listener.getActivity().onBackPressed();
        }
    }

    @Override
    public final void setListener(ThemeStoreActivity.EventHandler listener) {
        this.mListener = listener;
        synchronized (this) {
            // No block in executeBindings tests bit 8. The listener is used only in onClick.
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }

}
