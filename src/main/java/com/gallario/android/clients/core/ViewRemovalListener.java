/*
 * Removes a child view from its parent once an Animator finishes, so a view animated out leaves
 * the hierarchy only after its animation ends.
 */
package com.gallario.android.clients.core;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;

class ViewRemovalListener implements Animator.AnimatorListener {
    final BaseActivity activity;
    final View parentView;
    final View childView;

    ViewRemovalListener(BaseActivity activity, View parentView, View childView) {
        this.activity = activity;
        this.parentView = parentView;
        this.childView = childView;
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // This also runs after a cancel, since Animator.cancel calls onAnimationEnd; a parent that
        // is not a ViewGroup makes the cast throw ClassCastException.
        if (parentView != null && childView != null) {
            ((ViewGroup) parentView).removeView(childView);
        }
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }
}
