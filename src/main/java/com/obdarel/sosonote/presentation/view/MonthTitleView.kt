/*
 * A calendar month header. Tapping it plays a click effect, flips an expanded flag, turns the
 * arrow a half turn and passes the new flag to the click callback. setTheme positions the title by
 * the theme's alignment and loads the fold image with Glide, applying the title color and font
 * only after the image arrives.
 */
package com.obdarel.sosonote.presentation.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.obdarel.sosonote.data.source.model.ThemeResource
import com.obdarel.sosonote.data.source.model.ViewGravity

import app.binding.MonthTitleBinding
import feedback.playClickEffect
import bindingadapters.ViewBindingAdapters

class MonthTitleView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0), View.OnClickListener {

    lateinit var binding: MonthTitleBinding
    /**
     * Grows by 180 on each tap rather than toggling, so the arrow keeps turning the same way.
     */
    private var rotationAngle = 0f

    var click: ((Boolean) -> Unit)? = null

    private var expanded: Boolean = false

    init {
        binding = MonthTitleBinding.inflate(LayoutInflater.from(context), this, true)
        // Starts expanded, so the first tap reports false.
        expanded = true
        binding.monthTitleContainer.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        playClickEffect(context)
        expanded = !expanded
        rotationAngle += 180f
        binding.arrowImageView
            .animate()
            .rotation(rotationAngle)
            .withLayer()
        // Called after the flip, so the callback receives the new state.
        click?.invoke(expanded)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun performClick(): Boolean {
        // Routes programmatic clicks through the container so that they run onClick.
        return binding.monthTitleContainer.performClick()
    }

    fun setTitle(title: String) {
        binding.setTitle(title)
    }

    fun setTheme(theme: ThemeResource?) {
        theme?.let {
            (binding.monthTitleContainer.layoutParams as ConstraintLayout.LayoutParams).apply {
                // The bias places the container along the row: 0 at the left edge, 1 at the right,
                // 0.5 centered.
                horizontalBias = when (it.contentModes.calendarTitle) {
                    ViewGravity.LEFT -> 0f
                    ViewGravity.RIGHT -> 1f
                    ViewGravity.CENTER -> .5f
                    else -> throw NoWhenBranchMatchedException()
                }
                // The layout params are reassigned so the view lays out again with the new bias.
                binding.monthTitleContainer.layoutParams = this
            }

            // Theme colors and fonts are applied once the fold image has loaded
            Glide.with(binding.arrowImageView)
                .load(it.images.calendarFold)
                .into(object : CustomTarget<Drawable>() {
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        binding.arrowImageView.setImageDrawable(resource)
                        ViewBindingAdapters.setTextColor(binding.titleView, it.colors.calendar.month)
                        ViewBindingAdapters.setFont(binding.titleView, it.fonts.headline)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {}
                })
        }
    }
}
