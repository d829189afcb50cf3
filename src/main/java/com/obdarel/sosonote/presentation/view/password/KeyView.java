/*
 * Implements a single keypad key that shows a digit centered and, while it is pressed, a
 * fingerprint image centered over it at a random tilt. Touches go through handleTouch. Down or
 * move reveals the image. Up reports the digit to KeyClickListener, or a bare release when there
 * is no digit, and then fades the image out over one second. Any other action hides the image at
 * once. The digit, font and font-color setters always store their value, but apply it to the digit
 * text only when it is non-null.
 */
package com.obdarel.sosonote.presentation.view.password;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import util.Dimensions;

import kotlin.jvm.internal.Intrinsics;

import com.obdarel.sosonote.data.source.model.Font;

import app.theme.ResourcePath;

import bindingadapters.ViewBindingAdapters;

import java.util.Random;


/**
 * The touch listener consumes every event itself without calling performClick, which is what this
 * lint suppression covers.
 */
@SuppressLint("ClickableViewAccessibility")
public final class KeyView extends FrameLayout {

    public interface KeyClickListener {
        void onKeyPressed(View view, int digit);

        void onKeyReleased(View view);
    }

    public final TextView digitView;
    public final ImageView keyImage;

    public KeyView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        Intrinsics.checkNotNullParameter(context, "context");

        // digits
        digitView = new TextView(context);
        digitView.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER
        ));

        // images
        keyImage = new ImageView(context);
        // The image is a fixed 50dp square, independent of the key's own size.
        keyImage.setLayoutParams(new FrameLayout.LayoutParams(
                Dimensions.dpToPx(50),
                Dimensions.dpToPx(50),
                Gravity.CENTER
        ));
        keyImage.setVisibility(View.GONE);

        // Loaded once at construction; the image stays GONE until the first touch.
        ViewBindingAdapters.loadImage(keyImage, ResourcePath.DrawableResource.ImgPasswordFingerprint.instance.path, null, null, false, false);

        addView(digitView);
        addView(keyImage);

        // Returning true consumes the whole gesture, so the MOVE and UP events keep arriving here.
        setOnTouchListener((view, event) -> {
            handleTouch(this, view, event);
            return true;
        });
    }

    // Shows the key image while touched; on release reports the digit, or a plain release when there is none.
    public static void handleTouch(KeyView keyView, View view, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP) {
            Integer digit = keyView.digit;
            // handled stays false when the digit or the listener is null, so a key with no digit
            // reports onKeyReleased instead; with no listener, neither callback fires.
            boolean handled = false;
            if (digit != null) {
                KeyClickListener listener = keyView.keyClick;
                if (listener != null) {
                    listener.onKeyPressed(view, digit);
                    handled = true;
                }
            }
            if (!handled) {
                KeyClickListener listener = keyView.keyClick;
                if (listener != null) {
                    listener.onKeyReleased(view);
                }
            }
            // withEndAction runs only if the fade completes, so the animate().cancel() on a new
            // press keeps the end action from hiding the freshly shown image.
            keyView.keyImage.animate().alpha(0.0F).setDuration(1000L)
                    .withEndAction(() -> keyView.keyImage.setVisibility(View.GONE));
            return;
        }
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            keyView.keyImage.animate().cancel();
            // Rotation and alpha are reset on every down or move because an interrupted fade can
            // leave alpha partway to 0.
            keyView.keyImage.setRotation(keyView.getRandomRotation());
            keyView.keyImage.setAlpha(1.0F);
            keyView.keyImage.setVisibility(View.VISIBLE);
        } else {
            keyView.keyImage.setVisibility(View.GONE);
        }
    }

    private float getRandomRotation() {
        Random random = new Random();
        // nextInt(30) gives 0 to 29 and the coin flip picks the sign, so the tilt ranges from -29
        // to 29 degrees; for example, 12 with true becomes -12.
        return random.nextInt(30) * (random.nextBoolean() ? -1 : 1);
    }

    public String fontColor;
    public Font.Item font;
    public Integer digit;
    public KeyClickListener keyClick;

    public final String getFontColor() {
        return fontColor;
    }

    public final Font.Item getFont() {
        return font;
    }

    public final Integer getDigit() {
        return digit;
    }

    public final KeyClickListener getKeyClick() {
        return keyClick;
    }

    public final void setDigit(Integer digit) {
        this.digit = digit;
        // A null digit is stored but leaves the previously displayed text on screen; the font and
        // color setters below follow the same rule.
        if (digit == null) {
            return;
        }
        digitView.setText(String.valueOf(digit));
    }

    public final void setFont(Font.Item item) {
        this.font = item;
        if (item == null) {
            return;
        }
        ViewBindingAdapters.setFont(digitView, item);
    }

    public final void setFontColor(String fontColor) {
        this.fontColor = fontColor;
        if (fontColor == null) {
            return;
        }
        ViewBindingAdapters.setTextColor(digitView, fontColor);
    }

    public final void setKeyClick(KeyClickListener listener) {
        keyClick = listener;
    }
}
