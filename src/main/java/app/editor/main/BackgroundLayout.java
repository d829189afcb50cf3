package app.editor.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.glide.GlideRequest;
import app.glide.GlideRequests;
import app.image.ImageLoader;
import app.ui.ComposeExtensionsKt;
import app.util.ViewExtensionsKt;

import com.bumptech.glide.RequestBuilder;
import com.obdarel.sosonote.data.source.model.BackgroundImage;
import com.obdarel.sosonote.data.source.model.Offset;

import kotlin.jvm.internal.Intrinsics;

/**
 * Sized for a ConstraintLayout parent: width comes from constraints, height from the image.
 * Offsets move the whole layout, not only the image inside it.
 */
@SuppressLint("ViewConstructor")
public final class BackgroundLayout extends ConstraintLayout {
    public BackgroundImage image;
    
    public final boolean fillWidth;
    
    public BackgroundLayout(Context context, boolean fillWidth) {
        super(context, null, 0);
        this.fillWidth = fillWidth;
        setLayoutParams(new ConstraintLayout.LayoutParams(
            LayoutParams.MATCH_CONSTRAINT,
            LayoutParams.WRAP_CONTENT
        ));
    }
    
    public final BackgroundImage getImage() {
        return this.image;
    }
    
    /**
     * Passing null clears the background. Any other value replaces earlier content, so at most one
     * ImageView is ever a child.
     */
    public final void setImage(BackgroundImage image2) {
        this.image = image2;
        // Dropped first so repeated calls do not stack image views.
        removeAllViews();
        BackgroundImage image3 = this.image;
        if (image3 != null) {
            ImageView target = new ImageView(getContext());
            target.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            // Every ImageView gets a generated id, as ConstraintLayout needs ids on children to
            // resolve constraints.
            target.setId(View.generateViewId());
            addView(target);
            String url = image3.getUrl();
            GlideRequests requests = ImageLoader.with(target.getContext());
            Comparable model = url != null ? ComposeExtensionsKt.toImageModel(url) : null;
            RequestBuilder builder = requests.p();
            builder.J(model);
            // Load at the original size
            GlideRequest request = ((GlideRequest) builder).override(Integer.MIN_VALUE, Integer.MIN_VALUE);
            request.N(new ImageSizeListener(target, this));
            request.into(target);
            // Translation is applied only when an offset is present. Both axes are converted with
            // toPx before use.
            Offset offset = image3.getOffset();
            if (offset != null) {
                int x = offset.getX();
                Context context = getContext();
                Intrinsics.e(context, "this@BackgroundLayout.context");
                int footerTranslationX = ViewExtensionsKt.toPx(x, context, 1);
                int y = offset.getY();
                Context context1 = getContext();
                Intrinsics.e(context1, "this@BackgroundLayout.context");
                int footerTranslationY = ViewExtensionsKt.toPx(y, context1, 1);
                setTranslationX(footerTranslationX);
                setTranslationY(footerTranslationY);
            }
        }
    }
}
