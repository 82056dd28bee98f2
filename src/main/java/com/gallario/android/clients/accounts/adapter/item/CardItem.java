/*
 * A compound view for one card cell in an account row: it inflates its layout into itself and
 * keeps references to the label, balance, card image and blocked badge. It has no binding logic of
 * its own; AccountViewHolder fills its package-private fields directly.
 */
package com.gallario.android.clients.accounts.adapter.item;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gallario.android.clients.R;
import com.gallario.android.clients.core.ui.BaseTextView;

public class CardItem extends ConstraintLayout {

    BaseTextView labelTextView;
    BaseTextView balanceTextView;
    ImageView cbBlockedImageView;
    ImageView cardImageView;

    public CardItem(Context context) {
        this(context, null);
    }

    public CardItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // inflate adds the layout as children of this view, so the findViewById calls below only
        // work after it.
        inflate(getContext(), R.layout.item_account_detail_card_cell, this);
        cbBlockedImageView = findViewById(R.id.cb_blocked);
        labelTextView = findViewById(R.id.label);
        balanceTextView = findViewById(R.id.balance);
        cardImageView = findViewById(R.id.cardImage);
    }

}
