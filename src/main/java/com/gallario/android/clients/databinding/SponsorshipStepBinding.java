package com.gallario.android.clients.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.gallario.android.clients.sponsorship.viewmodel.TutorialViewModel;

/**
 * Base binding for one sponsorship tutorial step, driven by a TutorialViewModel.
 */
public abstract class SponsorshipStepBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline;
    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.TextView subtitleView;
    @NonNull
    public final android.widget.TextView detailView;
    @NonNull
    public final com.gallario.android.clients.core.ui.NextButtonView nextButton;
    @NonNull
    public final android.widget.TextView statusView;
    @Bindable
    protected TutorialViewModel mStep;

    protected SponsorshipStepBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.constraintlayout.widget.Guideline guideline,
            android.widget.ImageView iconView,
            android.widget.TextView titleView,
            android.widget.TextView subtitleView,
            android.widget.TextView detailView,
            com.gallario.android.clients.core.ui.NextButtonView nextButton,
            android.widget.TextView statusView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideline = guideline;
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.detailView = detailView;
        this.nextButton = nextButton;
        this.statusView = statusView;
    }

    /**
     * Setting a new step drops the observer on the previous step's fulfillmentState LiveData on
     * the next rebind.
     */
    public abstract void setStep(@Nullable TutorialViewModel Step);
}
