/*
 * Fades the summary and slides the amount and pager of the deferred operations screen as the app
 * bar collapses.
 */
package com.gallario.android.clients.accounts.ui.fragment;

import android.view.animation.DecelerateInterpolator;

import com.google.android.material.appbar.AppBarLayout;

class DeferredAppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    final DeferredOperationsFragment fragment;

    DeferredAppBarOffsetListener(DeferredOperationsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int index) {
        // abs is the collapsed fraction from 0 to 1; f is 1 at full expansion and 0 at full
        // collapse, so each translation shrinks to zero.
        float abs = Math.abs((float) index) / appBarLayout.getTotalScrollRange();
        float f = 1.0f - abs;
        fragment.synthesisLayout
                .setAlpha(new DecelerateInterpolator().getInterpolation(f * f * f));
        fragment.amountView.setTranslationY(fragment.headerTranslationY * f);
        fragment.viewPager.setTranslationY(fragment.pagerTranslationY * f);
    }
}
