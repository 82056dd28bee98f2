/*
 * Sets the customer activity's main container to GONE when a view animation ends, so the container
 * leaves the layout only after its exit animation has finished.
 */
package com.gallario.android.clients.core;

import android.view.View;
import android.view.animation.Animation;

class HideViewListener implements Animation.AnimationListener {
    final CustomerActivity activity;

    HideViewListener(CustomerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.mainContainer.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
