/*
 * Reacts to account choices in the history spinner: after skipping the first callback, it stores
 * the chosen position in the shared static field and asks the holder's listener to load that
 * account's transfers.
 */
package com.gallario.android.clients.cashtransfers.viewholders;

import android.view.View;
import android.widget.AdapterView;

import com.gallario.android.clients.cashtransfers.ui.history_cashtransfer.HistoryPagerFragment;

class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {

    final AccountSpinnerViewHolder holder;

    SpinnerSelectionListener(AccountSpinnerViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (this.holder.ignoreNextSelection) {
            //The first selection, fired when the listener is attached, does not reload transfers.
            this.holder.ignoreNextSelection = false;
        } else {
            // The listener must be a HistoryPagerFragment, since it is cast to one before loading.
            AccountSpinnerViewHolder.selectedPosition = position;
            ((HistoryPagerFragment) this.holder.listener).loadAccountTransfers(position);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
