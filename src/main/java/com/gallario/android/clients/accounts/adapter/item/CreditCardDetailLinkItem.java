/*
 * A row view that shows one action link's label and keeps the bound link in a public field, so
 * click handling elsewhere can tell which link the row stands for. The layout is inflated into the
 * view in the constructor. actionLink stays null until bind is called.
 */
package com.gallario.android.clients.accounts.adapter.item;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gallario.android.clients.R;
import com.gallario.android.clients.core.ui.BaseTextView;
import com.gallario.android.clients.navigation.model.ActionLink;

public class CreditCardDetailLinkItem extends ConstraintLayout {

    public ActionLink actionLink;
    BaseTextView labelTextView;

    public CreditCardDetailLinkItem(Context context) {
        this(context, null);
    }

    public CreditCardDetailLinkItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CreditCardDetailLinkItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflate(getContext(), R.layout.item_creditcard_detail_link, this);
        labelTextView = findViewById(R.id.labelTextView);
    }

    public void bind(ActionLink actionLink) {
        this.actionLink = actionLink;
        labelTextView.setText(actionLink.getLabel());
    }
}
