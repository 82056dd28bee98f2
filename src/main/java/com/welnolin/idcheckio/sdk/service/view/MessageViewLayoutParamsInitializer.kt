package com.welnolin.idcheckio.sdk.service.view

import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Initialize the vertical bias of some [ConstraintLayout.LayoutParams] near the top or near the bottom
 * depending [displayOnTop] value.
 */
private class MessageViewLayoutParamsInitializer(private val displayOnTop: Boolean) : (ConstraintLayout.LayoutParams) -> Unit {

    override fun invoke(view: ConstraintLayout.LayoutParams) {
        // A bias of 0.1 places the view near the top and 0.8 near the bottom.
        view.verticalBias = if (displayOnTop) 0.1f else 0.8f
    }
}
