/*
 * Glide listener for bitmap loads that reports failures to Firebase Crashlytics and otherwise
 * leaves Glide's normal handling alone.
 */
package app.photo.ui;

import android.graphics.Bitmap;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class ImageLoadListener implements RequestListener<Bitmap> {

    @Override
    public final boolean onResourceReady(final Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
        // Returning false lets Glide put the bitmap into the target as usual.
        return false;
    }

    @Override
    public final boolean onLoadFailed(final GlideException exception, Object model, Target<Bitmap> target, boolean isFirstResource) {
        // Glide may pass a null exception, so only a present one is recorded; returning false
        // still lets Glide apply its own error handling to the target.
        if(exception != null) {
            FirebaseCrashlytics.getInstance().recordException(exception);
        }

        return false;
    }
}
