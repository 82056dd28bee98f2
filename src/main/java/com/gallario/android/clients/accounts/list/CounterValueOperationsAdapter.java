/*
 * Shows date headers and checkable operation rows in a RecyclerView, with a selection mode where
 * tapping a row's check control adds or removes that row's position in a selected set. setEntries
 * copies the given list, getItemViewType picks a layout from each entry's row type, and
 * onBindViewHolder binds by the entry's class. Taps, check taps and long clicks go to the
 * listener, which is cast to OperationDetailsCounterValueFragment, so any non-null listener must
 * be that fragment. Each setSelectionMode call empties the selection.
 */
package com.gallario.android.clients.accounts.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gallario.android.clients.R;
import com.gallario.android.clients.accounts.adapter.item.DateViewHolder;
import com.gallario.android.clients.accounts.adapter.item.CheckableOperationViewHolder;
import com.gallario.android.clients.accounts.model.BaseOperationEntry;
import com.gallario.android.clients.accounts.model.OperationEntryDate;
import com.gallario.android.clients.accounts.model.OperationEntryOperation;
import com.gallario.android.clients.accounts.ui.fragment.operationdetails.countervalue.OperationDetailsCounterValueFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CounterValueOperationsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEADER = 0;

    private static final int TYPE_OPERATION = 1;

    public interface OperationClickListener {
    }

    private boolean selectionMode;

    private final OperationClickListener listener;

    private final Calendar calendar = Calendar.getInstance();

    /**
     * setEntries swaps in a new list holding the caller's elements, so later changes to the
     * caller's list do not reach the adapter.
     */
    private List<BaseOperationEntry> entries = new ArrayList<>();

    /**
     * Adapter positions of checked operation rows, stored as Integer objects so they can be
     * removed by value.
     */
    private final List<Integer> selectedPositions = new ArrayList<>();

    LayoutInflater inflater;

    public CounterValueOperationsAdapter(Context context, OperationClickListener listener) {
        inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    public void setEntries(List<BaseOperationEntry> entries) {
        this.entries = new ArrayList<>();
        this.entries.addAll(entries);
    }

    public BaseOperationEntry getEntry(int position) {
        // Positions past the end give null, e.g. position 5 with 5 entries; a negative position
        // still reaches entries.get and throws.
        return position <= entries.size() - 1 ? entries.get(position) : null;
    }

    public void setSelectionMode(boolean selectionMode) {
        this.selectionMode = selectionMode;
        selectedPositions.clear();
    }

    @Override
    public int getItemCount() {
        return entries.size();
    }

    @Override
    public int getItemViewType(int position) {
        // HEADER maps to 0 and OPERATION to 1; any other row type falls back to the header layout.
        switch (entries.get(position).getType()) {
            case HEADER:
                return TYPE_HEADER;
            case OPERATION:
                return TYPE_OPERATION;
        }
        return TYPE_HEADER;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        BaseOperationEntry entry = getEntry(position);
        if (entry != null) {

            if (entry instanceof OperationEntryOperation) {
                final CheckableOperationViewHolder operationHolder = (CheckableOperationViewHolder) holder;
                // The check callback toggles the holder's current adapter position in
                // selectedPositions and reports the tap with true. The last argument passes the
                // row's current selected state, so a recycled holder shows it correctly.
                operationHolder.bind(((OperationEntryOperation) getEntry(position)).getOperation(), selectionMode, v -> {
                    if (listener != null) {
                        if (selectedPositions.contains(holder.getAdapterPosition())) {
                            // The Integer cast selects List.remove(Object); without it the call
                            // would remove whatever element sits at that index.
                            selectedPositions.remove((Integer) holder.getAdapterPosition());
                        } else {
                            selectedPositions.add(holder.getAdapterPosition());
                        }
                        ((OperationDetailsCounterValueFragment) listener).onOperationClick(operationHolder, position, true);
                    }
                }, selectedPositions.contains(holder.getAdapterPosition()));
                if (listener != null) {
                    // A plain tap on the row is reported with false, which separates it from a tap
                    // on the check control.
                    operationHolder.itemView.setOnClickListener(v -> ((OperationDetailsCounterValueFragment) listener).onOperationClick(operationHolder, position, false));
                    operationHolder.itemView.setOnLongClickListener(v -> {
                        ((OperationDetailsCounterValueFragment) listener).onOperationLongClick(operationHolder, position);
                        // The row is bound again after the listener runs, so it picks up the
                        // current selectionMode and selection.
                        notifyItemChanged(position);
                        return true;
                    });
                }
            } else if (entry instanceof OperationEntryDate) {
                ((DateViewHolder) holder).bind(((OperationEntryDate) getEntry(position)).getDate());
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_OPERATION) {
            return new CheckableOperationViewHolder(inflater.inflate(R.layout.item_operation, parent, false));
        } else if (viewType == TYPE_HEADER) {
            return new DateViewHolder(inflater.inflate(R.layout.item_date_header, parent, false));
        }
        // Any other view type falls back to the operation layout
        return new CheckableOperationViewHolder(inflater.inflate(R.layout.item_operation, parent, false));
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so a row's id changes when entries shift.
        return position;
    }

}
