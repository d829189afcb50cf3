/*
 * Shows an optional background image as a ConstraintLayout. Setting an image clears the children,
 * adds one ImageView that fills the layout, and loads the image URL into it through Glide at the
 * source size, with an ImageSizeListener that gets both the ImageView and this layout. When the
 * image has an offset, the whole layout is then shifted by that offset after Dimensions.dpToPx
 * converts it. The fillWidth flag is set once at construction and is only stored here.
 */
package app.editor.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import android.graphics.drawable.Drawable;
import util.Dimensions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import com.bumptech.glide.RequestBuilder;
import com.obdarel.sosonote.data.source.model.BackgroundImage;
import com.obdarel.sosonote.data.source.model.Offset;

import kotlin.jvm.internal.Intrinsics;

@SuppressLint("ViewConstructor")
public final class BackgroundLayout extends ConstraintLayout {
    /**
     * Assigning this field directly skips the reload. Call setImage so the children and
     * translation follow the new value.
     */
    public BackgroundImage image;
    
    public final boolean fillWidth;
    
    public BackgroundLayout(Context context, boolean fillWidth) {
        super(context, null, 0);
        this.fillWidth = fillWidth;
        // MATCH_CONSTRAINT means the width comes from the constraints the parent places on this
        // view, while the height wraps the loaded image.
        setLayoutParams(new ConstraintLayout.LayoutParams(
            LayoutParams.MATCH_CONSTRAINT,
            LayoutParams.WRAP_CONTENT
        ));
    }
    
    public final BackgroundImage getImage() {
        return this.image;
    }
    
    public final void setImage(BackgroundImage image2) {
        this.image = image2;
        // Clearing first stops repeated calls from stacking ImageViews. A null image leaves the
        // layout with no children.
        removeAllViews();
        BackgroundImage image3 = this.image;
        if (image3 != null) {
            ImageView target = new ImageView(getContext());
            target.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            target.setId(View.generateViewId());
            addView(target);
            String url = image3.getUrl();
            RequestManager requests = Glide.with(target.getContext());
            String model = url;
            RequestBuilder<Drawable> builder = requests.asDrawable();
            builder.load(model);
            // Load at the original size
            RequestBuilder<Drawable> request = builder.override(Integer.MIN_VALUE, Integer.MIN_VALUE);
            // The listener gets both the target and this layout, so it can work with either once
            // Glide reports the loaded drawable.
            request.listener(new ImageSizeListener(target, this));
            request.into(target);
            Offset offset = image3.getOffset();
            // A null offset skips translation, so the layout keeps whatever translation it already
            // had.
            if (offset != null) {
                int x = offset.getX();
                Context context = getContext();
                Intrinsics.checkNotNullExpressionValue(context, "this@BackgroundLayout.context");
                int footerTranslationX = Dimensions.dpToPx(x);
                int y = offset.getY();
                Context context1 = getContext();
                Intrinsics.checkNotNullExpressionValue(context1, "this@BackgroundLayout.context");
                int footerTranslationY = Dimensions.dpToPx(y);
                // Translation moves where the layout is drawn without changing its measured size
                // or its place in the parent's layout pass.
                setTranslationX(footerTranslationX);
                setTranslationY(footerTranslationY);
            }
        }
    }
}
