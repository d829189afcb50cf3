/*
 * Warms Glide's caches for a list of image URLs and reports once every load has finished. start()
 * queues one preload per URL, each with its own listener. Each listener updates the two shared
 * atomic counters and calls checkCompletion. When the completed count reaches the list size,
 * checkCompletion fires onAllLoaded or onSomeFailed.
 */
package app.drive;

import android.content.Context;

import com.bumptech.glide.Glide;

import com.obdarel.sosonote.presentation.view.theme.ThemeStoreActivity;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import app.theme.ThemePreloadCallback;
import kotlin.jvm.internal.Intrinsics;

public final class ImagePreloader {
   public final Context context;
   public final List<String> imageUrls;
   public final PreloadCallback callback;
   /**
    * These counters are shared by all listeners of this preloader, and incrementAndGet keeps
    * concurrent updates from being lost.
    */
   public AtomicInteger completedCount;
   public AtomicInteger successCount;

   public ImagePreloader(ThemeStoreActivity activity, List imageUrls, ThemePreloadCallback callback) {
      Intrinsics.checkNotNullParameter(imageUrls, "imageUrls");
      this.context = activity;
      this.imageUrls = imageUrls;
      this.callback = callback;
      this.completedCount = new AtomicInteger();
      this.successCount = new AtomicInteger();
   }

   /**
    * Preloads every image into Glide's caches; each result is counted by an ImageLoadListener.
    */
   public final void start() {
      // An empty list queues no load, so neither callback ever runs.
      for (String url : imageUrls) {
         Glide.with(context).load(url).listener(new ImageLoadListener(this, url)).preload();
      }
   }

   public static final void checkCompletion(ImagePreloader preloader) {
      int total = preloader.imageUrls.size();
      if (preloader.completedCount.get() == total) {
         int succeeded = preloader.successCount.get();
         int completed = preloader.completedCount.get();
         PreloadCallback callback = preloader.callback;
         // With 3 URLs where 1 fails, the third completion gives completed 3 and success 2, so
         // onSomeFailed runs.
         if (succeeded == completed) {
            callback.onAllLoaded();
         } else {
            callback.onSomeFailed();
         }
      }
   }

   public interface PreloadCallback {
      void onAllLoaded();

      void onSomeFailed();
   }
}
