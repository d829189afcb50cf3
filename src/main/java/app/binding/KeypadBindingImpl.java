/*
 * Concrete keypad binding that turns setter calls into view updates through a dirty-bit word.
 * setListener sets bit 1, setResource sets bit 2 and invalidateAll sets bit 4, and each then
 * requests a rebind. executeBindings takes and clears the bits under the object lock. It then
 * applies the listener to all eleven keys, and the theme font and body color to key2 through key11
 * and to the empty view's tint. On a full pass only, it also sets the digits 0 to 9 and the empty
 * view's image.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import bindingadapters.ViewBindingAdapters;
import com.obdarel.sosonote.data.source.model.Color;
import com.obdarel.sosonote.data.source.model.Font;
import com.obdarel.sosonote.data.source.model.FontColor;
import com.obdarel.sosonote.data.source.model.ThemeResource;
import com.obdarel.sosonote.presentation.view.password.KeyView;
import com.obdarel.sosonote.pro.R;
import password.PasswordKeyListener;
import app.theme.ResourcePath;

public final class KeypadBindingImpl extends KeypadBinding {

    /**
     * Starts with all bits set; the constructor's invalidateAll then narrows it to 4, which still
     * reaches every block in executeBindings.
     */
    public long mDirtyFlags = -1L;

    public final ImageView emptyView;

    public static final SparseIntArray sSparseIntArray;

    static {

        sSparseIntArray = new SparseIntArray();

        sSparseIntArray.put(R.id.emptyView, 13);

    }

    public KeypadBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and returns an array of 14 slots, which the private
        // constructor casts into the key views and the empty view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sSparseIntArray));
    }

    private KeypadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // The slot order is not the key order: key1 comes from slot 11, key2 from slot 10, and
        // key3 to key11 from slots 1 to 9.
        super(bindingComponent, root
                , (KeyView) bindings[11]
                , (KeyView) bindings[10]
                , (KeyView) bindings[1]
                , (KeyView) bindings[2]
                , (KeyView) bindings[3]
                , (KeyView) bindings[4]
                , (KeyView) bindings[5]
                , (KeyView) bindings[6]
                , (KeyView) bindings[7]
                , (KeyView) bindings[8]
                , (KeyView) bindings[9]
        );

        // Clears the tag that mapBindings used to find each bound view.
        key1.setTag(null);

        key2.setTag(null);

        key3.setTag(null);

        key4.setTag(null);

        key5.setTag(null);

        key6.setTag(null);

        key7.setTag(null);

        key8.setTag(null);

        key9.setTag(null);

        key10.setTag(null);

        key11.setTag(null);

        ((ConstraintLayout) bindings[0]).setTag(null);

        emptyView = (ImageView) bindings[12];
        emptyView.setTag(null);

        // Stores this binding on the root under R.id.dataBinding, where data binding's lookup from
        // a view to its binding reads it.
        root.setTag(R.id.dataBinding, this);

        invalidateAll();

    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 4 alone satisfies the 0x5, 0x6 and 0x4 tests,
            // which makes any pending bits redundant.
            mDirtyFlags = 4L;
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

        // No observable fields are tracked, so no field change ever triggers a rebind.
        switch (localFieldId) {

            default:

                return false;

        }

    }

    @Override
    public final void setResource(ThemeResource theme) {

        this.mTheme = theme;

        synchronized (this) {
            // Bit 2 reaches only the 0x6 blocks: for flags 2, 2 & 5 = 0 and 2 & 4 = 0, so only
            // fonts and colors are reapplied.
            mDirtyFlags |= 2L;
        }

        notifyPropertyChanged(20);

        requestRebind();

    }

    @Override
    public final void executeBindings() {

        long dirtyFlags;

        // Copying and zeroing under the lock means a setter that runs during this pass sets a
        // fresh bit, which the next pass picks up instead of losing.
        synchronized (this) {

            dirtyFlags = this.mDirtyFlags;

            this.mDirtyFlags = 0L;

        }

        KeyView.KeyClickListener listener = this.mListener;

        String emptyImgPath = null;

        Font.Item font = null;

        ThemeResource theme = this.mTheme;

        String fontColorBody = null;

        if ((dirtyFlags & 0x5L) != 0L) {

            key1.setKeyClick(listener);

            key2.setKeyClick(listener);

            key3.setKeyClick(listener);

            key4.setKeyClick(listener);

            key5.setKeyClick(listener);

            key6.setKeyClick(listener);

            key7.setKeyClick(listener);

            key8.setKeyClick(listener);

            key9.setKeyClick(listener);

            key10.setKeyClick(listener);

            key11.setKeyClick(listener);

        }

        if ((dirtyFlags & 0x6L) != 0L) {

            Font fonts = null;

            Color colors = null;

            // Each link of the theme, fonts or colors, font color and body chain may be null; a
            // missing link leaves font or fontColorBody null, and that null is still pushed to the
            // keys.
            if (theme != null) {

                fonts = theme.getFonts();

                colors = theme.getColors();

            }

            if (fonts != null) {

                font = fonts.getMiddletext();

            }

            if (colors != null) {

                FontColor fontColor = colors.getFont();

                if (fontColor != null) {

                    fontColorBody = fontColor.getBody();

                }

            }

        }

        if ((dirtyFlags & 0x4L) != 0L) {

            emptyImgPath = ResourcePath.DrawableResource.ImgPasswordDelete.instance.path;

        }

        if ((dirtyFlags & 0x6L) != 0L) {

            // key1 receives only the listener; it gets no font, color or digit in this method.
            this.key2.setFont(font);

            this.key2.setFontColor(fontColorBody);

            this.key3.setFont(font);

            this.key3.setFontColor(fontColorBody);

            this.key4.setFont(font);

            this.key4.setFontColor(fontColorBody);

            this.key5.setFont(font);

            this.key5.setFontColor(fontColorBody);

            this.key6.setFont(font);

            this.key6.setFontColor(fontColorBody);

            this.key7.setFont(font);

            this.key7.setFontColor(fontColorBody);

            this.key8.setFont(font);

            this.key8.setFontColor(fontColorBody);

            this.key9.setFont(font);

            this.key9.setFontColor(fontColorBody);

            this.key10.setFont(font);

            this.key10.setFontColor(fontColorBody);

            this.key11.setFont(font);

            this.key11.setFontColor(fontColorBody);

            ViewBindingAdapters.setImageTint(this.emptyView, fontColorBody);

        }

        if ((dirtyFlags & 0x4L) != 0L) {

            // The digits are offset by one from the key names: key2 shows 0 and key11 shows 9.
            this.key2.setDigit(0);

            this.key3.setDigit(1);

            this.key4.setDigit(2);

            this.key5.setDigit(3);

            this.key6.setDigit(4);

            this.key7.setDigit(5);

            this.key8.setDigit(6);

            this.key9.setDigit(7);

            this.key10.setDigit(8);

            this.key11.setDigit(9);

            ViewBindingAdapters.loadImage(this.emptyView, emptyImgPath, null, null, false, false);

        }

    }

    @Override
    public final void setListener(PasswordKeyListener listener) {

        this.mListener = listener;

        synchronized (this) {
            // Bit 1 reaches only the 0x5 block, so a new listener is applied to all eleven keys
            // without touching fonts or digits.
            mDirtyFlags |= 1L;
        }

        notifyPropertyChanged(11);

        requestRebind();

    }

}
