/*
 * Holds typed references to a header's Lottie animation view, a logo image, title and subtitle
 * texts and an icon image. A concrete subclass assigns them once through the constructor, and
 * because the fields are final they keep naming the same views.
 */
package com.gallario.android.subscription.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class AnimatedHeaderBinding extends ViewDataBinding {
    public final LottieAnimationView animationView;
    public final ImageView logoImage;
    public final TextView titleText;
    public final TextView subtitleText;
    public final ImageView iconImage;

    /**
     * Arguments are stored in declared order; logoImage and iconImage share a type, as do
     * titleText and subtitleText, so a swap would still compile.
     */
    protected AnimatedHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LottieAnimationView animationView, ImageView logoImage, TextView titleText,
        TextView subtitleText, ImageView iconImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animationView = animationView;
        this.logoImage = logoImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
    }
}
