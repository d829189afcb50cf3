package app.drive;

import android.graphics.drawable.Drawable;

import a2.d_2;
import ce.Logger;
import k1.r_2;

public final class ImageLoadListener implements d_2<Drawable> {
   public final ImagePreloader owner;
   public final String imageUrl;

   public ImageLoadListener(ImagePreloader owner, String imageUrl) {
      this.owner = owner;
      this.imageUrl = imageUrl;
   }

   @Override
   public final boolean a(Object resource) {
      Drawable drawable = (Drawable)resource;
      ImagePreloader preloader = this.owner;
      String url = this.imageUrl;
      // Both counters rise before the check, so the last image to finish triggers the preloader's
      // callback.
      preloader.completedCount.incrementAndGet();
      preloader.successCount.incrementAndGet();
      Logger.log("Image Cache Ready: " + url);
      ImagePreloader.checkCompletion(preloader);
      return true;
   }

   @Override
   public final boolean b(r_2 error) {
      ImagePreloader preloader = this.owner;
      String url = this.imageUrl;
      // A failure counts as completed but not successful, which makes the preloader report
      // onSomeFailed.
      preloader.completedCount.incrementAndGet();
      Logger.log("Image Cache Failed : " + url + ", " + error);
      ImagePreloader.checkCompletion(preloader);
      return true;
   }
}
