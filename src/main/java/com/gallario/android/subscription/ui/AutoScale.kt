package com.gallario.android.subscription.ui

import android.content.Context
import android.graphics.Paint
import android.util.TypedValue
import android.widget.AutoCompleteTextView
import com.google.android.material.textfield.TextInputEditText

/**
 * Shrinks the paint's text size one pixel at a time until the text fits the width minus a 56dp margin,
 * stopping once the size has gone below 7sp, and returns the resulting size in sp
 */
fun Context.fitTextSize(
    textViewWidth: Int,
    textWidth: Float,
    textPaint: Paint,
    s: CharSequence?
): Float {
    // Before a layout pass the width is 0, so the loop never runs and the paint's current size
    // comes back unchanged.
    var textWidth1 = textWidth
    while (textViewWidth > 0 &&
        textWidth1 > textViewWidth - (TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            56F,
            resources.displayMetrics
        ))
    ) {
        val textSize = textPaint.textSize
        textPaint.textSize = textSize - 1
        textWidth1 = textPaint.measureText(s.toString())
        // The check uses the size from before this step, so the paint can end one pixel under 7sp
        // before the loop stops.
        if (textSize < TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                7F,
                resources.displayMetrics
            )
        ) {
            break
        }
    }
    // The paint size is in pixels, and this converts it to sp. For example, 36px at a scaled
    // density of 3 gives 12sp, which matches the unit of the view's textSize setter.
    return textPaint.textSize / resources.displayMetrics.scaledDensity
}

fun AutoCompleteTextView.setAutoScale(
    startTextSize: Float = 18F,
    maxTextSize: Float = 11F
) {
    this.addTextChangedListener(AutoScaleAutoCompleteWatcher(this, startTextSize, maxTextSize))
}

fun TextInputEditText.setAutoScale(
    startTextSize: Float = 18F,
    maxTextSize: Float = 11F
) {
    addTextChangedListener(AutoScaleTextInputWatcher(this, startTextSize, maxTextSize))
}
