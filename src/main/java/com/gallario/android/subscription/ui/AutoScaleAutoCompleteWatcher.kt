/*
 * Refits an AutoCompleteTextView's text size on each edit. The size is reset to startTextSize,
 * then the new text is measured on a copy of the view's paint and shrunk by fitTextSize.
 */
package com.gallario.android.subscription.ui

import android.graphics.Paint
import android.text.Editable
import android.text.TextWatcher
import android.widget.AutoCompleteTextView

class AutoScaleAutoCompleteWatcher(
    private val view: AutoCompleteTextView,
    private val startTextSize: Float,
    private val maxTextSize: Float
) : TextWatcher {
    override fun afterTextChanged(s: Editable?) = Unit

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit


    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Resetting first lets the text grow back after deletions.
        view.textSize = startTextSize
        val textViewWidth = view.width
        val textPaint = Paint(view.paint)
        val textWidth = textPaint.measureText(s.toString())
        val textSize = view.context.fitTextSize(textViewWidth, textWidth, textPaint, s)
        // Acts as a floor: with the defaults, a fitted 9sp becomes 11sp.
        view.textSize = if (textSize > maxTextSize) textSize else maxTextSize
    }
}
