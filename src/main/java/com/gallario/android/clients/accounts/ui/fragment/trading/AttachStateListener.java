/*
 * Toggles the balance view of the trading account details fragment as the toolbar search view
 * enters or leaves the window, and on leaving redraws the fragment's full positions list, dropping
 * any search result.
 */
package com.gallario.android.clients.accounts.ui.fragment.trading;

import android.view.View;

import com.gallario.android.clients.core.helpers.ViewAnimationUtils;

class AttachStateListener implements View.OnAttachStateChangeListener {
    final TradingAccountDetailsFragment fragment;

    AttachStateListener(TradingAccountDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onViewAttachedToWindow(View searchView) {
        if (fragment.offset <= 0f) {
            ViewAnimationUtils.fadeIn(fragment.amountTextView);
        }
    }

    @Override
    public void onViewDetachedFromWindow(View searchView) {
        fragment.setAmountAlpha(1f);
        ViewAnimationUtils.fadeOut(fragment.amountTextView);
        fragment.refreshPositions();
    }
}
