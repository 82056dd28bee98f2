/*
 * Feeds a mixed operations list into a RecyclerView: date headers, a refresh-date row, a search
 * bar and operation rows. Authorization and pre-authorization operations use their own
 * non-checkable layout. getItemViewType maps each entry to one of five view-type constants, and
 * onCreateViewHolder inflates the matching layout. onBindViewHolder then casts the holder by the
 * entry's class, so the two must stay in step. setSelectionEnabled sets the flag handed to every
 * checkable row and empties selectedPositions, which the row toggle callback then fills. Taps,
 * long taps and search actions go to the OperationListener.
 */
package com.gallario.android.clients.accounts.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gallario.android.clients.R;
import com.gallario.android.clients.accounts.adapter.item.DateHeaderViewHolder;
import com.gallario.android.clients.accounts.adapter.item.DateViewHolder;
import com.gallario.android.clients.accounts.adapter.item.FilterHeaderViewHolder;
import com.gallario.android.clients.accounts.adapter.item.OperationViewHolder;
import com.gallario.android.clients.accounts.adapter.item.CheckableOperationViewHolder;
import com.gallario.android.clients.accounts.model.BaseOperationEntry;
import com.gallario.android.clients.accounts.model.Operation;
import com.gallario.android.clients.accounts.model.OperationEntryDate;
import com.gallario.android.clients.accounts.model.OperationEntryOperation;
import com.gallario.android.clients.accounts.model.OperationRefreshDate;
import com.gallario.android.clients.accounts.model.OperationSearchBar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class OperationsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type ids only need to be distinct. Each needs a case in onCreateViewHolder, which
     * returns null for unknown values.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_OPERATION = 1;
    private static final int TYPE_AUTORIZATION = 2;
    private static final int TYPE_REFRESH_DATE = 3;
    private static final int TYPE_SEARCH_BAR = 4;

    private final List<BaseOperationEntry> entries = new ArrayList<>();
    private final OperationListener listener;

    /**
     * Adapter positions of checked rows, emptied every time setSelectionEnabled runs.
     */
    private final List<Integer> selectedPositions;
    /**
     * Holds the selection-mode flag set by setSelectionEnabled and passed to every checkable row
     * as it binds.
     */
    private boolean showAmounts;
    LayoutInflater inflater;

    public interface OperationListener {
        void onSearchClicked();
        void onOperationLongClicked(CheckableOperationViewHolder holder, int position);
        void onOperationToggled(CheckableOperationViewHolder holder, int position, boolean multipleSelection);
        void onSearchOptionsClicked();
        void onAuthorizationClicked(Operation operation, int position);
    }

    public OperationsAdapter(Context context, OperationListener listener) {
        Calendar.getInstance();
        selectedPositions = new ArrayList<>();
        inflater = LayoutInflater.from(context);
        this.listener = listener;
        // With stable ids on, RecyclerView identifies rows by getItemId, which here is the row
        // position.
        setHasStableIds(true);
    }

    /**
     * Entries are appended with no notify call, so callers refresh the view themselves, as with
     * addEntry and clearEntries.
     */
    public void addEntries(List<BaseOperationEntry> entries) {
        this.entries.addAll(entries);
    }

    public void addEntry(BaseOperationEntry entry) {
        this.entries.add(entry);
    }

    /**
     * Returns null instead of throwing for out-of-range positions. With 4 entries, positions -1
     * and 4 both give null.
     */
    public BaseOperationEntry getEntry(int position) {

        if (position >= 0 && position <= entries.size() - 1)
            return entries.get(position);
        else
            return null;
    }

    public void clearEntries() {
        this.entries.clear();
    }

    /**
     * Toggling the mode always drops earlier selections and rebinds every row, so checkboxes match
     * the new flag.
     */
    public void setSelectionEnabled(boolean selection) {
        showAmounts = selection;
        selectedPositions.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return entries.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Unlike getEntry, this reads the list directly, so the position must be in range.
        BaseOperationEntry entry = entries.get(position);
        switch (entry.getType()) {
            case HEADER:
                return TYPE_HEADER;
            case REFRESH_DATE:
                return TYPE_REFRESH_DATE;
            case SEARCH:
                return TYPE_SEARCH_BAR;
            case OPERATION:
                // An OPERATION entry of another class, or a plain operation, falls through to
                // TYPE_OPERATION. For example, an OPERATION entry whose operation has
                // isPreAuthorization true yields TYPE_AUTORIZATION, and so an OperationViewHolder.
                if (entry instanceof OperationEntryOperation) {
                    Operation operation = ((OperationEntryOperation) entry).getOperation();
                    if (operation.isAuthorization() || operation.isPreAuthorization())
                        return TYPE_AUTORIZATION;
                }
                return  TYPE_OPERATION;
            // Entry types not listed above render as date headers.
            default:
                return TYPE_HEADER;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        BaseOperationEntry baseOperationEntry = getEntry(position);

        // The branch is picked by entry class, not by view type. The casts below rely on
        // getItemViewType having made the matching holder, e.g. an authorization entry arrives
        // with the OperationViewHolder created for TYPE_AUTORIZATION.
        if (baseOperationEntry != null)
            if (baseOperationEntry instanceof OperationEntryOperation) {
                Operation operation = ((OperationEntryOperation) baseOperationEntry).getOperation();
                if (operation.isPreAuthorization() || operation.isAuthorization()) {
                    OperationViewHolder holderAutorization = (OperationViewHolder) holder;
                    holderAutorization.bind(operation);
                    // The lambda captures the position at bind time and reports it together with
                    // the operation.
                    holder.itemView.setOnClickListener(v -> listener.onAuthorizationClicked(operation, position));
                } else {

                    // configure the holder
                    CheckableOperationViewHolder viewHolder = (CheckableOperationViewHolder) holder;
                    // The lambda is the row's toggle callback: it flips the row's presence in
                    // selectedPositions and reports a multiple-selection toggle. The last argument
                    // tells the row whether it is selected now.
                    viewHolder.bind(((OperationEntryOperation) getEntry(position)).getOperation(), showAmounts, v -> {
                        if (listener != null) {
                            // Selection is keyed by the value holder.getAdapterPosition() returns, not by the bound
                            // position; it is kept as a boxed Integer so that remove drops the
                            // value, not the index.
                            if (selectedPositions.contains(holder.getAdapterPosition())) {
                                selectedPositions.remove((Integer) holder.getAdapterPosition());
                            } else {
                                selectedPositions.add(holder.getAdapterPosition());
                            }
                            // true marks a checkbox toggle, while a plain row tap below reports
                            // false.
                            listener.onOperationToggled(viewHolder, position, true);
                        }
                    }, selectedPositions.contains(holder.getAdapterPosition()));
                    if (listener != null) {
                        // Handlers are set on every bind, replacing any left on a recycled view.
                        viewHolder.itemView.setOnClickListener(v -> listener.onOperationToggled(viewHolder, position, false));
                        viewHolder.itemView.setOnLongClickListener(v -> {
                            listener.onOperationLongClicked(viewHolder, position);
                            // Rebinding this row after the long tap lets it show any selection
                            // change the listener made.
                            notifyItemChanged(position);
                            return true;
                        });
                    }
                }
            } else {
                if (baseOperationEntry instanceof OperationEntryDate) {

                    ((DateViewHolder) holder).bind(((OperationEntryDate) getEntry(position)).getDate());
                } else if (baseOperationEntry instanceof OperationRefreshDate) {
                    ((DateHeaderViewHolder) holder).bindDate(((OperationRefreshDate) getEntry(position)).getRefreshDateString());
                }
                else if (baseOperationEntry instanceof OperationSearchBar) {
                    FilterHeaderViewHolder searchBar = ((FilterHeaderViewHolder) holder);
                    // Both search-bar controls only forward taps to the listener; no text is read
                    // here.
                    searchBar.getSearchEditText().setOnClickListener(v -> listener.onSearchClicked());
                    searchBar.getFilterButton().setOnClickListener(v -> listener.onSearchOptionsClicked());
                }
            }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_HEADER:
                return new DateViewHolder(inflater.inflate(R.layout.item_date_header, parent, false));
            case TYPE_AUTORIZATION:
                return new OperationViewHolder(inflater.inflate(R.layout.item_operation_autorization, parent, false));
            case TYPE_OPERATION:
                return new CheckableOperationViewHolder(inflater.inflate(R.layout.item_operation, parent, false));
            case TYPE_REFRESH_DATE:
                return new DateHeaderViewHolder(inflater.inflate(R.layout.item_refresh_date, parent, false));
            case TYPE_SEARCH_BAR:
                return new FilterHeaderViewHolder(inflater.inflate(R.layout.item_search_bar, parent, false));
            default:
                // getItemViewType never yields a value that reaches here, since its own default is
                // TYPE_HEADER.
                return null;

        }
    }


}
