package com.gallario.android.clients.utilities

import android.text.InputFilter
import android.text.Spanned

/**
 * Prevent oversized strings before dest setting
 * Filter can be used with an EditText.
 */
class MaxLengthInputFilter(
    /**
     * Put max allowed characters in your string
     */
    private val maxLength: Int
) : InputFilter {

    /**
     * Rejects the input when no room is left; when only part of it fits,
     * rejects it if it contains surrogates or symbols.
     */
    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned?,
        dStart: Int,
        dEnd: Int
    ): CharSequence? {
        // Number of characters that still fit
        val keep = maxLength - ((dest?.length ?: 0) - (dEnd - dStart))

        // Example: maxLength 10, dest length 10, replacing nothing gives keep 0, so input is
        // dropped.
        if (keep <= 0) {
            return "" // reject input

        }
        else if (keep >= end - start) {
            // The whole source fits, so null tells the framework to accept it unchanged.
            return null // keep original

        }

        var retval = keep + start

        // Cutting after a high surrogate would split a pair, so the cut moves back one char; if
        // nothing remains the input is rejected.
        if (Character.isHighSurrogate(source[retval - 1])) {
            --retval

            if (retval == start) {
                return ""

            }
        }

        // This truncated text is returned when only part of the source fits.
        val outputSource = source.subSequence(start, retval)

        // Scans the whole source, not just the kept part, so a partial fit with any emoji or
        // symbol is rejected outright.
        for (i in start until end) {
            val type = Character.getType(source[i])

            if (type == Character.SURROGATE.toInt() || type == Character.OTHER_SYMBOL.toInt()) {
                return ""

            }
        }

        // Partial fits without symbols return the truncated text, which keeps the field within
        // maxLength.
        return outputSource
    }
}
