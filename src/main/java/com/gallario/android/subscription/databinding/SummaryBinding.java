/*
 * Holds the summary screen's title, details view and next button as public final fields. The
 * constructor stores the references a subclass passes in, and this class declares no bindable
 * variable or abstract setter.
 */
package com.gallario.android.subscription.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.gallario.android.clients.core.ui.NextButtonView;
import com.gallario.android.subscription.bankaccount.ui.component.SummaryDetailsView;

public abstract class SummaryBinding extends ViewDataBinding {

	// views
	@NonNull
	public final NextButtonView nextButton;
	@NonNull
	public final SummaryDetailsView summaryDetails;
	@NonNull
	public final TextView summaryTitle;

	protected SummaryBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull NextButtonView nextButton, @NonNull SummaryDetailsView summaryDetails, @NonNull TextView summaryTitle) {
		super(_bindingComponent, _root, _localFieldCount);
		this.nextButton = nextButton;
		this.summaryDetails = summaryDetails;
		this.summaryTitle = summaryTitle;
	}

}
