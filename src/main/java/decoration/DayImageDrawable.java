package decoration;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.signature.ObjectKey;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * A calendar day's image from a url, drawn as the largest square centred in the day's bounds. Each
 * url is loaded once; until it arrives nothing is drawn, and on arrival the attached calendar
 * redraws its decorators. The calendar copies a decoration's drawable for every day through its
 * ConstantState, which calls copy().
 */
public class DayImageDrawable extends Drawable {

    private static final Map<String, Drawable> images = new HashMap<>();
    private static final Set<String> requested = new HashSet<>();
    private static WeakReference<MaterialCalendarView> calendar = new WeakReference<>(null);

    public final String url;
    public final String cacheKey;

    public DayImageDrawable(String url, String cacheKey) {
        this.url = url;
        this.cacheKey = cacheKey;
    }

    /** The calendar whose decorators are redrawn when an image arrives; it also gives Glide its context. */
    public static void attach(MaterialCalendarView calendarView) {
        calendar = new WeakReference<>(calendarView);
    }

    /** The loaded image, or null while it loads or without a url. The first call starts the load. */
    public final Drawable image() {
        if (url == null) {
            return null;
        }
        String key = cacheKey != null ? cacheKey : url;
        Drawable image = images.get(key);
        MaterialCalendarView calendarView = calendar.get();
        if (image == null && calendarView != null && requested.add(key)) {
            Glide.with(calendarView.getContext().getApplicationContext()).load(url).signature(new ObjectKey(key))
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        images.put(key, resource);
                        MaterialCalendarView view = calendar.get();
                        if (view != null) {
                            view.post(view::invalidateDecorators);
                        }
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                    }
                });
        }
        return image;
    }

    @Override
    public void draw(Canvas canvas) {
        Drawable image = image();
        if (image == null) {
            return;
        }
        Rect bounds = getBounds();
        int half = Math.min(bounds.width(), bounds.height()) / 2;
        image.setBounds(bounds.centerX() - half, bounds.centerY() - half, bounds.centerX() + half, bounds.centerY() + half);
        image.draw(canvas);
    }

    /** The drawable one day gets from this decoration. */
    protected Drawable copy() {
        return new DayImageDrawable(url, cacheKey);
    }

    @Override
    public ConstantState getConstantState() {
        return new ConstantState() {
            @Override
            public Drawable newDrawable() {
                return copy();
            }

            @Override
            public int getChangingConfigurations() {
                return 0;
            }
        };
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
