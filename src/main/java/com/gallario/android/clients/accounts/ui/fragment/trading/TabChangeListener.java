/*
 * Forwards every tab selection on the debit tabs to the trading account details fragment, which
 * reads the selected index itself; reselecting or leaving a tab does nothing.
 */
package com.gallario.android.clients.accounts.ui.fragment.trading;

import com.google.android.material.tabs.TabLayout;

class TabChangeListener implements TabLayout.OnTabSelectedListener {
    final TradingAccountDetailsFragment fragment;

    TabChangeListener(TradingAccountDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        fragment.onDebitTabChanged();
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }
}
