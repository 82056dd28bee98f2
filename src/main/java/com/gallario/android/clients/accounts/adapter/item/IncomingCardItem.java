/*
 * A compound view for one incoming card. bind shows the card's short label, its balance in a
 * colour chosen by sign, and the card image loaded with Picasso. When the card is opposed or
 * locked, the image is dimmed under a status badge. The constructor looks up the views once, after
 * inflating the layout.
 */
package com.gallario.android.clients.accounts.adapter.item;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.util.AppUtils;

import com.gallario.android.clients.R;
import com.gallario.android.clients.accounts.model.AttachedProducts;
import com.gallario.android.clients.core.ui.BaseTextView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class IncomingCardItem extends ConstraintLayout {

    public static int defaultCardSize = 32;

    BaseTextView labelTextView;
    BaseTextView balanceTextView;
    ImageView cardImageView;
    ImageView statusImageView;

    public IncomingCardItem(Context context) {
        this(context, null);
    }

    public IncomingCardItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IncomingCardItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(getContext(), R.layout.item_account_detail_incoming_card_cell, this);
        labelTextView = findViewById(R.id.label);
        balanceTextView = findViewById(R.id.balance);
        cardImageView = findViewById(R.id.cardImage);
        statusImageView = findViewById(R.id.statusImage);
    }

    public void bind(AttachedProducts attachedProducts) {
        labelTextView.setText(attachedProducts.getShortLabel());
        balanceTextView.setText(AppUtils.formatValue(attachedProducts.getBalance()));
        balanceTextView.append(AppUtils.getFormattedCurrencySymbol(attachedProducts.getCurrency()));
        // Only a strictly positive balance gets the positive colour; zero counts as negative.
        if (attachedProducts.getBalance() > 0) {
            balanceTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.amountPositiveColor));
        } else {
            balanceTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.amountNegativeColor));
        }
        RequestCreator requestCreator = Picasso.get().load(attachedProducts.getResourceId());
        requestCreator.centerInside();
        requestCreator.fit();
        requestCreator.into(cardImageView, null);
        // Alpha and badge are reset before the check, so binding the same view again clears an
        // earlier blocked state.
        cardImageView.setAlpha(1f);
        statusImageView.setVisibility(GONE);
        if (attachedProducts.isOpposed() || attachedProducts.isLocked()) {
            cardImageView.setAlpha(0.5f);
            statusImageView.setVisibility(VISIBLE);
            // A card that is both locked and opposed shows the lock icon: when isLocked() is true,
            // the icon is ic_lock whatever isOpposed() returns.
            statusImageView.setImageDrawable(getResources().getDrawable(attachedProducts.isLocked() ? R.drawable.ic_lock : R.drawable.ic_opposed));

        }
    }
}
