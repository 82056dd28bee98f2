/*
 * Animates a view's layout height from a start value to an end value over 400 ms. On each frame it
 * computes the height with CommonUtils.scaleAndOffset from both heights and the interpolated time.
 * That value goes into the view's layout params and the view is then laid out again.
 */
package com.gallario.android.clients.core.helpers;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import app.util.CommonUtils;

public class HeightAnimation extends Animation {
    private final float endHeight;
    private final float startHeight;
    private final View target;

    public HeightAnimation(View target, float startHeight, float endHeight) {
        this.endHeight = endHeight;
        this.startHeight = startHeight;
        this.target = target;
        setDuration(400);
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation transformation) {
        float newHeight = CommonUtils.scaleAndOffset(this.endHeight, this.startHeight, interpolatedTime, this.startHeight);
        // The int cast truncates, so 120.9 becomes 120. requestLayout is needed because changing
        // the params alone does not resize the view.
        this.target.getLayoutParams().height = (int) newHeight;
        this.target.requestLayout();
    }
}
