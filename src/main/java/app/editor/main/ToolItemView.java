/*
 * Square tool button for the editor. It is a FrameLayout sized by tool_item_size with a start
 * margin, holding one centred ImageView that loads the empty keypad drawable, with
 * img_daymoji_failed as its failure image. Taps call the optional clickListener, and applyTheme
 * tints the icon with the theme's empty tool colour.
 */
package app.editor.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.theme.ResourcePath;
import bindingadapters.ViewBindingAdapters;

import android.graphics.Color;
import com.obdarel.sosonote.data.source.model.ThemeResource;
import com.obdarel.sosonote.pro.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

@SuppressLint("ViewConstructor")
public final class ToolItemView extends FrameLayout implements ThemeApplicable {
    public ImageView icon;
    
    /**
     * When this is null, a tap does nothing.
     */
    public Function0<Unit> clickListener;
    
    public ToolItemView(Context context, int margin) {
        super(context);
        int size = context.getResources().getDimensionPixelSize(R.dimen.tool_item_size);
        // Width and height both use tool_item_size. The end margin is 0, so the gap between
        // neighbours comes only from each item's start margin.
        FrameLayout.MarginLayoutParams layoutParams = new FrameLayout.LayoutParams(size, size);
        layoutParams.setMarginStart(margin);
        layoutParams.setMarginEnd(0);
        this.setLayoutParams(layoutParams);
        // The field is read at tap time, so a listener set after construction still takes effect.
        this.setOnClickListener(new OnClickListener() {
            @Override
            public final void onClick(View view) {
                Intrinsics.checkNotNullParameter(ToolItemView.this, "this$0");
                Function0<Unit> clickListener = ToolItemView.this.clickListener;
                if (clickListener != null) {
                    clickListener.invoke();
                }
            }
        });
        ImageView image = new ImageView(context);
        FrameLayout.LayoutParams imageParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        imageParams.gravity = Gravity.CENTER;
        image.setLayoutParams(imageParams);
        ViewBindingAdapters.loadImage(
            image,
            ResourcePath.DrawableResource.ImgKeypadEmpty.instance.path,
            null,
            context.getDrawable(R.drawable.img_daymoji_failed),
            false,
            false
        );
        this.icon = image;
        addView(image);
    }
    
    @Override
    public final void applyTheme(ThemeResource resource) {
        Intrinsics.checkNotNullParameter(resource, "theme");
        // parseColor throws IllegalArgumentException for strings it cannot read. A value such as
        // "#FF8800" becomes that colour and tints the icon through a colour filter.
        icon.setColorFilter(Color.parseColor(resource.getColors().getTool().getEmpty()));
    }
    
    public final Function0<Unit> getClickListener() {
        return this.clickListener;
    }
    
    public final void setClickListener(Function0<Unit> clickListener) {
        this.clickListener = clickListener;
    }
}
