package com.gallario.android.subscription.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Generated-style binding of fragment_bankaccount_your_saving.xml (only the views its fragment reads). */
public abstract class SavingLayoutBinding extends ViewDataBinding {
    public final com.gallario.android.clients.core.ui.NextButtonView nextButton;
    public final android.widget.TextView yourSavingTitle;
    public final com.gallario.android.clients.core.ui.MultipleChoiceGridView savingCapacitiesMultiChoice;
    public final com.gallario.android.clients.core.ui.MultipleChoiceGridView savingMultiChoice;
    protected com.gallario.android.subscription.viewmodel.YourSavingViewModel mViewModel;

    protected SavingLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, com.gallario.android.clients.core.ui.NextButtonView nextButton, android.widget.TextView yourSavingTitle, com.gallario.android.clients.core.ui.MultipleChoiceGridView savingCapacitiesMultiChoice, com.gallario.android.clients.core.ui.MultipleChoiceGridView savingMultiChoice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nextButton = nextButton;
        this.yourSavingTitle = yourSavingTitle;
        this.savingCapacitiesMultiChoice = savingCapacitiesMultiChoice;
        this.savingMultiChoice = savingMultiChoice;
    }

    public abstract void setViewModel(com.gallario.android.subscription.viewmodel.YourSavingViewModel viewModel);
}
