/*
 * Shows account rows and category header rows in one RecyclerView list. The caller fills the list
 * with setEntries and must notify the adapter itself, because neither setEntries nor clear does.
 * getItemViewType picks the layout from each entry's row type, and onCreateViewHolder inflates the
 * matching holder. onBindViewHolder then binds by the entry's class, so an entry's TYPE_ROW and
 * its class must agree for the holder casts to hold. Item ids are the positions themselves.
 */
package com.gallario.android.clients.accounts.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gallario.android.clients.R;
import com.gallario.android.clients.accounts.adapter.item.AccountViewHolder;
import com.gallario.android.clients.accounts.adapter.item.CategoryLabelViewHolder;
import com.gallario.android.clients.accounts.model.Account;
import com.gallario.android.clients.accounts.model.AccountEntryAccount;
import com.gallario.android.clients.accounts.model.AccountEntryHeader;
import com.gallario.android.clients.accounts.model.BaseAccountEntry;
import com.gallario.android.clients.accounts.ui.fragment.AccountsFragment;

import java.util.ArrayList;
import java.util.List;

public class AccountEntryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private OnAccountEntryClickListener listener;
    private LayoutInflater inflater;
    /**
     * Owned by the adapter: setEntries copies into this list, while clear swaps in a new empty
     * one.
     */
    private List<BaseAccountEntry> entries = new ArrayList<>();
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ACCOUNT = 1;

    public AccountEntryAdapter(Context context, OnAccountEntryClickListener listener) {
        // Stable ids are switched on, but getItemId returns the position, so an id follows a row
        // only while rows keep their order.
        this.setHasStableIds(true);
        inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    /**
     * Returns null for any index at or past the end instead of throwing; with 3 entries,
     * getEntry(3) gives null.
     */
    public BaseAccountEntry getEntry(int i) {
        if (i <= entries.size() - 1) {
            return entries.get(i);
        } else return null;
    }

    public void clear() {
        // Replaces the list instead of emptying it, so no list handed out earlier is touched; the
        // view is not told of the change.
        this.entries = new ArrayList<>();
    }

    /**
     * Copies the caller's entries, so later changes to the caller's list do not reach the adapter.
     */
    public void setEntries(List<BaseAccountEntry> accounts) {
        this.entries.clear();
        this.entries.addAll(accounts);
    }

    @Override
    public int getItemCount() {
        return entries.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry is given the account view type; onBindViewHolder then leaves that holder
        // unbound.
        if (entries.get(position) == null || entries.get(position).getType() == BaseAccountEntry.TYPE_ROW.ACCOUNT) {
            return TYPE_ACCOUNT;
        } else {
            return TYPE_HEADER;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        BaseAccountEntry entry = getEntry(position);

        if (entry != null) {
            if (entry instanceof AccountEntryAccount) {
                AccountEntryAccount item = (AccountEntryAccount) getEntry(position);

                // The values are captured as finals so the click lambda below keeps the ones from
                // this bind.
                final Account account = item.getAccount();
                final String categoryId = item.getCategoryId();
                final boolean isLastFromCategory = item.isLast();

                AccountViewHolder accountHolder = (AccountViewHolder) holder;

                accountHolder.bind(account, isLastFromCategory);

                if (listener != null) {
                    // OnAccountEntryClickListener declares no methods, so the listener is cast to
                    // AccountsFragment to reach onAccountClicked; the position passed is the one
                    // at bind time.
                    accountHolder.itemView.setOnClickListener(v -> ((AccountsFragment)listener).onAccountClicked(account,categoryId,position));
                }
            } else if (entry instanceof AccountEntryHeader) {
                CategoryLabelViewHolder headerHolder = (CategoryLabelViewHolder) holder;
                headerHolder.bind(((AccountEntryHeader) getEntry(position)).getLabel());
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ACCOUNT) {
            return new AccountViewHolder(inflater.inflate(R.layout.item_account, parent, false));
        } else {
            // Every view type other than TYPE_ACCOUNT gets the category header layout.
            return new CategoryLabelViewHolder(inflater.inflate(R.layout.item_category, parent, false));
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public interface OnAccountEntryClickListener {
    }
}
