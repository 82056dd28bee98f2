package com.gallario.android.clients.core.ui.toolBar;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class RoundedCollapsingToolbarLayout extends CollapsingToolbarLayout {

    private Paint paint = new Paint();
    private int startColor = Color.argb(255, 0, 56, 131);
    private int endColor = Color.argb(255, 26, 46, 69);
    private RectF topRect = new RectF(0, 0, 0, 0), bottomArc = new RectF(0, 0, 0, 0);
    private float percentRounded = 100.0f;
    private int cornerDimension = 40;
    private int gradientAngle = 135;

    public RoundedCollapsingToolbarLayout(Context context) {
        super(context);
        initPaint();
    }

    public RoundedCollapsingToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public RoundedCollapsingToolbarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        paint.setAntiAlias(true);
        updateGradient();
    }

    /**
     * Gradient end point depends on measured size, so it must be rebuilt after each size change;
     * before measuring both coordinates are zero.
     */
    private void updateGradient() {
        double angleRadians = Math.toRadians(gradientAngle);
        double cos = Math.cos(angleRadians);
        double length = cos * getMeasuredWidth();
        double sin = Math.sin(angleRadians);
        double height = sin * getMeasuredHeight();
        // Colours run from endColor at the origin to startColor at the computed point; 135 degrees
        // gives a negative x and positive y.
        LinearGradient gradient = new LinearGradient(0, 0, (float) length, (float) height, endColor, startColor, Shader.TileMode.MIRROR);
        paint.setShader(gradient);
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Scrolls off, collapses fully and snaps with the app bar
        AppBarLayout.LayoutParams lp = (AppBarLayout.LayoutParams) this.getLayoutParams();
        // Layout params must be AppBarLayout.LayoutParams, so this view has to sit directly inside
        // an AppBarLayout or the cast fails.
        lp.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED | AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP);
        this.setLayoutParams(lp);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawRect(topRect, paint);
        // Lower half of the oval, from 0 with a 180 sweep angle, gives the rounded bottom
        canvas.drawArc(bottomArc, 0.0f, 180.0f, true, paint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Rect bounds come from measured size, so they are recomputed here before drawing.
        setPercentRounded(percentRounded);
        updateGradient();
    }

    public void setGradientColor(int startColor, int endColor, int gradientAngle) {
        this.startColor = startColor;
        this.endColor = endColor;
        this.gradientAngle = gradientAngle;
        updateGradient();
    }

    public void setPercentRounded(float percent) {
        // Must be called after measuring; earlier calls produce zero-width shapes.
        Resources r = getResources();
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, cornerDimension, r.getDisplayMetrics());
        this.percentRounded = percent;

        // percent scales the 40dp corner: 50 gives a rounded height of 20dp in pixels.
        float heightRound = percentRounded * px / 100.0f;

        // The rectangle excludes the bottom part that is drawn as an arc
        topRect.top = topRect.left = 0;
        topRect.right = getMeasuredWidth();
        // +1 so the rectangle slightly overlaps the arc
        topRect.bottom = (int) (getMeasuredHeight() - heightRound + 1);

        // bottomArc is the oval whose lower half is the rounded bottom area,
        // reaching 100px beyond both sides of the view
        bottomArc.left = -100;
        // Starts twice the rounded height above the bottom
        bottomArc.top = (int) (getMeasuredHeight() - heightRound * 2);
        bottomArc.right = getMeasuredWidth() + 100;
        // Ends at the bottom of the view
        bottomArc.bottom = getMeasuredHeight();
        invalidate();
    }
}
