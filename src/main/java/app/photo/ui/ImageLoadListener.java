package app.photo.ui;

import android.graphics.Bitmap;

import k1.r_2;

/**
 * Both callbacks always return false. Only the failure callback acts, and only when the exception
 * is non-null.
 */
public final class ImageLoadListener implements a2.d_2<Bitmap> {

    @Override
    public final boolean a(final Bitmap resource) {
        return false;
    }

    @Override
    public final boolean b(final r_2 exception) {
        if(exception != null) {
            d5.d_2.a().b(exception);
        }

        return false;
    }
}
