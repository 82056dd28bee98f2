/*
 * Header click handler for OpportunitiesComponent that flips the content between shown and hidden
 * and swaps the two collapse icons to match, reading the current state from the content's
 * visibility.
 */
package com.gallario.android.clients.opportunities.ui;

import android.view.View;

class OpportunitiesToggleListener implements View.OnClickListener {
    final OpportunitiesComponent component;

    OpportunitiesToggleListener(OpportunitiesComponent component) {
        this.component = component;
    }

    @Override
    public void onClick(View view) {
        // Any state other than VISIBLE, including INVISIBLE, counts as collapsed, so the next
        // click expands it.
        if (component.contentLayout.getVisibility() == View.VISIBLE) {
            component.contentLayout.setVisibility(View.GONE);
            component.collapseOpenIcon.setVisibility(View.VISIBLE);
            component.collapseCloseIcon.setVisibility(View.GONE);
        } else {
            component.contentLayout.setVisibility(View.VISIBLE);
            component.collapseOpenIcon.setVisibility(View.GONE);
            component.collapseCloseIcon.setVisibility(View.VISIBLE);
        }
    }
}
