/*
 * Shows a theme's thumbnail and name. When the item is selected, it also shows one of two clip
 * overlays, chosen by whether the view model's ThemeStore reports a basic theme selection. The
 * setters for selected, theme and view model mark bits 1 to 3, and a themeStores LiveData change
 * arrives through onFieldChange as bit 0. executeBindings first turns the selected flag into extra
 * bits 5 to 8 and reads themeStores only for a selected item. It then toggles the two overlays,
 * loads their fixed images on a full rebind, and loads the thumbnail when the theme changes.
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
import app.theme.ResourcePath;
import app.viewmodel.ThemeViewModel;

import com.obdarel.sosonote.domain.model.SimpleTheme;
import com.obdarel.sosonote.presentation.model.ThemeStore;
import com.obdarel.sosonote.pro.R;

public final class ThemeSelectBindingImpl extends ThemeSelectBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The foreground film image has no bindings and is found by id into slot 4.
        sViewsWithIds.put(R.id.foregroundFilmImageView, 4);
    }
    // bits: 0 viewModel.themeStores, 1 selected, 2 theme, 3 viewModel, 4 rebind all,
    // 5/7 not selected, 6/8 selected
    public long dirtyFlags;

    public ThemeSelectBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ThemeSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is the background, slot 2 the border, slot 4 the id-mapped foreground and slot 1
        // the thumbnail.
        super(bindingComponent, root, (ImageView) bindings[3], (ImageView) bindings[2], (ImageView) bindings[4], (ImageView) bindings[1]);
        this.dirtyFlags = -1L;
        this.backgroundImageView.setTag(null);
        this.borderImageView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.thumbnailImageView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 4 sits in the masks 0x1b, 0x10 and 0x14, so the first pass sets visibility
                // and loads all three images.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setSelected(boolean Selected) {
        this.selected = Selected;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setTheme(SimpleTheme Theme) {
        this.theme = Theme;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setViewModel(ThemeViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, themeStores, is observed; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelThemeStores((LiveData<ThemeStore>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelThemeStores(LiveData<ThemeStore> ViewModelThemeStores, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Taken and cleared under the lock; the selection bits added below only touch this
            // local copy.
            this.dirtyFlags = 0;
        }
        boolean selected = this.selected;
        java.lang.String borderPathResToString = null;
        SimpleTheme theme = this.theme;
        java.lang.String backgroundPathResToString = null;
        ThemeViewModel viewModel = this.viewModel;
        java.lang.String themeThumbnail = null;
        boolean androidxDatabindingViewDataBindingSafeUnbox = false;
        boolean viewModelThemeStoresValueIsBasicThemeSelection = false;
        boolean androidxDatabindingViewDataBindingSafeUnbox1 = false;
        java.lang.String themeName = null;
        androidx.lifecycle.MutableLiveData<ThemeStore> viewModelThemeStores = null;
        ThemeStore viewModelThemeStoresValue = null;

        // 0x1b is bits 0, 1, 3 and 4, every input the overlay visibility depends on. Selected adds
        // bits 6 and 8, and unselected adds bits 5 and 7.
        if ((dirtyFlags & 0x1bL) != 0) {
            if(selected) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
            }
        }

        // Both clip paths are fixed, so they are read and loaded only on a full rebind.
        if ((dirtyFlags & 0x10L) != 0) {
            // path of the basic clip image
            backgroundPathResToString = ResourcePath.DrawableResource.ImgClipBasic.instance.path;
            // path of the heart clip image
            borderPathResToString = ResourcePath.DrawableResource.ImgClipHeart.instance.path;
        }
        // 0x14 is bits 2 and 4; a null theme leaves both the thumbnail and the name null.
        if ((dirtyFlags & 0x14L) != 0) {

                // read theme.getThumbnail()
                themeThumbnail = theme != null ? theme.getThumbnail() : null;
                // read theme.getName()
                themeName = theme != null ? theme.getName() : null;
        }
        // 0x140 holds only the selected bits, so themeStores is read and registered only for a
        // selected item; for an unselected one the registration is left as it was.
        if ((dirtyFlags & 0x140L) != 0) {
            // read viewModel.themeStores
            viewModelThemeStores = viewModel != null ? viewModel.themeStores : null;
            updateLiveDataRegistration(0, viewModelThemeStores);


            if (viewModelThemeStores != null) {
                // read viewModel.themeStores value
                viewModelThemeStoresValue = viewModelThemeStores.getValue();
            }


            if ((viewModelThemeStoresValue) != null) {
                // read viewModel.themeStores value .isBasicThemeSelection()
                viewModelThemeStoresValueIsBasicThemeSelection = viewModelThemeStoresValue.isBasicThemeSelection();
            }
            // Bit 8 is set whenever bit 6 is, so for a selected item this holds the negated
            // basic-selection flag.
            androidxDatabindingViewDataBindingSafeUnbox = (dirtyFlags & 0x100L) != 0 ? !viewModelThemeStoresValueIsBasicThemeSelection : false;
        }

        if ((dirtyFlags & 0x1bL) != 0) {
            // only a selected item shows which clip is chosen
            androidxDatabindingViewDataBindingSafeUnbox1 = ((selected) ? (viewModelThemeStoresValueIsBasicThemeSelection) : (false));
            androidxDatabindingViewDataBindingSafeUnbox = ((selected) ? (androidxDatabindingViewDataBindingSafeUnbox) : (false));
        }

        if ((dirtyFlags & 0x1bL) != 0) {
            // Example: selected with isBasicThemeSelection true shows the background and hides the
            // border. Selected with a null ThemeStore value gives false, so the border shows.
            // Unselected hides both.
            ViewBindingAdapters.setVisible(this.backgroundImageView, androidxDatabindingViewDataBindingSafeUnbox1);
            ViewBindingAdapters.setVisible(this.borderImageView, androidxDatabindingViewDataBindingSafeUnbox);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Both overlays load their images on a full rebind regardless of visibility; selection
            // only switches which one shows.
            ViewBindingAdapters.loadImage(this.backgroundImageView, backgroundPathResToString, null, null, false, false);
            ViewBindingAdapters.loadImage(this.borderImageView, borderPathResToString, null, null, false, false);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // The theme name becomes the thumbnail's content description.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.DONUT) { this.thumbnailImageView.setContentDescription(themeName);}
            ViewBindingAdapters.loadImage(this.thumbnailImageView, themeThumbnail, null, null, false, false);
        }
    }
}
