/*
 * Ties tab selection to the view model's deferred tabs, shows a shimmer while requesting one tab's
 * operations, and shows the tab's balance.
 */
package com.gallario.android.clients.accounts.ui.fragment;

import android.view.View;

import com.gallario.android.clients.accounts.model.DeferredTab;
import com.google.android.material.tabs.TabLayout;

// Loads the operations of a deferred tab the first time it is selected.
class DeferredTabListener implements TabLayout.OnTabSelectedListener {
    final DeferredOperationsFragment fragment;

    DeferredTabListener(DeferredOperationsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Tabs beyond the view model's list are ignored, so no lookup goes past its end.
        if (fragment.viewModel.getDeferredTabs().size() <= tab.getPosition()) {
            return;
        }
        DeferredTab selectedTab = (DeferredTab) fragment.viewModel.getDeferredTabs().get(tab.getPosition());
        // A request starts only when the tab has no operations yet and is neither called nor
        // active.
        if (((selectedTab.getOperations() == null) || (selectedTab.getOperations() != null && selectedTab.getOperations().size() == 0))
                && !selectedTab.isCalled() && !selectedTab.isActive()) {
            // Marking the tab called first means selecting it again will not repeat the request.
            selectedTab.setCalled(true);
            // The token comes from the action link's API parameters and is passed on to start the
            // operation request.
            String actionToken = selectedTab.getActionLink().getApi().getParams().get("actionToken").getAsString();
            fragment.viewPager.setVisibility(View.GONE);
            fragment.shimmerView.setVisibility(View.VISIBLE);
            fragment.shimmerView.startShimmer();
            fragment.trackOperationAction(actionToken);
        }
        // The balance is shown on every selection that reaches here, whether or not a request was
        // started.
        if (selectedTab.getBalance() != null)
            fragment.showBalance(selectedTab.getBalance());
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
