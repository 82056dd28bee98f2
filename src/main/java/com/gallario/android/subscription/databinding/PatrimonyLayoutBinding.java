package com.gallario.android.subscription.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Generated-style binding of fragment_bankaccount_your_patrimony.xml (only the views its fragment reads). */
public abstract class PatrimonyLayoutBinding extends ViewDataBinding {
    public final com.gallario.android.clients.core.ui.NextButtonView nextButton;
    public final android.widget.TextView yourPatrimonyTitle;
    public final com.google.android.material.textfield.TextInputLayout openHousingSituationModal;
    public final com.google.android.material.textfield.TextInputEditText housingSituationEditText;
    public final com.gallario.android.clients.core.ui.MultipleChoiceGridView patrimonyMultiChoice;
    public final android.widget.TextView moreInfo;
    protected com.gallario.android.subscription.viewmodel.PatrimonyViewModel mViewModel;

    protected PatrimonyLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, com.gallario.android.clients.core.ui.NextButtonView nextButton, android.widget.TextView yourPatrimonyTitle, com.google.android.material.textfield.TextInputLayout openHousingSituationModal, com.google.android.material.textfield.TextInputEditText housingSituationEditText, com.gallario.android.clients.core.ui.MultipleChoiceGridView patrimonyMultiChoice, android.widget.TextView moreInfo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nextButton = nextButton;
        this.yourPatrimonyTitle = yourPatrimonyTitle;
        this.openHousingSituationModal = openHousingSituationModal;
        this.housingSituationEditText = housingSituationEditText;
        this.patrimonyMultiChoice = patrimonyMultiChoice;
        this.moreInfo = moreInfo;
    }

    public abstract void setViewModel(com.gallario.android.subscription.viewmodel.PatrimonyViewModel viewModel);
}
