/*
 * Fills a read-only RecyclerView with date headers and incoming operation rows, with no click
 * handling. setEntries refills the adapter's own list. getItemViewType uses the operation layout
 * only for OPERATION rows, and onBindViewHolder binds each holder according to the entry's class.
 */
package com.gallario.android.clients.accounts.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gallario.android.clients.R;
import com.gallario.android.clients.accounts.adapter.item.DateViewHolder;
import com.gallario.android.clients.accounts.adapter.item.SimpleOperationViewHolder;
import com.gallario.android.clients.accounts.model.BaseOperationEntry;
import com.gallario.android.clients.accounts.model.IncomingEntryOperation;
import com.gallario.android.clients.accounts.model.OperationEntryDate;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class IncomingOperationsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEADER = 0;

    private static final int TYPE_OPERATION = 1;

    private final Calendar calendar = Calendar.getInstance();

    private final List<BaseOperationEntry> entries = new ArrayList<>();

    LayoutInflater inflater;

    public IncomingOperationsAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public void setEntries(List<BaseOperationEntry> entries) {
        // The list is cleared and refilled in place, so the caller's list is copied and never
        // kept.
        this.entries.clear();
        this.entries.addAll(entries);

    }

    public BaseOperationEntry getEntry(int position) {
        return position <= entries.size() - 1 ? entries.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return entries.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row type other than OPERATION gets the header layout.
        return entries.get(position).getType() == BaseOperationEntry.TYPE_ROW.OPERATION ? TYPE_OPERATION : TYPE_HEADER;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        BaseOperationEntry entry = getEntry(position);
        if (entry != null) {

            // The view type comes from getType() but binding goes by class, so the two must agree
            // or the cast to the holder type fails.
            if (entry instanceof IncomingEntryOperation) {
                ((SimpleOperationViewHolder) holder).bind(((IncomingEntryOperation) getEntry(position)).getOperation());
            } else if (entry instanceof OperationEntryDate) {
                ((DateViewHolder) holder).bind(((OperationEntryDate) getEntry(position)).getDate());
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_OPERATION) {
            return new SimpleOperationViewHolder(inflater.inflate(R.layout.item_incoming, parent, false));
        }
        // Any view type other than TYPE_OPERATION inflates the date header layout.
        return new DateViewHolder(inflater.inflate(R.layout.item_date_header, parent, false));
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
