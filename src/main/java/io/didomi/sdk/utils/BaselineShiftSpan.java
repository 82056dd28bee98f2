/*
 * Moves spanned text vertically by half of the font's ascent plus descent, plus a fixed offset.
 * The same shift is applied when text is measured and when it is drawn, so layout and rendering
 * agree.
 */
package io.didomi.sdk.utils;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import kotlin.jvm.internal.Intrinsics;

public class BaselineShiftSpan extends MetricAffectingSpan {

    private final int shift;

    public BaselineShiftSpan(final int shift) {
        super();
        this.shift = shift;
    }

    private int getBaselineShift(final TextPaint textPaint) {
        // Ascent is negative and descent positive: for example, ascent -20 and descent 5 give
        // (int) -7.5 = -7, and then shift is added.
        return (int) ((textPaint.ascent() + textPaint.descent()) / 2) + shift;
    }

    @Override
    public void updateDrawState(final TextPaint textPaint) {
        // The draw path skips a null paint, while the measure path rejects it.
        if (textPaint != null) {
            textPaint.baselineShift += getBaselineShift(textPaint);
        }
    }

    @Override
    public void updateMeasureState(final TextPaint textPaint) {
        Intrinsics.checkNotNullParameter(textPaint, "textPaint");

        textPaint.baselineShift += getBaselineShift(textPaint);
    }
}
