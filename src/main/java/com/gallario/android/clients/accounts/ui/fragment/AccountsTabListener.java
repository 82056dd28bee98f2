package com.gallario.android.clients.accounts.ui.fragment;

import com.gallario.android.clients.accountstate.AccountsState;
import com.gallario.android.clients.accounts.model.AccountsSection;
import com.gallario.android.clients.accounts.model.Balance;
import com.google.android.material.tabs.TabLayout;

// Switches between the personal and professional accounts when a tab is selected.
class AccountsTabListener implements TabLayout.OnTabSelectedListener {
    final AccountsFragment fragment;

    AccountsTabListener(AccountsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Selecting a tab records the current space (index 0 professional, 1 personal, as the dashboard
     * selects them), then shows the first balance of that space and rebuilds the list.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        AccountsState state = AccountsState.getInstance();
        state.profileType = tab.getPosition() == 0 ? "professional" : "personal";
        AccountsSection section = state.getSection(state.isProfessional());
        if (section != null && section.getBalances() != null && !section.getBalances().isEmpty()) {
            Balance balance = section.getBalances().get(0);
            fragment.amountText.setText(androidx.core.content.util.AppUtils.formatValue(balance.getAmount()));
            fragment.amountText.append(androidx.core.content.util.AppUtils.getFormattedCurrencySymbol(balance.getCurrency()));
        }
        fragment.rebuildAccountList();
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
