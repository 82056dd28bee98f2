/*
 * Base binding for one tutorial step: it holds typed references to a guideline, an icon, two
 * content text views, two next-button views and a title. The bound TutorialViewModel is kept in
 * mStep, and a subclass applies it through setStep.
 */
package com.gallario.android.clients.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.gallario.android.clients.sponsorship.viewmodel.TutorialViewModel;

public abstract class SponsorshipStepBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline;
    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final android.widget.TextView howToSubTextContent;
    @NonNull
    public final android.widget.TextView howToTextContent;
    @NonNull
    public final android.widget.TextView nextButton;
    @NonNull
    public final com.gallario.android.clients.core.ui.NextButtonView nextButtonRounded;
    @NonNull
    public final android.widget.TextView title;
    @Bindable
    protected TutorialViewModel mStep;

    protected SponsorshipStepBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.constraintlayout.widget.Guideline guideline,
            android.widget.ImageView iconView,
            android.widget.TextView howToSubTextContent,
            android.widget.TextView howToTextContent,
            android.widget.TextView nextButton,
            com.gallario.android.clients.core.ui.NextButtonView nextButtonRounded,
            android.widget.TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideline = guideline;
        this.iconView = iconView;
        this.howToSubTextContent = howToSubTextContent;
        this.howToTextContent = howToTextContent;
        this.nextButton = nextButton;
        this.nextButtonRounded = nextButtonRounded;
        this.title = title;
    }

    /**
     * Implementations are expected to store the step and schedule the views that depend on it.
     */
    public abstract void setStep(@Nullable TutorialViewModel Step);
}
