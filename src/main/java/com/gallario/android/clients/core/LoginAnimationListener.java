/*
 * Sets the login screen's content layout to GONE when the animation ends; LoginActivity attaches
 * it to the fade it runs on an auth refresh event, so the layout vanishes only after fading.
 */
package com.gallario.android.clients.core;

import android.view.View;
import android.view.animation.Animation;

class LoginAnimationListener implements Animation.AnimationListener {
    final LoginActivity activity;

    LoginAnimationListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.contentLayout.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
