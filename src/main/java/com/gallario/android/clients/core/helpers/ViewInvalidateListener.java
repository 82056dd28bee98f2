/*
 * Invalidates the animated view's parent on each animator frame so the parent redraws; the parent
 * is cast to View.
 */
package com.gallario.android.clients.core.helpers;

import android.animation.ValueAnimator;
import android.view.View;

final class ViewInvalidateListener implements ValueAnimator.AnimatorUpdateListener {
    final View view;

    ViewInvalidateListener(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        ((View) this.view.getParent()).invalidate();
    }
}
