/*
 * Shows operations split by date header rows. setOperations copies the given entries and notifies
 * the view itself. getItemViewType uses the operation layout for TYPE_ROW.OPERATION entries and
 * the date header layout for all other row types. onBindViewHolder binds by entry class, so an
 * entry's row type and its class must agree for the holder casts to hold.
 */
package com.gallario.android.clients.accounts.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gallario.android.clients.R;
import com.gallario.android.clients.accounts.adapter.item.OperationStatusViewHolder;
import com.gallario.android.clients.accounts.adapter.item.DateViewHolder;
import com.gallario.android.clients.accounts.model.BaseOperationEntry;
import com.gallario.android.clients.accounts.model.CASOperationEntryOperation;
import com.gallario.android.clients.accounts.model.OperationEntryDate;

import java.util.ArrayList;
import java.util.List;

public class OperationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEADER = 0;

    LayoutInflater inflater;

    private static final int TYPE_OPERATION = 1;
    /**
     * Final and owned by the adapter; only its contents change.
     */
    private final List<BaseOperationEntry> operations = new ArrayList<>();

    public OperationAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public void setOperations(List<BaseOperationEntry> operations) {
        this.operations.clear();
        this.operations.addAll(operations);

        notifyDataSetChanged();
    }

    /**
     * Returns null at or past the end instead of throwing.
     */
    public BaseOperationEntry getEntry(int i) {
        if (i <= operations.size() - 1) {
            return operations.get(i);
        } else return null;
    }

    @Override
    public int getItemCount() {
        return operations.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row type other than OPERATION maps to TYPE_HEADER.
        return operations.get(position).getType() == BaseOperationEntry.TYPE_ROW.OPERATION ?
                TYPE_OPERATION : TYPE_HEADER;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        BaseOperationEntry entry = getEntry(position);

        if (entry != null) {
            if (entry instanceof CASOperationEntryOperation) {
                OperationStatusViewHolder operationViewHolder = (OperationStatusViewHolder) holder;
                // getEntry is called again here and returns the same entry that was checked above.
                operationViewHolder.bind(((CASOperationEntryOperation) getEntry(position)).getOperation());
            } else if (entry instanceof OperationEntryDate) {
                DateViewHolder dateViewHolder = (DateViewHolder) holder;
                dateViewHolder.bind(((OperationEntryDate) getEntry(position)).getDate());
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_OPERATION) {
            return new OperationStatusViewHolder(inflater.inflate(R.layout.item_cas_operation, parent, false));
        } else {
            // TYPE_HEADER, and any other view type, gets the date header layout.
            return new DateViewHolder(inflater.inflate(R.layout.item_date_header, parent, false));
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
