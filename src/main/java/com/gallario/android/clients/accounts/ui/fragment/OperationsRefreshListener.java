/*
 * Handles pull to refresh on the operations list. With arguments present it dims the list, locks
 * scrolling and reloads the account; otherwise it just stops the spinner. Either way the user
 * refresh is reported to the lifecycle observer.
 */
package com.gallario.android.clients.accounts.ui.fragment;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gallario.android.clients.core.CustomerActivity;
import com.gallario.android.clients.core.CustomerLifecycleObserver;

class OperationsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final OperationsFragment fragment;

    OperationsRefreshListener(OperationsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        // Nothing to refresh until the toolbar menu exists.
        if (fragment.toolbar == null
                || fragment.toolbar.getMenu() == null)
            return;

        // Fade the list out and reload the operations when the fragment has arguments.
        if (fragment.getArguments() != null) {
            // Fades from the list's current alpha to 0.2 over 500 ms with deceleration.
            Animation alphaAnimation = new AlphaAnimation(fragment.operationsRecyclerView.getAlpha(), 0.2f);
            alphaAnimation.setInterpolator(new DecelerateInterpolator());
            alphaAnimation.setDuration(500);
            fragment.operationsRecyclerView.startAnimation(alphaAnimation);

            // Scrolling stays locked while the shimmer shows and the reload runs.
            fragment.linearLayoutManager.setScrollEnabled(false);
            fragment.showShimmer();
            fragment.retryLoad(fragment.getAccountKey());
        } else {
            // Without arguments there is nothing to reload, so the spinner stops and scrolling is
            // restored at once.
            fragment.swipeRefreshLayout.setRefreshing(false);
            fragment.linearLayoutManager.setScrollEnabled(true);
        }
        // requireActivity throws if the fragment is detached, and the cast expects a
        // CustomerActivity host.
        CustomerLifecycleObserver.getOrCreate((CustomerActivity)fragment.requireActivity()).observeRefresh(CustomerLifecycleObserver.RefreshType.USER_REFRESH);
    }
}
