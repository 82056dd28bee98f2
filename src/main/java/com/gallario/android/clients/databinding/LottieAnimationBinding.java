/*
 * Holds an animation view and two constraint layouts for a loading screen.
 * CashTransferAnimationBinding fills them from slots 2, 1 and 0 of its mapped array, where slot 0
 * is the root.
 */
package com.gallario.android.clients.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class LottieAnimationBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView animationView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout loadingLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mainLayout;

    /**
     * loadingLayout and mainLayout share a type, so only the argument order keeps them apart.
     */
    protected LottieAnimationBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , com.airbnb.lottie.LottieAnimationView animationView
        , androidx.constraintlayout.widget.ConstraintLayout loadingLayout
        , androidx.constraintlayout.widget.ConstraintLayout mainLayout) {
        super(bindingComponent, root, localFieldCount);
        this.animationView = animationView;
        this.loadingLayout = loadingLayout;
        this.mainLayout = mainLayout;
    }

}
