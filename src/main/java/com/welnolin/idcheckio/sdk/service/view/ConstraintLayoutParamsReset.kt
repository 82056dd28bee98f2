package com.welnolin.idcheckio.sdk.service.view

import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Clears a boolean flag of the given [ConstraintLayout.LayoutParams]
 */
private object ConstraintLayoutParamsReset : (ConstraintLayout.LayoutParams) -> Unit {

    override fun invoke(view: ConstraintLayout.LayoutParams) {
        // This only resets flag S, leaving other constraints untouched.
        view.S = false
    }
}
