package app.editor.main

import a8.v0
import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.view.View

class ImageSizeListener(private val imageView: ImageView, private val target: View) : a2.d_2<Drawable> {
    override fun a(resource: Drawable): Boolean {
        val layoutParams = imageView.layoutParams
        layoutParams.width = v0.C(resource.intrinsicWidth, imageView.context, 2)
        layoutParams.height = v0.C(resource.intrinsicHeight, imageView.context, 2)
        imageView.layoutParams = layoutParams

        val targetLayoutParams = target.layoutParams
        targetLayoutParams.width = imageView.layoutParams.width
        targetLayoutParams.height = imageView.layoutParams.height
        target.layoutParams = targetLayoutParams

        return false
    }

    override fun b(error: k1.r_2?): Boolean {
        return false
    }
}
