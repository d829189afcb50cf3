/*
 * Declares the base binding for a day title row built from the view_day_title layout. It holds the
 * title text, icon and divider views along with nullable emoji, calendar day and theme variables,
 * and leaves the three setters to a concrete subclass that maps each value onto those views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obdarel.sosonote.pro.R;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.obdarel.sosonote.data.source.model.ThemeResource;
import com.obdarel.sosonote.domain.model.Emoji;

public abstract class ThemeEmojiBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAG;

    @Nullable
    public Emoji mEmoji;
    @Nullable
    public CalendarDay mDay;
    @Nullable
    public ThemeResource mTheme;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final View dividerView;

    static {
        DEFAULT_FLAG = 0;
    }

    public ThemeEmojiBinding(Object bindingComponent, View root, TextView titleView, ImageView iconView, View dividerView) {
        super(0, root, bindingComponent);
        this.titleView = titleView;
        this.iconView = iconView;
        this.dividerView = dividerView;
    }

    /**
     * Abstract setters: the concrete binding decides how each value reaches the views.
     */
    public abstract void setDay(@Nullable CalendarDay Day);

    public abstract void setEmoji(@Nullable Emoji Emoji);

    public abstract void setTheme(@Nullable ThemeResource Theme);

    public static ThemeEmojiBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // inflateInternal inflates view_day_title into root, attaching it only when attachToRoot
        // is true.
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_day_title, root, attachToRoot, null);
    }

}
