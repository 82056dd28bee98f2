/*
 * Refits a TextInputEditText's text size on each edit. It starts from startTextSize and measures
 * with a copy of the view's paint, so the view's own paint is not changed while fitTextSize
 * shrinks the text.
 */
package com.gallario.android.subscription.ui

import android.graphics.Paint
import android.text.Editable
import android.text.TextWatcher
import com.google.android.material.textfield.TextInputEditText

class AutoScaleTextInputWatcher(
    private val text: TextInputEditText,
    private val startTextSize: Float,
    private val maxTextSize: Float
) : TextWatcher {
    override fun afterTextChanged(s: Editable?) = Unit

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Without this reset, the text could only ever shrink.
        text.textSize = startTextSize
        val textViewWidth = text.width
        val textPaint = Paint(text.paint)
        val textWidth = textPaint.measureText(s.toString())
        val textSize = text.context.fitTextSize(textViewWidth, textWidth, textPaint, s)
        // The fitted size never goes below maxTextSize, which acts as a minimum.
        text.textSize = if (textSize > maxTextSize) textSize else maxTextSize
    }
}
