/*
 * Holds the incomes form's views as public final fields: an agreement switch, an income-nature
 * input, two multiple-choice grids, a next button and a title. It also holds a bindable
 * IncomesViewModel that IncomesFormBindingImpl reads when rebinding. The constructor only stores
 * the references, and the model is supplied through the abstract setViewModel.
 */
package com.gallario.android.subscription.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.gallario.android.clients.core.ui.MultipleChoiceGridView;
import com.gallario.android.clients.core.ui.NextButtonView;
import com.gallario.android.subscription.bankaccount.ui.component.SwitchWithHtmlView;
import com.gallario.android.subscription.viewmodel.IncomesViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class IncomesFormBinding extends ViewDataBinding {

	// views
	@NonNull
	public final SwitchWithHtmlView cspAgreementsSwitch;
	@NonNull
	public final TextInputEditText incomesNatureEditText;
	@NonNull
	public final MultipleChoiceGridView mainBankChoices;
	@NonNull
	public final NextButtonView nextButton;
	@NonNull
	public final TextInputLayout openIncomesNatureModal;
	@NonNull
	public final MultipleChoiceGridView profitsChoices;
	/**
	 * This field is written by the subclass's setViewModel together with dirty bit 0x2. A direct
	 * write would not schedule a rebind.
	 */
	@Bindable
	protected IncomesViewModel viewModel;

	/**
	 * yourIncomesTitle is declared after setViewModel but is still final and assigned here like the
	 * other views.
	 */
	protected IncomesFormBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull SwitchWithHtmlView cspAgreementsSwitch, @NonNull TextInputEditText incomesNatureEditText, @NonNull MultipleChoiceGridView mainBankChoices, @NonNull NextButtonView nextButton, @NonNull TextInputLayout openIncomesNatureModal, @NonNull MultipleChoiceGridView profitsChoices, @NonNull TextView yourIncomesTitle) {
		// IncomesFormBindingImpl passes 1 for _localFieldCount, the slot it uses to observe the
		// view model's status LiveData.
		super(_bindingComponent, _root, _localFieldCount);
		this.cspAgreementsSwitch = cspAgreementsSwitch;
		this.incomesNatureEditText = incomesNatureEditText;
		this.mainBankChoices = mainBankChoices;
		this.nextButton = nextButton;
		this.openIncomesNatureModal = openIncomesNatureModal;
		this.profitsChoices = profitsChoices;
		this.yourIncomesTitle = yourIncomesTitle;
	}

	/**
	 * The implementation stores the model and requests a rebind; null is accepted and results in
	 * next button status 0.
	 */
	public abstract void setViewModel(@Nullable IncomesViewModel ViewModel);

	/**
	 * IncomesFormBindingImpl fills this from the view mapped to R.id.yourIncomesTitle.
	 */
	@NonNull
	public final TextView yourIncomesTitle;
}
