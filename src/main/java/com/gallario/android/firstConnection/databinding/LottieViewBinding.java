/*
 * Abstract base that exposes the layout's single Lottie animation view as a public final field,
 * set once by the subclass constructor.
 */
package com.gallario.android.firstConnection.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieViewBinding extends ViewDataBinding {
    public final LottieAnimationView animationView;
    protected LottieViewBinding(Object component, View view, int localFieldCount, LottieAnimationView animationView) {
        super(component, view, localFieldCount);
        this.animationView = animationView;
    }
}
