package com.obdarel.sosonote.presentation.widgets

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

class SquareConstraintLayout(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0) {

    // Height is measured with the width spec so the layout stays square.
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The parent's height spec is never used; the height gets the width's mode and size.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}
