/*
 * Fills one account row for three kinds of source: credit and debit accounts share
 * bindAccountDetails, while contact accounts get their own layout with an avatar and a phone
 * number. Each bind method that gets past its null check sets the visibility of the avatar,
 * balance, IBAN and warning views, so a recycled row keeps none of the views from its previous
 * kind.
 */
package com.gallario.android.clients.cashtransfers.viewholders;

import android.net.Uri;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.content.util.DataUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.gallario.android.clients.R;
import com.gallario.android.clients.cashtransfers.model.CreditAccount;
import com.gallario.android.clients.cashtransfers.model.CreditContactAccount;
import com.gallario.android.clients.cashtransfers.model.DebitAccount;
import com.gallario.android.clients.core.ui.BaseTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import app.util.CommonUtils;

public class AccountViewHolder extends RecyclerView.ViewHolder {

    CircleImageView avatarView;
    BaseTextView titleView;
    BaseTextView balanceView;
    BaseTextView ibanView;
    BaseTextView warningView;

    public AccountViewHolder(View view) {
        super(view);
        avatarView = view.findViewById(R.id.img);
        titleView = view.findViewById(R.id.accountTitle);
        balanceView = view.findViewById(R.id.accountBalance);
        ibanView = view.findViewById(R.id.accountIban);
        warningView = view.findViewById(R.id.accountWarning);
    }

    /**
     * Internal accounts show the formatted balance with its currency symbol and the bare formatted
     * IBAN; external ones hide the balance and show the bank name, a separator and the IBAN.
     */
    private void bindAccountDetails(boolean isInternal, String title, String bank, String currency, String iban, double balance) {
        avatarView.setVisibility(View.GONE);
        if (isInternal) {
            balanceView.setVisibility(View.VISIBLE);
            balanceView.setText(DataUtils.formatValue(balance));
            balanceView.append(DataUtils.getFormattedCurrencySymbol(currency));
        } else {
            balanceView.setVisibility(View.GONE);
        }
        // The colour is chosen even when the balance is hidden; only a strictly positive balance
        // gets the positive colour, so 0.0 and negative values both use the negative colour.
        if (balance > 0) {
            balanceView.setTextColor(ContextCompat.getColor(this.itemView.getContext(), R.color.amountPositiveColor));

        } else {
            balanceView.setTextColor(ContextCompat.getColor(this.itemView.getContext(), R.color.amountNegativeColor));

        }
        titleView.setText(title);
        ibanView.setVisibility(View.VISIBLE);
        if (isInternal) {
            ibanView.setText(DataUtils.formatIban(iban));
        } else {
            ibanView.setText(bank);
            // The separator string is padded with one space on each side, giving bank, space,
            // separator, space, then the formatted IBAN.
            ibanView.append(CommonUtils.newBuilderWithString(" ").append(itemView.getContext().getString(R.string.separator_iban)).append(" ").toString());
            ibanView.append(DataUtils.formatIban(iban));
        }
        warningView.setVisibility(View.GONE);

    }

    public void bindCreditAccount(CreditAccount creditAccount) {
        // A null account returns early and leaves the row as it was last bound.
        if (creditAccount == null) return;
        bindAccountDetails(creditAccount.isInternal(), creditAccount.getName(), creditAccount.getBankName(), creditAccount.getCurrency(), creditAccount.getIban(), creditAccount.getBalance());
    }

    /**
     * Unlike the other bind methods, this one has no null check, so callers must pass an account.
     */
    public void bindContactAccount(CreditContactAccount creditContactAccount) {
        titleView.setText(creditContactAccount.getName());
        // The warning view is reused here to show the phone number and is made visible below.
        warningView.setText(creditContactAccount.getPhoneNumber());
        Uri avatar = creditContactAccount.getAvatar();
        // A missing avatar falls back to the default drawable, so a recycled row never keeps
        // another contact's picture.
        if (avatar == null) {
            avatarView.setImageResource(R.drawable.default_avatar);
        } else {
            avatarView.setImageURI(avatar);
        }
        avatarView.setVisibility(View.VISIBLE);
        warningView.setVisibility(View.VISIBLE);
        balanceView.setVisibility(View.GONE);
        ibanView.setVisibility(View.GONE);

    }

    public void bindDebitAccount(DebitAccount debitAccount) {
        if (debitAccount == null) return;
        bindAccountDetails(debitAccount.isInternal(), debitAccount.getName(), debitAccount.getBankName(), debitAccount.getCurrency(), debitAccount.getIban(), debitAccount.getBalance());
    }
}
