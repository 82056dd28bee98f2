/*
 * Static helpers for view animations. fadeIn and fadeOut run decelerating view animations, 400 ms
 * in and 500 ms out, and change visibility so a faded-out view leaves the layout. animateProperty
 * drives a named float property with an ObjectAnimator for 400 ms. Its ViewInvalidateListener
 * invalidates the view's parent on every frame. animateScaleAlpha uses it to fade a view while
 * scaling it down to 70% or back to full size.
 */
package com.gallario.android.clients.core.helpers;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;

public class ViewAnimationUtils {

    /**
     * Has the same body as createFadeAnimation below; both return a decelerating alpha animation
     * of the given length in milliseconds.
     */
    public static Animation createAlphaAnimation(int duration, float startAlpha, float endAlpha) {
        Animation anim = new AlphaAnimation(startAlpha, endAlpha);
        anim.setInterpolator(new DecelerateInterpolator());
        anim.setDuration(duration);
        return anim;
    }

    public static void fadeOut(final View view) {
        if (view != null) {
            // Fades from the view's current alpha to 0; a null view is only logged.
            Animation fadeOutAnimation = createAlphaAnimation(500, view.getAlpha(), 0.0f);
            fadeOutAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // GONE, not INVISIBLE, so the view stops taking layout space once the fade
                    // ends.
                    view.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            view.startAnimation(fadeOutAnimation);
        } else {
            Log.e("FadeInView", "ERROR: View cannot be null.");
        }
    }

    /**
     * Starts three independent animators at once: alpha goes to 0 or 1 while scaleX and scaleY go
     * to 0.7 or 1.
     */
    public static void animateScaleAlpha(View view, boolean hide) {
        animateProperty(view, "alpha", hide ? 0.0f : 1.0f, false, false);
        animateProperty(view, "scaleY", hide ? 0.7f : 1.0f, false, false);
        animateProperty(view, "scaleX", hide ? 0.7f : 1.0f, false, false);
    }

    /**
     * Animates from the property's current value to the target. With repeat the animation loops
     * forever, and reverse makes it run back and forth; without repeat, reverse has no effect.
     */
    public static void animateProperty(View view, String property, float value, boolean repeat, boolean reverse) {
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, property, value);
        scaleY.setDuration(400L);
        scaleY.setStartDelay(0);
        if (repeat) {
            scaleY.setRepeatCount(ValueAnimator.INFINITE);
            if (reverse) {
                scaleY.setRepeatMode(ValueAnimator.REVERSE);
            }
        }
        AnimatorSet set = new AnimatorSet();
        set.play(scaleY);
        // Each frame invalidates the view's parent so the changing property is redrawn.
        scaleY.addUpdateListener(new ViewInvalidateListener(view));
        set.start();
    }

    public static Animation createFadeAnimation(int duration, float startAlpha, float endAlpha) {
        Animation anim = new AlphaAnimation(startAlpha, endAlpha);
        anim.setInterpolator(new DecelerateInterpolator());
        anim.setDuration(duration);
        return anim;
    }

    public static void fadeIn(final View view) {
        if (view != null) {
            // A view already at alpha 1 starts from 0 so the fade is visible; otherwise it starts
            // from its current alpha, so 0.3 animates from 0.3 to 1.
            Animation fadeInAnimation = createAlphaAnimation(400, view.getAlpha() == 1.0f ? 0.0f : view.getAlpha(), 1.0f);
            fadeInAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    view.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            // Visibility is set before starting because a GONE or INVISIBLE view would not show
            // the animation.
            view.setVisibility(View.VISIBLE);
            view.startAnimation(fadeInAnimation);
        } else {
            Log.e("FadeInView", "ERROR: View cannot be null.");
        }
    }
}
