/*
 * Shows standing-order (permanent) transfer history, with an account-picker spinner row first when
 * CashTransferState has more than one account. Rows have type 2 for the spinner and type 1 for
 * transfers, and each spinner holder receives the mode listener when it is created. A tap on a
 * transfer opens the standing-order details feature with the transfer id and the debit account's
 * key, through the listener cast to HistoryPagerFragment.
 */
package com.gallario.android.clients.cashtransfer.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gallario.android.clients.R;
import com.gallario.android.clients.cashtransfers.model.CashTransferPermanent;
import com.gallario.android.clients.cashtransfers.model.CashTransferPermanentItem;
import com.gallario.android.clients.cashtransfers.ui.history_cashtransfer.HistoryPagerFragment;
import com.gallario.android.clients.core.BaseActivity;
import com.gallario.android.clients.transfer.CashTransferState;
import com.gallario.android.clients.cashtransfers.viewholders.AccountSpinnerViewHolder;
import com.gallario.android.clients.cashtransfers.viewholders.PermanentTransferViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PermanentTransfersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Created once in the constructor and cleared in place on each refresh, so the list object
     * never changes.
     */
    private List<CashTransferPermanentItem> items;
    private LayoutInflater inflater;
    private PermanentListener listener;
    /**
     * Passed to every spinner holder so account changes there reach the page.
     */
    private AccountSpinnerViewHolder.PageListener mode;

    public PermanentTransfersAdapter(Context context, PermanentListener listener, AccountSpinnerViewHolder.PageListener mode) {
        items = new ArrayList<>();
        // Set in the constructor, before any observer is attached, as RecyclerView requires.
        setHasStableIds(true);
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
        this.mode = mode;
    }

    /**
     * Rebuilds the rows from scratch. For example, 2 accounts and 3 orders give [spinner, o1, o2,
     * o3]; with a single account the orders start at position 0.
     */
    public void setPermanentTransfers(List<CashTransferPermanent> permanentTransfers) {
        items.clear();

        if (CashTransferState.getInstance().accounts.size() > 1) {
            items.add(new CashTransferPermanentItem(true,null));
        }

        for (CashTransferPermanent permanent : permanentTransfers) {
            items.add(new CashTransferPermanentItem(false,permanent));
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
        // The spinner row is not bound here; only transfer rows get data and a click handler.
        if (!items.get(position).isSpinner) {
            CashTransferPermanent transfer;
            transfer = items.get(position).cashTransferPermanent;

            if (transfer != null) {
                PermanentTransferViewHolder viewHolder = (PermanentTransferViewHolder) holder;
                viewHolder.bindPermanentTransfer(transfer);
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BaseActivity activity = (BaseActivity) ((HistoryPagerFragment) listener).getActivity();
                        if (activity != null) {
                            Bundle bundle = new Bundle();
                            bundle.putString("transferId", transfer.getTransferId());
                            // Unlike one-time transfers, the account key comes from the nested
                            // debit account, so getDebitAccount must be non-null for this tap.
                            bundle.putString("accountKey", transfer.getDebitAccount().getAccountKey());
                            activity.openFeatureWithBundle("customer.accounts_cashtransfer_history_details_standing_order", bundle);
                        }
                    }
                });
            }

        }

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 inflates the permanent-transfer row; every other type is treated as the spinner.
        if (viewType == 1) {
            View layout = inflater.inflate(R.layout.item_history_cashtransfer_permanent, parent, false);
            PermanentTransferViewHolder holder = new PermanentTransferViewHolder(layout);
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
        // The id depends only on position: 2 gives 400 and 4 gives 1600.
        return (position * position) * 100;
    }

    /**
     * Marker type; the listener must be a HistoryPagerFragment because the tap handler casts it.
     */
    public interface PermanentListener {
    }
}
