/*
 * Lists the recipient-type entries held in RecipientState's prepare data and opens the matching
 * add-recipient feature when one is tapped. The count, the ids and the bindings all read the
 * getIsOwned list from the singleton on each call, so prepareData and its informations must be
 * loaded before the adapter is attached. A tap also records on the prepared data whether the new
 * recipient is owned.
 */
package com.gallario.android.clients.cashtransfer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gallario.android.clients.R;
import com.gallario.android.clients.cashtransfers.model.AddRecipientPrepare;
import com.gallario.android.clients.cashtransfers.ui.recipient.NewRecipientNavFragment;
import com.gallario.android.clients.core.BaseActivity;
import com.gallario.android.clients.transfer.RecipientState;
import com.gallario.android.clients.cashtransfers.viewholders.NavigationEntryViewHolder;

public class RecipientEntriesAdapter extends RecyclerView.Adapter {
    private LayoutInflater inflater;
    /**
     * Marker listener that is cast to NewRecipientNavFragment to reach its activity.
     */
    private RecipientListener listener;

    public RecipientEntriesAdapter(Context context, RecipientListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // The count follows the singleton's list directly, so the list and the row count change
        // together.
        return RecipientState.getInstance().prepareData.getInformations().getIsOwned().size();
    }

    @Override
    public long getItemId(int position) {
        // Positions past the end of the list get the id -1; the others use their position.
        if(position >= RecipientState.getInstance().prepareData.getInformations().getIsOwned().size()){
            return -1;
        }
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NavigationEntryViewHolder viewHolder;
        viewHolder = (NavigationEntryViewHolder) holder;

        AddRecipientPrepare.Informations.IsOwned relatedRecipientEntry = null;
        // The bounds check leaves the entry null for a stale position, and then the row is neither
        // bound nor made clickable.
        if (position < RecipientState.getInstance().prepareData.getInformations().getIsOwned().size()) {
            relatedRecipientEntry = RecipientState.getInstance().prepareData.getInformations().getIsOwned().get(position);
        }

        if (relatedRecipientEntry != null) {
            viewHolder.bindNavigationEntry(relatedRecipientEntry);
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BaseActivity activity = (BaseActivity) ((NewRecipientNavFragment) listener).getActivity();
                    if (activity != null) {
                        // Positions map to features and ownership flags: 0 is classic (not owned),
                        // 1 is other (owned), 2 is society (not owned), and 3 or more is the
                        // generic add (not owned). The flag is set after openFeatureById returns.
                        if (position == 0) {
                            activity.openFeatureById("customer.accounts_cashtransfer_external_accounts_add_classic");
                            RecipientState.getInstance().prepareData.getData().setOwned(false);
                        } else if (position == 1) {
                            activity.openFeatureById("customer.accounts_cashtransfer_external_accounts_add_other");
                            RecipientState.getInstance().prepareData.getData().setOwned(true);
                        } else if (position == 2) {
                            activity.openFeatureById("customer.accounts_cashtransfer_external_accounts_add_society");
                            RecipientState.getInstance().prepareData.getData().setOwned(false);
                        } else {
                            activity.openFeatureById("customer.accounts_cashtransfer_external_accounts_add");
                            RecipientState.getInstance().prepareData.getData().setOwned(false);
                        }
                    }
                }
            });
        }

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // There is a single view type, so viewType is ignored and every row uses the
            // navigation-entry layout.
            View layout = inflater.inflate(R.layout.item_navigation_recipient_entry, parent, false);
            NavigationEntryViewHolder holder = new NavigationEntryViewHolder(layout);
            return holder;
    }

    /**
     * Has no methods; whatever is passed must be a NewRecipientNavFragment because the tap handler
     * casts it.
     */
    public interface RecipientListener {
    }
}
