package com.gallario.android.clients.accounts.ui.fragment;

import com.gallario.android.clients.accountstate.AccountsState;
import com.gallario.android.clients.accounts.model.Balance;
import com.google.android.material.tabs.TabLayout;

// Switches between the personal and professional accounts when a tab is selected.
class AccountsTabListener implements TabLayout.OnTabSelectedListener {
    final AccountsFragment fragment;

    AccountsTabListener(AccountsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Selecting a tab records the current space, then shows the first balance of that space and
     * refreshes the list.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (AccountsState.getInstance().isPersonalSpace()) {
            AccountsState.getInstance().currentSpace = "personal";
        } else {
            AccountsState.getInstance().currentSpace = "professional";
        }
        // Assumes the space has at least one balance; an empty list throws here.
        Balance balance = (Balance) AccountsState.getInstance()
                .getSpace(AccountsState.getInstance().isPersonalSpace()).getBalances().get(0);
        fragment.balanceView.setText(androidx.core.content.c.a.m0(balance.getAmount()));
        fragment.balanceView.append(androidx.core.content.c.a.b1(balance.getCurrency()));
        fragment.accountsAdapter.refresh();
        fragment.updateAccountsList();
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // Not in use.
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // Not in use.
    }
}
