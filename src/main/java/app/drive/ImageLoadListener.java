/*
 * Counts the outcome of one image preload for its ImagePreloader. Each load, whether ready or
 * failed, raises the completed count once, and only ready loads also raise the success count. The
 * preloader is then asked to check whether all loads are done.
 */
package app.drive;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import timber.log.Timber;

public final class ImageLoadListener implements RequestListener<Drawable> {
   public final ImagePreloader owner;
   public final String imageUrl;

   public ImageLoadListener(ImagePreloader owner, String imageUrl) {
      this.owner = owner;
      this.imageUrl = imageUrl;
   }

   @Override
   public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
      Drawable drawable = (Drawable)resource;
      ImagePreloader preloader = this.owner;
      String url = this.imageUrl;
      preloader.completedCount.incrementAndGet();
      // Success is counted before the check, so the final callback sees it.
      preloader.successCount.incrementAndGet();
      Timber.d("Image Cache Ready: " + url);
      ImagePreloader.checkCompletion(preloader);
      // Returning true tells Glide the event is handled, so the target is not notified.
      return true;
   }

   @Override
   public final boolean onLoadFailed(GlideException error, Object model, Target<Drawable> target, boolean isFirstResource) {
      ImagePreloader preloader = this.owner;
      String url = this.imageUrl;
      preloader.completedCount.incrementAndGet();
      Timber.d("Image Cache Failed : " + url + ", " + error);
      ImagePreloader.checkCompletion(preloader);
      return true;
   }
}
