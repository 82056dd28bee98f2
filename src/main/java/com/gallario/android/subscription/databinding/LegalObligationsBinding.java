/*
 * Holds typed references to eight views of a screen, including a switch, a multiple-choice grid
 * and two buttons, plus a bindable LegalObligationsViewModel slot. The constructor stores the
 * views its subclass passes, after handing the binding component, root and observed-field count to
 * ViewDataBinding. setLegalModel is left to the subclass, which is where the model's status
 * reaches the next button.
 */
package com.gallario.android.subscription.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public abstract class LegalObligationsBinding extends ViewDataBinding {
    @NonNull
    public final com.gallario.android.clients.core.ui.MultipleChoiceGridView biometryTermOfUseChoice;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout legalObligationsChoices;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout legalObligationsInfo;
    @NonNull
    public final android.widget.TextView legalObligationsMessage;
    @NonNull
    public final android.widget.TextView legalObligationsTitle;
    @NonNull
    public final com.gallario.android.clients.core.ui.NextButtonView nextButton;
    @NonNull
    public final com.gallario.android.clients.core.ui.BaseButton primaryActionButton;
    @NonNull
    public final com.gallario.android.subscription.bankaccount.ui.component.SwitchWithHtmlView termOfUseSwitch;
    /**
     * The subclass reads this on each binding pass; a null model leaves the next button at status
     * ordinal 0.
     */
    @Bindable
    protected com.gallario.android.subscription.viewmodel.LegalObligationsViewModel mLegalModel;

    protected LegalObligationsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      com.gallario.android.clients.core.ui.MultipleChoiceGridView biometryTermOfUseChoice,
                                      androidx.constraintlayout.widget.ConstraintLayout legalObligationsChoices,
                                      androidx.constraintlayout.widget.ConstraintLayout legalObligationsInfo,
                                      android.widget.TextView legalObligationsMessage,
                                      android.widget.TextView legalObligationsTitle,
                                      com.gallario.android.clients.core.ui.NextButtonView nextButton,
                                      com.gallario.android.clients.core.ui.BaseButton primaryActionButton,
                                      com.gallario.android.subscription.bankaccount.ui.component.SwitchWithHtmlView termOfUseSwitch
    ) {
        // The subclass passes 1 here, for the single status LiveData it observes under local id 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.biometryTermOfUseChoice = biometryTermOfUseChoice;
        this.legalObligationsChoices = legalObligationsChoices;
        this.legalObligationsInfo = legalObligationsInfo;
        this.legalObligationsMessage = legalObligationsMessage;
        this.legalObligationsTitle = legalObligationsTitle;
        this.nextButton = nextButton;
        this.primaryActionButton = primaryActionButton;
        this.termOfUseSwitch = termOfUseSwitch;
    }

    /**
     * The implementation stores the model, sets dirty bit 0x2, notifies property id 8257541 and
     * requests a rebind, so the status is read again from the new model.
     */
    public abstract void setLegalModel(@Nullable com.gallario.android.subscription.viewmodel.LegalObligationsViewModel viewModel);
}
