/*
 * Draws a thin vertical divider image between toolbar tools and tints it from the theme. Its size
 * is fixed in dp while its margins come from the caller in pixels.
 */
package editor.toolbar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import util.Dimensions;

import app.editor.main.ThemeApplicable;

import android.graphics.Color;
import com.obdarel.sosonote.data.source.model.ThemeResource;

import bindingadapters.ViewBindingAdapters;

import app.theme.ResourcePath;

@SuppressLint("ViewConstructor")
public final class DividerView extends AppCompatImageView implements ThemeApplicable {

    public DividerView(int marginStart, Context context, int marginEnd) {
        super(context, null);
        // 2dp wide and 18dp tall, converted to pixels so the divider keeps its size across screen
        // densities.
        ViewGroup.MarginLayoutParams params =
                new FrameLayout.LayoutParams(Dimensions.dpToPx(2), Dimensions.dpToPx(18));
        params.setMarginStart(marginStart);
        params.setMarginEnd(marginEnd);
        setLayoutParams(params);
        // The image is untinted until applyTheme runs, since this view does not apply a default
        // color itself.
        ViewBindingAdapters.loadImage(this, ResourcePath.DrawableResource.ImgKeypadDivider.instance.path, null, null, false, false);
    }

    @Override
    public final void applyTheme(ThemeResource theme) {
        // Color.parseColor throws IllegalArgumentException if the theme's divider color string
        // cannot be parsed.
        setColorFilter(Color.parseColor(theme.getColors().getTool().getDivider()));
    }
}
