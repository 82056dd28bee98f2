/*
 * Clickable layout that inflates the add-to-Google-Pay button layout into itself and keeps the
 * inflated overlay image. A listener given to setOnClickListener is attached to both the layout
 * and the overlay, so a tap on either runs the same handler.
 */
package com.gallario.android.googlepay.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import com.gallario.android.googlepay.R

/**
 * Button used to trigger the Google Pay feature
 */
class GooglePayButton : RelativeLayout {
    /**
     * Assigned in the three-argument constructor, which the other two constructors chain to.
     */
    lateinit var overlay: AppCompatImageView

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        overlay = LayoutInflater.from(context)
                .inflate(R.layout.add_to_googlepay_button, this, true)
                .findViewById(R.id.overlay)

        isClickable = true
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        super.setOnClickListener(listener)
        // Also set on the overlay so taps landing on that child reach the same listener.
        overlay.setOnClickListener(listener)
    }
}
