/*
 * Holds the five views of the third intro screen and its IntroductionViewModel variable. The view
 * fields are final and set once by the constructor, and the subclass decides how the view model
 * reaches them.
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
import com.gallario.android.clients.core.ui.NextButtonView;
import com.gallario.android.subscription.viewmodel.IntroductionViewModel;

public abstract class IntroThreeBindingBase extends ViewDataBinding {

    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final TextView intro3SubTextContent;
    @NonNull
    public final TextView intro3TextContent;
    @NonNull
    public final NextButtonView nextButton;
    // variables
    @Bindable
    protected IntroductionViewModel mViewModel;

    /**
     * Arguments are positional. IntroThreeBinding fills them from its slot array in this same
     * order, so any reorder here must be matched there.
     */
    protected IntroThreeBindingBase(Object bindingComponent, View root, int localFieldCount
            , LottieAnimationView animationView
            , Guideline guideline
            , TextView intro3SubTextContent
            , TextView intro3TextContent
            , NextButtonView nextButton
    ) {
        super(bindingComponent, root, localFieldCount);
        this.animationView = animationView;
        this.guideline = guideline;
        this.intro3SubTextContent = intro3SubTextContent;
        this.intro3TextContent = intro3TextContent;
        this.nextButton = nextButton;
    }

    /**
     * IntroThreeBinding stores the model, flags it dirty and requests a rebind that updates
     * nextButton's status from the model's status LiveData.
     */
    public abstract void setViewModel(@Nullable IntroductionViewModel viewModel);
}
