package com.gallario.android.clients.accounts.ui.fragment.trading;

import com.google.android.material.tabs.TabLayout;

/**
 * Forwards tab selection to the fragment; unselect and reselect are ignored.
 */
class TabChangeListener implements TabLayout.c {
    final TradingAccountDetailsFragment fragment;

    TabChangeListener(TradingAccountDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void b(TabLayout.f_2 tab) {
        fragment.onDebitTabChanged();
    }

    @Override
    public void a(TabLayout.f_2 tab) {

    }

    @Override
    public void c(TabLayout.f_2 tab) {

    }
}
