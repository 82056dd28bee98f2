/*
 * Scales the operations screen header with how far the app bar has collapsed: the summary fades,
 * the amount and list slide up, and the toolbar corners flatten.
 */
package com.gallario.android.clients.accounts.ui.fragment;

import android.view.animation.DecelerateInterpolator;

import com.gallario.android.clients.core.ui.toolBar.RoundedCollapsingToolbarLayout;
import com.google.android.material.appbar.AppBarLayout;

class CasAppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    final CASOperationsFragment fragment;

    CasAppBarOffsetListener(CASOperationsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int index) {
        // The offset runs from 0 when expanded down to minus the total scroll range, so abs goes
        // from 0 to 1; halfway gives f 0.5, f cubed 0.125, alpha about 0.23.
        float abs = Math.abs((float) index) / appBarLayout.getTotalScrollRange();
        float f = 1.0f - abs;
        fragment.synthesisLayout
                .setAlpha(new DecelerateInterpolator().getInterpolation(f * f * f));
        fragment.amountLayout.setTranslationY(fragment.amountTranslationY * f);
        fragment.operationsList.setTranslationY(fragment.listTranslationY * f);
        // Rounding goes from 100 when expanded to 0 when fully collapsed.
        float percentage = 100f - (abs * 100f);
        RoundedCollapsingToolbarLayout collapsingToolbar = fragment.collapsingToolbar;
        if (collapsingToolbar != null)
            collapsingToolbar.setPercentRounded(percentage);
    }
}
