/*
 * Routes a long click to one of five copy actions on BankIdentifierDetailsFragment, chosen by a
 * fixed action code whose numbering differs from the click listener: 0 bank address, 1 account
 * key, 2 account holder, 3 BIC, 4 IBAN.
 */
package com.gallario.android.clients.bankidentifier.ui;

import android.view.View;

public final class DetailsLongClickListener implements View.OnLongClickListener { public final int action;

public final Object fragment;

    public DetailsLongClickListener(int action, Object fragment) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final boolean onLongClick(View view) {
        // Each handled case returns true so Android treats the long press as consumed; codes
        // outside 0 to 4 hit throw null and raise NullPointerException.
        switch (this.action) {
            case 0:
                BankIdentifierDetailsFragment.copyBankAddress((BankIdentifierDetailsFragment) this.fragment);
                return true;
            case 1:
                BankIdentifierDetailsFragment.copyAccountKey((BankIdentifierDetailsFragment) this.fragment);
                return true;
            case 2:
                BankIdentifierDetailsFragment.copyAccountHolder((BankIdentifierDetailsFragment) this.fragment);
                return true;
            case 3:
                BankIdentifierDetailsFragment.copyBic((BankIdentifierDetailsFragment) this.fragment);
                return true;
            case 4:
                BankIdentifierDetailsFragment.copyIban((BankIdentifierDetailsFragment) this.fragment);
                return true;
            default:
                throw null;
        }
    }
}
