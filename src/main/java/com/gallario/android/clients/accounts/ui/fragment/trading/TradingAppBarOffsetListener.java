/*
 * Turns the app bar's collapse position into fading, sliding and corner rounding on the fragment's
 * header views. Each offset change writes the derived fractions into the fragment's shared
 * initialOffset and offset fields, then applies them to whichever of those views exist.
 */
package com.gallario.android.clients.accounts.ui.fragment.trading;

import android.view.animation.DecelerateInterpolator;

import com.google.android.material.appbar.AppBarLayout;

class TradingAppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {

    final TradingAccountDetailsFragment fragment;

    TradingAppBarOffsetListener(TradingAccountDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        // alpha is the collapsed fraction. The offset runs from 0 down to minus the total scroll
        // range, so an offset of -150 with a range of 300 gives 0.5.
        float alpha = Math.abs(offset) / (float)appBarLayout.getTotalScrollRange();
        fragment.initialOffset = 1 - alpha;
        // Cubing the expanded fraction makes the fade drop quickly as soon as collapsing starts;
        // for example, an expanded fraction of 0.5 gives 0.125.
        fragment.offset = (fragment.initialOffset) * (fragment.initialOffset) * (fragment.initialOffset);

        if (fragment.headerSynthesisLayout != null) {
            fragment.headerSynthesisLayout.setAlpha(new DecelerateInterpolator().getInterpolation(fragment.offset));
        }

        if (fragment.switchViewButton != null) {
            fragment.switchViewButton.setAlpha(new DecelerateInterpolator().getInterpolation(fragment.offset));
        }

        //Amount text animation
        if (fragment.amountTextView != null){
            // The translation scales linearly with the expanded fraction. Full expansion applies
            // the whole amountTranslationY and full collapse applies none.
            fragment.amountTextView.setTranslationY(TradingAccountDetailsFragment.amountTranslationY * fragment.initialOffset);
        }

        if (fragment.accountDetailLayout != null){
            fragment.accountDetailLayout.setTranslationY(TradingAccountDetailsFragment.detailsTranslationY * fragment.initialOffset);
        }

        // The rounding percentage runs from 100 when fully expanded to 0 when fully collapsed;
        // alpha 0.5 gives 50.
        float radius = 100 - alpha * 100;
        if (fragment.collapsingToolbar != null) {
            fragment.collapsingToolbar.setPercentRounded(radius);
        }
    }

}
