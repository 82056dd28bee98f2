/*
 * Handles swipe-to-refresh on the trading account screen. It collapses any open search, dims the
 * positions list, locks its scrolling, and then asks the fragment to show loading and reload the
 * account details.
 */
package com.gallario.android.clients.accounts.ui.fragment.trading;

import android.view.MenuItem;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gallario.android.clients.R;

class TradingRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final TradingAccountDetailsFragment fragment;

    TradingRefreshListener(TradingAccountDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        // The whole refresh, including the reload request, runs only when the toolbar and its menu
        // exist.
        if (fragment.toolbar != null && fragment.toolbar.getMenu() != null) {
            MenuItem searchItem = fragment.toolbar.getMenu().findItem(R.id.action_search);
            if (searchItem != null) {
                searchItem.collapseActionView();
            }

            // Fades the list from its current alpha down to 0.2 over 500 ms, so it looks inactive
            // while the data reloads.
            Animation anim = new AlphaAnimation(fragment.positionsRecyclerView.getAlpha(), 0.2f);
            anim.setInterpolator(new DecelerateInterpolator());
            anim.setDuration(500);
            fragment.positionsRecyclerView.startAnimation(anim);

            // Scrolling is disabled before the request is sent, so the dimmed list cannot be moved
            // while loading.
            fragment.layoutManager.setScrollEnabled(false);
            fragment.showLoading();
            fragment.requestAccountDetails();
        }
    }

}
