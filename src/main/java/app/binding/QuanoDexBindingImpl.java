/*
 * Pushes three LiveData values from an EmojiSettingsViewModel into views. The emoji's URL goes
 * into an image, the theme name into a title, and the theme resource into the toolbar and, through
 * its keypad background color, the pager background. setViewModel marks bit 3, and each LiveData
 * change arrives through onFieldChange, which maps the registration slot to bits 0 to 2.
 * executeBindings then reads and re-registers only the LiveData whose own bit, or the view model
 * or full-rebind bit, is set, and updates only the matching views. A null anywhere in a read chain
 * yields a null or false value.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager.widget.ViewPager;

import androidx.appcompat.content.res.AppCompatResources;
import bindingadapters.ViewBindingAdapters;
import app.viewmodel.EmojiSettingsViewModel;

import com.obdarel.sosonote.data.source.model.Color;
import com.obdarel.sosonote.data.source.model.KeypadColor;
import com.obdarel.sosonote.data.source.model.ThemeResource;
import com.obdarel.sosonote.domain.model.Emoji;
import com.obdarel.sosonote.presentation.view.quanodex.QuanoDexToolbarLayout;
import com.obdarel.sosonote.pro.R;

public final class QuanoDexBindingImpl extends QuanoDexBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // previewLayout has no binding expressions; it is found by id into slot 5 so the base
        // class can expose it.
        sViewsWithIds.put(R.id.previewLayout, 5);
    }
    // bits: 0 viewModel.themeResource, 1 viewModel.emoji, 2 viewModel.themeName, 3 viewModel, 4 rebind all
    public long dirtyFlags;

    public QuanoDexBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private QuanoDexBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root, slots 1 to 4 are tagged views, and slot 5 is the id-mapped preview
        // layout.
        super(bindingComponent, root, (ImageView) bindings[1], (TextView) bindings[2], (ConstraintLayout) bindings[5], (QuanoDexToolbarLayout) bindings[3], (ViewPager) bindings[4]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.emojiImageView.setTag(null);
        this.titleTextView.setTag(null);
        this.toolbarLayout.setTag(null);
        this.themePager.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x10 sits inside every read mask below (0x19, 0x1a and 0x1c), so the first pass
                // reads and registers all three LiveData.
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
    public void setViewModel(EmojiSettingsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 3 is also in every mask, so a new view model re-reads all three LiveData and
            // moves each registration to the new model's instances.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings: 0 is
        // the theme resource, 1 the emoji and 2 the theme name. Returning true tells the base
        // class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelThemeResource((LiveData<ThemeResource>) object, fieldId);
            case 1 :
                return onChangeViewModelEmoji((LiveData<Emoji>) object, fieldId);
            case 2 :
                return onChangeViewModelThemeName((LiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelThemeResource(LiveData<ThemeResource> ViewModelThemeResource, int fieldId) {
        // fieldId 0 signals a change of the whole value; any other id is ignored and returns
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmoji(LiveData<Emoji> ViewModelEmoji, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelThemeName(LiveData<String> ViewModelThemeName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and cleared under the lock, so a bit set by a LiveData change during this pass
            // stays for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Emoji viewModelEmojiValue = null;
        MutableLiveData<ThemeResource> viewModelThemeResource = null;
        java.lang.String viewModelEmojiUrl = null;
        EmojiSettingsViewModel viewModel = this.viewModel;
        java.lang.String viewModelThemeNameValue = null;
        boolean viewModelEmojiNotNull = false;
        java.lang.String keypadBackground = null;
        MutableLiveData<Emoji> viewModelEmoji = null;
        ThemeResource viewModelThemeResourceValue = null;
        MutableLiveData<java.lang.String> viewModelThemeName = null;
        KeypadColor viewModelThemeResourceValueColorsKeypad = null;
        Color viewModelThemeResourceValueColors = null;
        boolean viewModelThemeNameValueNotNull = false;

        // 0x1f is the union of all five bits; with none set, no value is read.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is bits 0, 3 and 4: a theme resource change, a new view model or a full rebind.
            if ((dirtyFlags & 0x19L) != 0) {
                    // read viewModel.themeResource
                    viewModelThemeResource = viewModel != null ? viewModel.themeResource : null;
                    // Called even with null, so the slot follows whatever LiveData the current
                    // model holds, and later changes reach onFieldChange with localFieldId 0.
                    updateLiveDataRegistration(0, viewModelThemeResource);


                    if (viewModelThemeResource != null) {
                        // read viewModel.themeResource value
                        viewModelThemeResourceValue = viewModelThemeResource.getValue();
                    }


                    if ((viewModelThemeResourceValue) != null) {
                        // read viewModel.themeResource value .getColors()
                        viewModelThemeResourceValueColors = viewModelThemeResourceValue.getColors();
                    }


                    if ((viewModelThemeResourceValueColors) != null) {
                        // read viewModel.themeResource value .getColors().getKeypad()
                        viewModelThemeResourceValueColorsKeypad = viewModelThemeResourceValueColors.getKeypad();
                    }


                    // Example: a theme resource whose colors have no keypad leaves
                    // keypadBackground null, and that null is then passed to setBackgroundColor.
                    if ((viewModelThemeResourceValueColorsKeypad) != null) {
                        // read viewModel.themeResource value .getColors().getKeypad().getBackground()
                        keypadBackground = viewModelThemeResourceValueColorsKeypad.getBackground();
                    }
            }
            // 0x1a is bits 1, 3 and 4: an emoji change, a new view model or a full rebind.
            if ((dirtyFlags & 0x1aL) != 0) {
                    // read viewModel.emoji
                    viewModelEmoji = viewModel != null ? viewModel.emoji : null;
                    updateLiveDataRegistration(1, viewModelEmoji);


                    if (viewModelEmoji != null) {
                        // read viewModel.emoji value
                        viewModelEmojiValue = viewModelEmoji.getValue();
                    }


                    // Drives visibility: a missing emoji hides the image and leaves the URL null.
                    viewModelEmojiNotNull = (viewModelEmojiValue) != (null);


                    if(viewModelEmojiNotNull) {
                        // read viewModel.emoji value .getUrl()
                        viewModelEmojiUrl = viewModelEmojiValue.getUrl();
                    }
            }
            // 0x1c is bits 2, 3 and 4: a theme name change, a new view model or a full rebind.
            if ((dirtyFlags & 0x1cL) != 0) {
                    // read viewModel.themeName
                    viewModelThemeName = viewModel != null ? viewModel.themeName : null;
                    updateLiveDataRegistration(2, viewModelThemeName);


                    if (viewModelThemeName != null) {
                        // read viewModel.themeName value
                        viewModelThemeNameValue = viewModelThemeName.getValue();
                    }


                    // A null name hides the title as well as clearing its text.
                    viewModelThemeNameValueNotNull = (viewModelThemeNameValue) != (null);
            }
        }

        // The write masks match the read masks above, so each view is updated exactly when its
        // values were just read.
        if ((dirtyFlags & 0x1aL) != 0) {
            ViewBindingAdapters.setVisible(this.emojiImageView, viewModelEmojiNotNull);
            // The drawable from R.drawable.img_daymoji_failed is resolved from the image view's
            // context on each emoji update.
            ViewBindingAdapters.loadImage(this.emojiImageView, viewModelEmojiUrl, null, AppCompatResources.getDrawable(this.emojiImageView.getContext(), R.drawable.img_daymoji_failed), false, true);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            ViewBindingAdapters.setText(this.titleTextView, viewModelThemeNameValue);
            ViewBindingAdapters.setVisible(this.titleTextView, viewModelThemeNameValueNotNull);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The toolbar receives the whole theme resource value, possibly null, while the pager
            // gets only the keypad background string.
            this.toolbarLayout.setTheme(viewModelThemeResourceValue);
            ViewBindingAdapters.setBackgroundColor(this.themePager, keypadBackground);
        }
    }
}
