/*
 * Routes a click to one of six static actions on BankIdentifierDetailsFragment, chosen by the
 * action code fixed at construction: 0 shares the bank identifier, and 1 to 5 copy the account
 * holder, BIC, IBAN, bank address and account key.
 */
package com.gallario.android.clients.bankidentifier.ui;

import android.view.View;

public final class DetailsClickListener implements View.OnClickListener { public final int action;

public final Object fragment;

    public DetailsClickListener(int action, Object fragment) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The fragment is stored as Object and cast only here, so a wrong type fails with
        // ClassCastException at click time; a code outside 0 to 5 reaches throw null, which raises
        // NullPointerException.
        switch (this.action) {
            case 0:
                BankIdentifierDetailsFragment.shareBankIdentifier((BankIdentifierDetailsFragment) this.fragment);
                return;
            case 1:
                BankIdentifierDetailsFragment.copyAccountHolder((BankIdentifierDetailsFragment) this.fragment);
                return;
            case 2:
                BankIdentifierDetailsFragment.copyBic((BankIdentifierDetailsFragment) this.fragment);
                return;
            case 3:
                BankIdentifierDetailsFragment.copyIban((BankIdentifierDetailsFragment) this.fragment);
                return;
            case 4:
                BankIdentifierDetailsFragment.copyBankAddress((BankIdentifierDetailsFragment) this.fragment);
                return;
            case 5:
                BankIdentifierDetailsFragment.copyAccountKey((BankIdentifierDetailsFragment) this.fragment);
                return;
            default:
                throw null;
        }
    }
}
