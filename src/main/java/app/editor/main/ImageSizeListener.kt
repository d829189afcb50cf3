/*
 * Resizes views from a Glide load. When the drawable is ready, its intrinsic width and height go
 * through Dimensions.dpToPx onto the image view, and the target view is given the same size.
 */
package app.editor.main

import util.Dimensions
import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.view.View
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class ImageSizeListener(private val imageView: ImageView, private val target: View) : RequestListener<Drawable> {
    override fun onResourceReady(resource: Drawable, model: Any?, glideTarget: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
        val layoutParams = imageView.layoutParams
        layoutParams.width = Dimensions.dpToPx(resource.intrinsicWidth)
        layoutParams.height = Dimensions.dpToPx(resource.intrinsicHeight)
        imageView.layoutParams = layoutParams

        val targetLayoutParams = target.layoutParams
        // These values are read back from the image view's params set just above, so the target
        // gets the converted sizes.
        targetLayoutParams.width = imageView.layoutParams.width
        targetLayoutParams.height = imageView.layoutParams.height
        target.layoutParams = targetLayoutParams

        // Returning false lets Glide go on and set the drawable on its target as usual.
        return false
    }

    override fun onLoadFailed(error: GlideException?, model: Any?, glideTarget: Target<Drawable>?, isFirstResource: Boolean): Boolean {
        // Returning false leaves the failure to Glide's normal handling.
        return false
    }
}
