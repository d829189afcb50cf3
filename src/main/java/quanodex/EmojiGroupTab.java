/*
 * A square toolbar tab, sized from tool_item_size, that stacks two images filling it: the keypad
 * picker image, hidden until the tab is selected, under the group's image. Clicks go to
 * clickListener, which can be set or replaced at any time. setUserSelected sets the view's
 * selected state and also shows or hides the picker image.
 */
package quanodex;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.ObjectKey;
import com.obdarel.sosonote.pro.R;

import bindingadapters.ViewBindingAdapters;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Toolbar tab of one emoji group: the group's image, with the theme's keypad picker image behind it
 * while the tab is the selected one. Built only in code with explicit margins.
 */
@SuppressLint("ViewConstructor")
public final class EmojiGroupTab extends FrameLayout {
    public final ImageView pickerImage;
    public final ImageView groupImage;

    public Function0<Unit> clickListener;

    public EmojiGroupTab(Context context, String url, String cacheKey, String keypadPickerUrl, int marginStart, int marginEnd) {
        super(context);
        int size = context.getResources().getDimensionPixelSize(R.dimen.tool_item_size);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size);
        params.setMarginStart(marginStart);
        params.setMarginEnd(marginEnd);
        setLayoutParams(params);
        // The listener is read on each click, so while it is null a tap does nothing.
        setOnClickListener(view -> {
            if (clickListener != null) {
                clickListener.invoke();
            }
        });
        pickerImage = new ImageView(context);
        pickerImage.setVisibility(View.GONE);
        addView(pickerImage, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setKeypadPickerImageUrl(keypadPickerUrl);
        // Added after the picker image, so it is drawn above it within the frame.
        groupImage = new ImageView(context);
        addView(groupImage, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The cacheKey signature keeps a cached image apart from a newer one at the same url. A
        // failed load shows the failed-emoji drawable.
        Glide.with(groupImage).load(url).signature(new ObjectKey(cacheKey)).error(R.drawable.img_daymoji_failed).into(groupImage);
    }

    public final void setKeypadPickerImageUrl(String url) {
        ViewBindingAdapters.loadImage(pickerImage, url, null, null, false, true);
    }

    public final void setClickListener(Function0<Unit> clickListener) {
        this.clickListener = clickListener;
    }

    /** Marks this tab as the one whose page shows. */
    public final void setUserSelected(boolean selected) {
        setSelected(selected);
        pickerImage.setVisibility(selected ? View.VISIBLE : View.GONE);
    }
}
