/*
 * Binds one calendar day cell through fields inherited from ThemeEmojiBinding. The day becomes
 * "month/day" text, and the theme supplies the title font and color and the cell and divider
 * backgrounds. The emoji drives the icon and its visibility. Each setter stores its value in the
 * inherited field, ORs its bit and requests a rebind. executeBindings snapshots the bits, derives
 * all values first and then pushes them to the views in separate blocks.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import bindingadapters.ViewBindingAdapters;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.obdarel.sosonote.data.source.model.Color;
import com.obdarel.sosonote.data.source.model.Font;
import com.obdarel.sosonote.data.source.model.FontColor;
import com.obdarel.sosonote.data.source.model.KeypadColor;
import com.obdarel.sosonote.data.source.model.ThemeResource;
import com.obdarel.sosonote.domain.model.Emoji;
import com.obdarel.sosonote.pro.R;

/**
 * Binds one day cell. Flag bits are 1 for emoji, 2 for theme, 4 for day and 8 for a full rebind.
 * Each block in executeBindings tests its own bit together with 8.
 */
public final class QuanoDexItemBinding extends ThemeEmojiBinding {

    /**
     * Starts with every bit set, so the state is fully dirty even before the constructor's invalidateAll
     * call.
     */
    public long mDirtyFlags = -1L;

    public final ConstraintLayout rootLayout;

    public QuanoDexItemBinding(DataBindingComponent bindingComponent, View root) {
        // No id map is passed, so all four views are found by tag: the root in slot 0, the icon in
        // 1, the title in 2 and the divider in 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private QuanoDexItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        super(bindingComponent, root
                , (TextView) bindings[2]
                , (ImageView) bindings[1]
                , (View) bindings[3]
        );

        titleView.setTag(null);

        iconView.setTag(null);

        // Kept in its own field so that executeBindings can set the theme background color on it.
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);

        dividerView.setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. Bit 8 alone reaches all three blocks in executeBindings, for example
            // 8 & 0xC = 8.
            mDirtyFlags = 8L;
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
        return false;
    }

    @Override
    public final void executeBindings() {

        long dirtyFlags;

        synchronized (this) {

            dirtyFlags = this.mDirtyFlags;

            this.mDirtyFlags = 0L;

        }

        CalendarDay day = this.mDay;

        String dayString = null;

        ThemeResource themeResource = this.mTheme;

        String backgroundColor = null;

        Font.Item font = null;

        FontColor fontColor = null;

        String fontColorBody = null;

        Emoji emoji = this.mEmoji;

        String keypadColorLine = null;

        // Computed only when bit 1 or 8 is set; otherwise it stays false, but then the 0x9 block
        // that reads it is skipped too. Example: flags 2 gives 2 & 9 = 0.
        boolean emojiVisible = (dirtyFlags & 9L) != 0L && emoji != null;

        if ((dirtyFlags & 0xAL) != 0L) {

            Font fonts = null;

            Color colors = null;

            // A null theme, fonts, colors, keypad color or font color leaves the matching value
            // null, and the adapters below still receive those nulls.
            if (themeResource != null) {

                fonts = themeResource.getFonts();

                colors = themeResource.getColors();

            }

            if (fonts != null) {

                font = fonts.getBody();

            }

            if (colors != null) {

                KeypadColor keypadColor = colors.getKeypad();
                backgroundColor = colors.getBackground();
                fontColor = colors.getFont();

                if (keypadColor != null) {

                    keypadColorLine = keypadColor.getLine();

                }

            }

            if (fontColor != null) {

                fontColorBody = fontColor.getBody();

            }

        }

        if ((dirtyFlags & 0xCL) != 0L) {

            short calendarDateDay;

            short calendarDateMonth;

            if (day != null) {

                // Example: a day whose getDay is 15 and getMonth is 2 yields 3/15, since one is
                // added to the month.
                calendarDateDay = (short) day.getDay();

                calendarDateMonth = (short) (day.getMonth() + 1);

            } else {

                calendarDateMonth = 0;

                calendarDateDay = 0;

            }

            // "month/day"; without a day both parts are 0
            dayString = (int) calendarDateMonth + "/" + calendarDateDay;
        }

        if ((dirtyFlags & 0xCL) != 0L) {

            ViewBindingAdapters.setText(titleView, dayString);

        }

        // The cell root takes the theme background color, and the divider takes the keypad line
        // color rather than a font color.
        if ((dirtyFlags & 0xAL) != 0L) {

            ViewBindingAdapters.setFont(titleView, font);

            ViewBindingAdapters.setTextColor(titleView, fontColorBody);

            ViewBindingAdapters.setBackgroundColor(rootLayout, backgroundColor);

            ViewBindingAdapters.setBackgroundColor(dividerView, keypadColorLine);

        }

        if ((dirtyFlags & 0x9L) != 0L) {

            // Visibility is set first, and bindEmoji is still called with the emoji when it is
            // null and the icon is hidden.
            ViewBindingAdapters.setVisible(iconView, emojiVisible);

            ViewBindingAdapters.bindEmoji(iconView, emoji, false);

        }

    }

    @Override
    public final void setDay(CalendarDay day) {
        this.mDay = day;
        synchronized (this) {
            // Bit 4 reaches only the 0xC blocks: 4 & 0xC = 4, while 4 & 0xA and 4 & 9 are both 0,
            // so only the title text changes.
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public final void setEmoji(Emoji emoji) {
        this.mEmoji = emoji;
        synchronized (this) {
            // Bit 1 reaches only the 0x9 block, which updates the icon without reapplying the
            // theme.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public final void setTheme(ThemeResource theme) {
        this.mTheme = theme;
        synchronized (this) {
            // Bit 2 reaches only the 0xA blocks, which restyle the font, the text color and both
            // backgrounds.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(20);
        requestRebind();
    }

}
