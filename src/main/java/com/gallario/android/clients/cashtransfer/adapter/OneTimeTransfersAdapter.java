/*
 * Shows one-time transfer history, with an account-picker spinner row on top whenever
 * CashTransferState holds more than one account. getItemViewType returns 2 for the spinner and 1
 * for transfers, and onCreateViewHolder gives each spinner holder the mode listener so it can
 * react to account changes. A tap on a transfer opens the one-time details feature with the
 * transfer id and account key, through the listener cast to HistoryPagerFragment.
 */
package com.gallario.android.clients.cashtransfer.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gallario.android.clients.R;
import com.gallario.android.clients.cashtransfers.model.CashTransferPonctual;
import com.gallario.android.clients.cashtransfers.model.CashTransferPonctualItem;
import com.gallario.android.clients.cashtransfers.ui.history_cashtransfer.HistoryPagerFragment;
import com.gallario.android.clients.core.BaseActivity;
import com.gallario.android.clients.transfer.CashTransferState;
import com.gallario.android.clients.cashtransfers.viewholders.AccountSpinnerViewHolder;
import com.gallario.android.clients.cashtransfers.viewholders.OneTimeTransferViewHolder;

import java.util.ArrayList;
import java.util.List;

public class OneTimeTransfersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Replaced by a new list on every setOneTimeTransfers call.
     */
    private List<CashTransferPonctualItem> items = new ArrayList<>();
    private LayoutInflater inflater;
    private OneTimeListener listener;
    /**
     * Not used by the adapter itself; it is handed to each spinner holder as it is created.
     */
    private AccountSpinnerViewHolder.PageListener mode;

    public OneTimeTransfersAdapter(Context context, OneTimeListener listener, AccountSpinnerViewHolder.PageListener mode) {
        // Called in the constructor because RecyclerView rejects this change once an observer is
        // registered.
        setHasStableIds(true);
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
        this.mode = mode;
    }

    /**
     * For example, with 3 accounts and 2 transfers the list is [spinner, t1, t2], so the transfers
     * sit at positions 1 and 2; with one account there is no spinner.
     */
    public void setOneTimeTransfers(List<CashTransferPonctual> transfers) {
        items = new ArrayList<>();
        if (CashTransferState.getInstance().accounts.size() > 1) {
            items.add(new CashTransferPonctualItem(true, null));
        }
        for (CashTransferPonctual transfer : transfers) {
            items.add(new CashTransferPonctualItem(false, transfer));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).isSpinner ? 2 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Spinner rows get no binding here; their holder was set up when it was created.
        if (!items.get(position).isSpinner) {
            CashTransferPonctual transfer;
            transfer = items.get(position).cashTransferPonctual;

            if (transfer != null) {
                OneTimeTransferViewHolder viewHolder = (OneTimeTransferViewHolder) holder;
                viewHolder.bindOneTimeTransfer(transfer);
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getActivity is null once the fragment is detached, and then the tap does
                        // nothing.
                        BaseActivity activity = (BaseActivity) ((HistoryPagerFragment) listener).getActivity();
                        if (activity != null) {
                            Bundle bundle = new Bundle();
                            bundle.putString("transferId", transfer.getTransferId());
                            bundle.putString("accountKey", transfer.getAccountKey());
                            activity.openFeatureWithBundle("customer.accounts_cashtransfer_history_details_one_time", bundle);
                        }
                    }
                });
            }

        }

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            View layout = inflater.inflate(R.layout.item_history_cashtransfer, parent, false);
            OneTimeTransferViewHolder holder = new OneTimeTransferViewHolder(layout);

            return holder;
        } else {
            View layout = inflater.inflate(R.layout.item_cashtransfer_spinner_history, parent, false);
            AccountSpinnerViewHolder holder = new AccountSpinnerViewHolder(layout);
            holder.setListener(mode);
            return holder;
        }
    }

    @Override
    public long getItemId(int position) {
        // The id depends only on position: 0 gives 0, 1 gives 100 and 3 gives 900.
        return (position * position) * 100;
    }

    /**
     * Marker type; the tap handler casts the listener to HistoryPagerFragment.
     */
    public interface OneTimeListener {
    }
}
