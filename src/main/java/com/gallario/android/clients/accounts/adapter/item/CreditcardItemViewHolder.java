/*
 * Binds a Creditcard to a card row: its picture, a dimmed look with a lock or opposed badge when
 * the card is not in normal use, and optional overlay text over the picture. The constructor
 * caches the child views. Because rows are recycled, bind resets the alpha and hides the badge
 * before it decides.
 */
package com.gallario.android.clients.accounts.adapter.item;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.gallario.android.clients.R;
import com.gallario.android.clients.accounts.model.Creditcard;
import com.gallario.android.clients.accounts.model.CreditcardLabelOverlay;
import com.gallario.android.clients.core.ui.BaseTextView;

public class CreditcardItemViewHolder extends RecyclerView.ViewHolder {


    /**
     * Alpha for the card picture when the card is opposed or in any of the locked-like states.
     */
    private static final float OPPOSED_ALPHA = 0.5f;
    private static final float FULL_ALPHA = 1f;

    ImageView cardImageView;
    ImageView lockImageView;

    BaseTextView numberTextView;
    BaseTextView typeTextView;
    BaseTextView expirationTextView;
    BaseTextView holderTextView;



    public CreditcardItemViewHolder(View itemView) {
        super(itemView);

        cardImageView = itemView.findViewById(R.id.imageView);
        lockImageView = itemView.findViewById(R.id.lockImageView);
        numberTextView = itemView.findViewById(R.id.cardNumberTextView);
        typeTextView = itemView.findViewById(R.id.creditcardTypeTextView);
        expirationTextView = itemView.findViewById(R.id.cardExpirationTextView);
        holderTextView = itemView.findViewById(R.id.cardHolderTextView);
    }

    /**
     * imageViewId is passed to ContextCompat.getDrawable, so it must be a drawable resource id.
     * creditcard must be non-null; the overlay may be null.
     */
    public void bind(int imageViewId, Creditcard creditcard,CreditcardLabelOverlay creditcardLabelOverlay) {
        // Five states count as locked here: locked, to activate, shipped, building and in order.
        boolean locked = creditcard.isLocked() || creditcard.isToActivate() || creditcard.isShipped() || creditcard.isBuilding() || creditcard.isInOrder();

        boolean opposed = creditcard.isOpposed();
        cardImageView.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), imageViewId));
        lockImageView.setVisibility(View.GONE);

        cardImageView.setAlpha(FULL_ALPHA);

        if(opposed || locked) {
            cardImageView.setAlpha(OPPOSED_ALPHA);
            lockImageView.setVisibility(View.VISIBLE);
            // When a card is both locked and opposed, the lock icon is the one shown.
            lockImageView.setImageDrawable(itemView.getResources().getDrawable(locked ? R.drawable.ic_lock : R.drawable.ic_opposed));
        }

        // With no overlay, or no overlay text, the four text views keep whatever text and color
        // they already had.
        if(creditcardLabelOverlay!=null && creditcardLabelOverlay.getText()!=null){
            // Each space in the card number becomes a tab character.
            numberTextView.setText(creditcardLabelOverlay.getText().getNumber().replace(" ","\t"));
            // The same overlay color string is parsed for each of the four views. Color.parseColor
            // throws IllegalArgumentException for an unreadable color, and nothing here catches
            // it.
            numberTextView.setTextColor(Color.parseColor(creditcardLabelOverlay.getColor()));

            expirationTextView.setText(creditcardLabelOverlay.getText().getExpiration());
            expirationTextView.setTextColor(Color.parseColor(creditcardLabelOverlay.getColor()));

            typeTextView.setText(creditcardLabelOverlay.getText().getType());
            typeTextView.setTextColor(Color.parseColor(creditcardLabelOverlay.getColor()));

            holderTextView.setText(creditcardLabelOverlay.getText().getHolder());
            holderTextView.setTextColor(Color.parseColor(creditcardLabelOverlay.getColor()));
        }

    }

}
