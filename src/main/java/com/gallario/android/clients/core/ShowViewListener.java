/*
 * Makes the customer activity's main container visible as soon as an animation starts, so an
 * entering animation is seen from its first frame instead of running on a hidden view.
 */
package com.gallario.android.clients.core;

import android.view.View;
import android.view.animation.Animation;

class ShowViewListener implements Animation.AnimationListener {
    final CustomerActivity activity;

    ShowViewListener(CustomerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        activity.mainContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
