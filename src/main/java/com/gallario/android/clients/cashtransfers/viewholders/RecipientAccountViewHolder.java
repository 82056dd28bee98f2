/*
 * Shows a recipient's label and a line joining the bank name, a separator and the IBAN.
 */
package com.gallario.android.clients.cashtransfers.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.gallario.android.clients.R;
import com.gallario.android.clients.cashtransfers.model.RecipientAccount;
import com.gallario.android.clients.core.ui.BaseTextView;

public class RecipientAccountViewHolder extends RecyclerView.ViewHolder {

    BaseTextView titleView;
    BaseTextView ibanView;

    public RecipientAccountViewHolder(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.accountTitle);
        ibanView = itemView.findViewById(R.id.accountIban);
    }

    public void bindRecipientAccount(RecipientAccount recipientAccount) {
        // A null recipient returns early and leaves whatever the row last showed.
        if (recipientAccount == null) return;
        titleView.setText(recipientAccount.getLabel());
        // Single spaces pad the separator, and the IBAN is shown as received, without the
        // formatting used by the account and transfer rows.
        String iban = recipientAccount.getBank() + " "
                + itemView.getContext().getString(R.string.separator_iban) + " "
                + recipientAccount.getIban();
        ibanView.setText(iban);
    }
}
