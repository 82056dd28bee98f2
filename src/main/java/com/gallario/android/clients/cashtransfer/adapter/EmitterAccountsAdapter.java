/*
 * Lists debit accounts so the user can choose the source of a transfer, with a section header
 * before the first internal account and before the first external one. setDebitAccounts rebuilds
 * the rows, and getItemViewType returns 1 for headers and 3 for accounts. A tap on an account row
 * calls selectDebitAccount on the listener, cast to NewCashTransferEmitterFragment, with the
 * account and its row position.
 */
package com.gallario.android.clients.cashtransfer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gallario.android.clients.R;
import com.gallario.android.clients.cashtransfers.model.DebitAccount;
import com.gallario.android.clients.cashtransfers.model.ItemCashTransferAccount;
import com.gallario.android.clients.cashtransfers.ui.new_cashtransfer.NewCashTransferEmitterFragment;
import com.gallario.android.clients.cashtransfers.viewholders.AccountViewHolder;
import com.gallario.android.clients.cashtransfers.viewholders.HeaderViewHolder;

import java.util.ArrayList;
import java.util.List;

public class EmitterAccountsAdapter extends RecyclerView.Adapter {
    /**
     * Rebuilt in place by setDebitAccounts; indexes match adapter positions, header rows included.
     */
    private List<ItemCashTransferAccount> items = new ArrayList<>();
    private LayoutInflater inflater;
    private EmitterListener listener;

    public EmitterAccountsAdapter(Context context, EmitterListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    /**
     * Headers are inserted where each kind first appears, and the input order is kept. For
     * example, [int, int, ext] gives [header 0 internal, int, int, header 1 external, ext], but
     * [int, ext, int] gives [header, int, header, ext, int]. With only external accounts, their
     * header gets index 0. The context is used only to resolve the header strings.
     */
    public void setDebitAccounts(Context context, List<DebitAccount> debitAccounts) {
        items.clear();
        List<ItemCashTransferAccount> newItems = new ArrayList<>();
        if (!debitAccounts.isEmpty()) {
            boolean bivs = false;
            boolean externes = false;
            for (DebitAccount debitAccount : debitAccounts) {
                if (!bivs && debitAccount.isInternal()) {
                    bivs = true;
                    newItems.add(new ItemCashTransferAccount(true, 0, context.getString(R.string.cashtransfer_list_account_gallario)));
                }

                if (!externes && !debitAccount.isInternal()) {
                    externes = true;
                    // The external header takes index 1 only if an internal header came before it.
                    newItems.add(new ItemCashTransferAccount(true, bivs ? 1 : 0, context.getString(R.string.cashtransfer_list_account_external)));
                }

                newItems.add(new ItemCashTransferAccount(debitAccount));
            }
        }
        items.addAll(newItems);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Headers are type 1 and every other row is type 3, matching the branches in
        // onCreateViewHolder.
        return items.get(position).isHeader ? 1 : 3;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemCashTransferAccount itemAccount = items.get(position);

        if (itemAccount.isHeader) {
            HeaderViewHolder viewHolder = (HeaderViewHolder) holder;
            viewHolder.bindAccountHeader(itemAccount);
        } else {
            AccountViewHolder viewHolder = (AccountViewHolder) holder;

            DebitAccount relatedAccount = null;
            if (!(position > items.size() - 1)) {
                relatedAccount = items.get(position).debitAccount;
            }

            if (relatedAccount != null) {

                viewHolder.bindDebitAccount(relatedAccount);
                if (listener != null) {
                    DebitAccount finalRelatedAccount = relatedAccount;
                    // The position passed counts header rows, so the first account below a single
                    // header is reported as 1.
                    viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ((NewCashTransferEmitterFragment) listener).selectDebitAccount(finalRelatedAccount, position);
                        }
                    });
                }
            }
        }

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 2 is also mapped to the header layout; every other type gets an account row.
        if (viewType == 1 || viewType == 2) {
            View layout = inflater.inflate(R.layout.item_cash_transfer_header, parent, false);
            return new HeaderViewHolder(layout);
        } else {
            View layout = inflater.inflate(R.layout.item_cash_transfer_account, parent, false);
            return new AccountViewHolder(layout);
        }
    }

    @Override
    public long getItemId(int position) {
        // The id is the row position.
        return position;
    }

    /**
     * Marker type; implementers are cast to NewCashTransferEmitterFragment when a row is tapped.
     */
    public interface EmitterListener {
    }
}
