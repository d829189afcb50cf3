package bindingadapters;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.obdarel.sosonote.data.source.model.BackgroundImage;
import com.obdarel.sosonote.data.source.model.Font;
import com.obdarel.sosonote.domain.model.Emoji;
import com.obdarel.sosonote.data.source.model.Offset;
import com.obdarel.sosonote.data.source.model.ViewGravity;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.List;

import util.FontFilesKt;
import util.UrlUtils;

/**
 * The app's binding adapters: text, colours, fonts, visibility and image loading for the bound
 * views. Colour strings are "#RRGGBB" or "#AARRGGBB"; a null value leaves the view as it is.
 */
public final class ViewBindingAdapters {

    private static final String ASSET_PREFIX = "file:///android_asset/";

    private ViewBindingAdapters() {
    }

    public static void setText(TextView view, CharSequence text) {
        // Setting the same text again would restart layout and move the cursor, so it is skipped.
        CharSequence old = view.getText();
        if (text == old || (text != null && text.toString().equals(old.toString()))) {
            return;
        }
        view.setText(text);
    }

    public static void setTextColor(TextView view, String color) {
        if (color != null) {
            view.setTextColor(Color.parseColor(color));
        }
    }

    public static void setBackgroundColor(View view, String color) {
        if (color != null) {
            view.setBackgroundColor(Color.parseColor(color));
        }
    }

    public static void setImageTint(ImageView view, String color) {
        if (color != null) {
            view.setImageTintList(ColorStateList.valueOf(Color.parseColor(color)));
        }
    }

    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * The font's size is in sp. Its typeface comes from the app's assets when the url points
     * there, else from the downloaded file in files/fonts; a font that cannot be read keeps the
     * current typeface.
     */
    public static void setFont(TextView view, Font.Item font) {
        if (font == null) {
            return;
        }
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, font.getSize());
        Typeface typeface = typefaceOf(view.getContext(), font);
        if (typeface != null) {
            view.setTypeface(typeface);
        }
    }

    /** The font's typeface, from the assets or from files/fonts; null when it cannot be read. */
    public static Typeface typefaceOf(android.content.Context context, Font.Item font) {
        String url = font.getUrl();
        if (url != null && url.startsWith(ASSET_PREFIX)) {
            try {
                return Typeface.createFromAsset(context.getAssets(), url.substring(ASSET_PREFIX.length()));
            } catch (RuntimeException unreadable) {
                // The font asset is missing or broken.
            }
        } else if (url != null) {
            // A downloaded font is kept in files/fonts under the last part of its url.
            java.io.File file = FontFilesKt.fontFile(context, UrlUtils.getNameFromUrl(url));
            if (file != null) {
                try {
                    return Typeface.createFromFile(file);
                } catch (RuntimeException unreadable) {
                    // The font file is broken.
                }
            }
        }
        return null;
    }

    /** Shows the emoji's image and marks the view selected, for a state-list background to show. */
    public static void bindEmoji(ImageView view, Emoji emoji, boolean selected) {
        if (emoji == null) {
            Glide.with(view).clear(view);
            view.setImageDrawable(null);
            return;
        }
        loadImage(view, emoji.getUrl(), null, null, false, false);
        view.setSelected(selected);
    }

    /**
     * Loads an image url (http, file or android.resource) into the view. centerCrop crops the
     * image to the view; dontAnimate shows it without the fade.
     */
    public static void loadImage(ImageView view, String url, Drawable placeholder, Drawable error, boolean centerCrop, boolean dontAnimate) {
        RequestBuilder<Drawable> request = Glide.with(view).load(url).placeholder(placeholder).error(error);
        if (centerCrop) {
            request = request.centerCrop();
        }
        if (dontAnimate) {
            request = request.dontAnimate();
        }
        request.into(view);
    }

    /** Tints the view's background drawable, such as a section's rounded card. */
    public static void setBackgroundTint(View view, String color) {
        if (color != null) {
            view.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(color)));
        }
    }

    /** Hides the view (GONE) or shows it, fading over the duration in ms; 0 switches at once. */
    public static void setHidden(View view, boolean hidden, long duration) {
        if (duration <= 0) {
            view.setVisibility(hidden ? View.GONE : View.VISIBLE);
            return;
        }
        view.setVisibility(View.VISIBLE);
        view.animate().alpha(hidden ? 0f : 1f).setDuration(duration)
                .withEndAction(() -> view.setVisibility(hidden ? View.GONE : View.VISIBLE));
    }

    /**
     * Runs the listener once per tap: when the finger is lifted. The view takes the whole gesture,
     * so the lift reaches it; a scroll that takes the gesture over cancels the tap.
     */
    public static void setOnTouch(View view, View.OnTouchListener listener) {
        if (listener == null) {
            view.setOnTouchListener(null);
            return;
        }
        view.setOnTouchListener((v, event) -> {
            if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                listener.onTouch(v, event);
            }
            return true;
        });
    }

    /** Fills the view with the image repeated in both directions. */
    public static void setPattern(ImageView view, String url) {
        if (url == null) {
            return;
        }
        view.setScaleType(ImageView.ScaleType.FIT_XY);
        Glide.with(view).asBitmap().load(url).into(new CustomViewTarget<ImageView, Bitmap>(view) {
            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                BitmapDrawable tiles = new BitmapDrawable(view.getResources(), bitmap);
                tiles.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                view.setImageDrawable(tiles);
            }

            @Override
            protected void onResourceCleared(Drawable placeholder) {
                view.setImageDrawable(placeholder);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                view.setImageDrawable(errorDrawable);
            }
        });
    }

    private static final String DECORATION_TAG = "theme_decoration";

    /**
     * Lays the theme's header images along the top of the layout and its footer images along the
     * bottom, behind its other views; each sits left, centre or right by its gravity and is moved
     * by its offset (dp). The images of an earlier call are removed first.
     */
    public static void setDecorations(ConstraintLayout layout, List<BackgroundImage> headerForeground, List<BackgroundImage> headerBackground, List<BackgroundImage> footerForeground, List<BackgroundImage> footerBackground) {
        for (int i = layout.getChildCount() - 1; i >= 0; i--) {
            if (DECORATION_TAG.equals(layout.getChildAt(i).getTag())) {
                layout.removeViewAt(i);
            }
        }
        int index = 0;
        index = addDecorations(layout, headerBackground, true, index);
        index = addDecorations(layout, headerForeground, true, index);
        index = addDecorations(layout, footerBackground, false, index);
        addDecorations(layout, footerForeground, false, index);
    }

    private static int addDecorations(ConstraintLayout layout, List<BackgroundImage> images, boolean top, int index) {
        if (images == null) {
            return index;
        }
        float density = layout.getResources().getDisplayMetrics().density;
        for (BackgroundImage image : images) {
            ImageView view = new ImageView(layout.getContext());
            view.setTag(DECORATION_TAG);
            view.setAdjustViewBounds(true);
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (top) {
                params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            } else {
                params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            }
            if (image.getGravity() != ViewGravity.RIGHT) {
                params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
            }
            if (image.getGravity() != ViewGravity.LEFT) {
                params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
            }
            Offset offset = image.getOffset();
            if (offset != null) {
                view.setTranslationX(offset.getX() * density);
                view.setTranslationY(offset.getY() * density);
            }
            layout.addView(view, index++, params);
            loadImage(view, image.getUrl(), null, null, false, false);
        }
        return index;
    }
}
