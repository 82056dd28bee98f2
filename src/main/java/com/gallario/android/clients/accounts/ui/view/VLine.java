/*
 * Draws a thin line in base_spindle at y = 30 that rises to a peak at the horizontal center,
 * forming an upward-pointing caret along the view's width.
 */
package com.gallario.android.clients.accounts.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.gallario.android.clients.R;

public class VLine extends View {

    Paint paint = new Paint();

    public VLine(Context context) {
        super(context);
        initPaint();
    }

    public VLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public VLine(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaint();
    }

    private void initPaint() {
        paint.setColor(ContextCompat.getColor(getContext(), R.color.base_spindle));
        paint.setStrokeWidth(3.0f);
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        // Round caps, together with anti-aliasing, smooth the joints where the four segments meet.
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The peak has a fixed size: 70 px wide (35 on each side of center) and 29 px tall (from y
        // 30 up to 1). Only its position follows the width; for example, a width of 400 puts the
        // peak between x 165 and 235. The view needs roughly 32 px of height for the lower half of
        // the stroke to show.
        int width = getWidth();

        // Draw left side
        canvas.drawLine(0, 30, (width/2)- 35, 30, paint);
        // Draw left edge of the peak
        canvas.drawLine((width/2)- 35, 30, (width/2), 1, paint);
        // Draw right edge of the peak
        canvas.drawLine((width/2), 1, (width/2)+ 35, 30, paint);
        // Draw right side
        canvas.drawLine(((width/2)+ 35), 30, width, 30, paint);
    }
}
