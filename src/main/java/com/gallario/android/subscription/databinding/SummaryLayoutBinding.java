package com.gallario.android.subscription.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Generated-style binding of fragment_bankaccount_financial_situation_summary.xml (only the views its fragment reads). */
public abstract class SummaryLayoutBinding extends ViewDataBinding {
    public final com.gallario.android.clients.core.ui.NextButtonView nextButton;
    public final android.widget.TextView summaryTitle;
    public final com.gallario.android.subscription.bankaccount.ui.component.SummaryDetailsView summaryInfoListView;

    protected SummaryLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, com.gallario.android.clients.core.ui.NextButtonView nextButton, android.widget.TextView summaryTitle, com.gallario.android.subscription.bankaccount.ui.component.SummaryDetailsView summaryInfoListView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nextButton = nextButton;
        this.summaryTitle = summaryTitle;
        this.summaryInfoListView = summaryInfoListView;
    }
}
