/*
 * Holds the five views of the second intro screen, including its confirm button, and its
 * IntroductionViewModel variable. The subclass wires that button to the model.
 */
package com.gallario.android.subscription.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.gallario.android.subscription.viewmodel.IntroductionViewModel;

public abstract class IntroTwoBindingBase extends ViewDataBinding {

    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final TextView intro2SubTextContent;
    @NonNull
    public final TextView intro2TextContent;
    /**
     * A plain TextView serves as the button; IntroTwoBinding attaches its click listener to it.
     */
    @NonNull
    public final TextView confirmButton;
    // variables
    @Bindable
    protected IntroductionViewModel mViewModel;

    /**
     * Arguments are positional and IntroTwoBinding fills them from its slot array, so their order
     * must stay in step with that call.
     */
    protected IntroTwoBindingBase(Object bindingComponent, View root, int localFieldCount
            , LottieAnimationView animationView
            , Guideline guideline
            , TextView intro2SubTextContent
            , TextView intro2TextContent
            , TextView confirmButton
    ) {
        super(bindingComponent, root, localFieldCount);
        this.animationView = animationView;
        this.guideline = guideline;
        this.intro2SubTextContent = intro2SubTextContent;
        this.intro2TextContent = intro2TextContent;
        this.confirmButton = confirmButton;
    }

    /**
     * IntroTwoBinding only stores the model and flags it dirty; clicks read the model when they
     * happen.
     */
    public abstract void setViewModel(@Nullable IntroductionViewModel viewModel);
}
