/*
 * Binds one account to a recycled list row. The constructor looks up the views once, and bind
 * writes the account's labels, coloured balance and warning state into them. For each attached
 * credit card, bind builds a new CardItem, fills its package-private views directly, loads the
 * card image with Picasso, and dims the image under a lock or opposed badge when the card's flags
 * call for it. The caller's isLast flag sets the row spacing: the last row gets a bottom margin,
 * every other row a visible separator.
 */
package com.gallario.android.clients.accounts.adapter.item;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.content.util.AppUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.gallario.android.clients.R;
import com.gallario.android.clients.accounts.model.Account;
import com.gallario.android.clients.accounts.model.AttachedProducts;
import com.gallario.android.clients.core.ui.BaseTextView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

public class AccountViewHolder extends RecyclerView.ViewHolder {

    BaseTextView accountLabelTextView;
    BaseTextView bankLabelTextView;
    BaseTextView balanceTextView;
    CardView containerCardView;
    ImageView warningIcon;
    FrameLayout separatorLayout;
    LinearLayout cardListLayout;

    public AccountViewHolder(View itemView) {
        super(itemView);
        accountLabelTextView = itemView.findViewById(R.id.accountLabelTextView);
        bankLabelTextView = itemView.findViewById(R.id.bankLabelTextView);
        balanceTextView = itemView.findViewById(R.id.accountBalanceTextView);
        cardListLayout = itemView.findViewById(R.id.cardList);
        containerCardView = itemView.findViewById(R.id.contener);
        warningIcon = itemView.findViewById(R.id.warningIcon);
        separatorLayout = itemView.findViewById(R.id.separator);
    }

    /**
     * Does nothing when account is null, so the row keeps what it showed before. isLast should be
     * true only for the final row, because it chooses between the bottom margin and the separator.
     */
    public void bind(Account account, boolean isLast) {
        if (account != null) {
            // Hides the warning icon and separator first because the row may be recycled; the
            // isLast branch and the flag loop below turn them back on.
            warningIcon.setVisibility(View.GONE);
            separatorLayout.setVisibility(View.GONE);
            // New params are built on every bind, so a margin set while this row was last does not
            // stay on it after recycling.
            FrameLayout.LayoutParams cardViewParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            if (isLast) {
                // Converts 16 dp to pixels for the current display density.
                cardViewParams.setMargins(0, 0, 0, AppUtils.dpToPx(itemView.getContext(), 16));
            } else {
                separatorLayout.setVisibility(View.VISIBLE);
            }
            containerCardView.setLayoutParams(cardViewParams);

            // Empty labels clear the previous text, so a recycled row does not still show it.
            if (account.getLabel() != null && account.getLabel().length() > 0) {
                accountLabelTextView.setText(account.getLabel());
            } else {
                accountLabelTextView.setText("");
            }
            if (account.getBankName() != null && account.getBankName().length() > 0) {
                bankLabelTextView.setText(account.getBankName());
            } else {
                bankLabelTextView.setText("");
            }
            balanceTextView.setVisibility(View.VISIBLE);

            balanceTextView.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.amountNegativeColor));
            balanceTextView.setText(AppUtils.formatValue(account.getBalance()));
            balanceTextView.append(AppUtils.getFormattedCurrencySymbol(account.getCurrency()));
            // Only a strictly positive balance gets the positive colour; a balance of 0.0 or below
            // is shown in the negative colour.
            if (account.getBalance() > 0) {
                balanceTextView.setTextColor(itemView.getContext().getColor(R.color.amountPositiveColor));
            } else {
                balanceTextView.setTextColor(itemView.getContext().getColor(R.color.amountNegativeColor));
            }

            if(account.isShowBalance()) {
                balanceTextView.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE, unlike GONE, keeps the balance's space in the layout while hiding its
                // text.
                balanceTextView.setVisibility(View.INVISIBLE);
            }

            // Removes the cards added by a previous bind before this account's cards are added.
            cardListLayout.removeAllViews();
            for (AttachedProducts card : account.getCreditcards()) {
                // Each card gets a new CardItem view, and this code sets that view's
                // package-private fields directly.
                CardItem cardItem = new CardItem(itemView.getContext());
                cardItem.labelTextView.setText(card.getShortLabel());
                if (!card.showBalance()) {
                    cardItem.balanceTextView.setVisibility(View.GONE);
                } else {
                    cardItem.balanceTextView.setText(AppUtils.formatValue(card.getBalance()));
                    cardItem.balanceTextView.append(AppUtils.getFormattedCurrencySymbol(card.getCurrency()));
                    if (card.getBalance() > 0) {
                        cardItem.balanceTextView.setTextColor(ContextCompat.getColor(cardItem.getContext(), R.color.amountPositiveColor));
                    } else {
                        cardItem.balanceTextView.setTextColor(ContextCompat.getColor(cardItem.getContext(), R.color.amountNegativeColor));
                    }
                }
                cardItem.cardImageView.setVisibility(View.VISIBLE);
                RequestCreator requestCreator = Picasso.get().load(card.getResourceId());
                requestCreator.centerInside();
                requestCreator.fit();
                // Picasso loads the image asynchronously, scaled to fit the image view and centred
                // inside it, with no callback.
                requestCreator.into(cardItem.cardImageView, null);
                List<String> flags = card.getCreditCardFlags();
                // A card flagged opposed is never counted as locked, so a card with both opposed
                // and locked flags shows the opposed badge. Any one of the six listed states makes
                // a card that is not opposed count as locked.
                boolean isOpposed = flags.contains("CREDITCARD_OPPOSED");
                boolean isLocked = isOpposed ?
                        false :
                        flags.contains("CREDITCARD_IN_ORDER")
                                || flags.contains("CREDITCARD_TO_ACTIVATE")
                                || flags.contains("CREDITCARD_IS_BUILDING")
                                || flags.contains("CREDITCARD_IS_SHIPPED")
                                || flags.contains("CREDITCARD_IS_LOCKED_BY_USER")
                                || flags.contains("CREDITCARD_LOCKED");
                cardItem.cardImageView.setAlpha(1f);
                cardItem.cbBlockedImageView.setVisibility(View.GONE);
                // A locked or opposed card is drawn at half opacity with a badge over it; for
                // example, flags [CREDITCARD_IN_ORDER] give alpha 0.5 and the lock icon.
                if (isLocked || isOpposed) {
                    cardItem.cardImageView.setAlpha(0.5f);
                    cardItem.cbBlockedImageView.setVisibility(View.VISIBLE);
                    cardItem.cbBlockedImageView.setImageDrawable(cardItem.getResources().getDrawable(isLocked ? R.drawable.ic_lock : R.drawable.ic_opposed));

                }
                cardListLayout.addView(cardItem);
            }

            // Either flag, compared without regard to case, shows the warning icon that was hidden
            // at the start of bind.
            for (String flag : account.getFlags()) {
                if (flag.equalsIgnoreCase("PRODUCT_HAS_MESSAGES") || flag.equalsIgnoreCase("ACCOUNT_INCIDENT")) {
                    warningIcon.setVisibility(View.VISIBLE);
                }
            }

        }
    }

}
