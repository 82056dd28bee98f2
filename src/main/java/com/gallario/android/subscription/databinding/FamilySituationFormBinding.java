/*
 * Holds the family situation form's views as public final fields, together with a bindable
 * FamilySituationViewModel that FamilySituationFormBindingImpl reads when it rebinds. Callers
 * supply the model through setViewModel; the constructor only stores the view references it is
 * given.
 */
package com.gallario.android.subscription.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.gallario.android.clients.core.ui.NextButtonView;
import com.gallario.android.subscription.viewmodel.FamilySituationViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FamilySituationFormBinding extends ViewDataBinding {

	// views
	@NonNull
	public final TextInputEditText familySituationEditText;
	@NonNull
	public final TextView familySituationTitle;
	@NonNull
	public final NextButtonView nextButton;
	@NonNull
	public final TextInputEditText numberOfChildrenEditText;
	@NonNull
	public final TextInputLayout numberOfChildrenPicker;
	@NonNull
	public final TextInputLayout openFamilySituationModal;
	/**
	 * This field is assigned by the subclass's setViewModel, which also flags a rebind. Writing
	 * the field directly skips that step, and the views keep their old state until some other
	 * rebind runs.
	 */
	@Bindable
	protected FamilySituationViewModel viewModel;

	protected FamilySituationFormBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull TextInputEditText familySituationEditText, @NonNull TextView familySituationTitle, @NonNull NextButtonView nextButton, @NonNull TextInputEditText numberOfChildrenEditText, @NonNull TextInputLayout numberOfChildrenPicker, @NonNull TextInputLayout openFamilySituationModal) {
		super(_bindingComponent, _root, _localFieldCount);
		this.familySituationEditText = familySituationEditText;
		this.familySituationTitle = familySituationTitle;
		this.nextButton = nextButton;
		this.numberOfChildrenEditText = numberOfChildrenEditText;
		this.numberOfChildrenPicker = numberOfChildrenPicker;
		this.openFamilySituationModal = openFamilySituationModal;
	}

	/**
	 * FamilySituationFormBindingImpl implements this by storing the model, setting dirty bit 0x2
	 * and scheduling a rebind. Null is accepted and leaves the next button at status 0.
	 */
	public abstract void setViewModel(@Nullable FamilySituationViewModel ViewModel);

}
