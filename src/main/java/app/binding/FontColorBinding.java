/*
 * Defines an abstract binding base that keeps the title and subtitle text views given to its
 * constructor and holds public, mutable bindable values. Every setter is abstract, so how those
 * values reach the views is left to a concrete subclass.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.obdarel.sosonote.data.source.model.FontColor;

public abstract class FontColorBinding extends ViewDataBinding {
    public FontColorBinding(Object _bindingComponent, View _root, TextView titleView, TextView subtitleView) {
        super(0, _root, _bindingComponent);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    // Fields
    public final TextView titleView;
    public final TextView subtitleView;

    // Bindables
    public boolean enabled;
    public FontColor fontColor;
    public View.OnTouchListener touchListener;
    public String headlineText;
    public String captionText;

    public abstract void setEnabled();

    public abstract void setFontColor(FontColor fontColor);

    public abstract void setTouchListener(View.OnTouchListener touchListener);

    public abstract void setHeadlineText(String headlineText);

    public abstract void setCaptionText(String captionText);
}
