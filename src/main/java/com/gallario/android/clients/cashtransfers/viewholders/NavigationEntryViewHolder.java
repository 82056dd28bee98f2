/*
 * Shows the title and subtitle of an ownership option as a navigation row and keeps the bound
 * option in a field.
 */
package com.gallario.android.clients.cashtransfers.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gallario.android.clients.R;
import com.gallario.android.clients.cashtransfers.model.AddRecipientPrepare;

public class NavigationEntryViewHolder extends RecyclerView.ViewHolder {

    TextView titleView;
    TextView detailsView;

    /**
     * Set only by bindNavigationEntry; no other code in this class reads it.
     */
    private AddRecipientPrepare.Informations.IsOwned ownedInformation;

    public NavigationEntryViewHolder(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.navigationEntryTitle);
        detailsView = itemView.findViewById(R.id.navigationEntryDetails);
    }

    public void bindNavigationEntry(AddRecipientPrepare.Informations.IsOwned ownedInformation) {
        // A null option returns early, leaving the stored option and both texts from the previous
        // bind in place.
        if (ownedInformation == null) return;
        this.ownedInformation = ownedInformation;
        titleView.setText(this.ownedInformation.getTitle());
        detailsView.setText(this.ownedInformation.getSubTitle());
    }


}
