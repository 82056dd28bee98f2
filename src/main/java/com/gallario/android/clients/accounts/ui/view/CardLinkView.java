/*
 * Draws a gray connector: a horizontal line across the middle and a thicker vertical line down the
 * left edge, with an adjustable stroke width.
 */
package com.gallario.android.clients.accounts.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class CardLinkView extends View {

    private Paint paint = new Paint();
    private float strokeWidth = 3;
    /**
     * When true, the vertical line stops at mid-height, giving an upper corner instead of a
     * full-height junction.
     */
    private boolean shortened = false;

    public CardLinkView(Context context) {
        super(context);
        initPaint();
    }

    public CardLinkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public CardLinkView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaint();
    }

    private void initPaint() {
        paint.setColor(Color.GRAY);
    }

    @Override
    public void onDraw(Canvas canvas) {
        paint.setStrokeWidth(strokeWidth);
        canvas.drawLine(0, (getHeight()/2), getWidth(), getHeight()/2, paint);

        // The vertical stroke is twice the base width; the default of 3 gives 6 px. Because the
        // line is centered on x = 0, about half of it falls outside the view.
        paint.setStrokeWidth((strokeWidth*2));
        canvas.drawLine(0, 0, 0, shortened ? (getHeight()/2) : getHeight(), paint);
    }

    /**
     * The new width takes effect on the next draw, because this setter does not call invalidate.
     */
    public void setStroke(float width) {
        strokeWidth = width;
    }

}
