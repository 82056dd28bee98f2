/*
 * Shows up to two action links of a search result as buttons, each posting an ActionLinkEvent for
 * its link on the default EventBus. SearchAdapter creates it for view type 6 and calls bindLinks
 * on each rebind.
 */
package com.gallario.android.clients.search.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.gallario.android.clients.R;
import com.gallario.android.clients.core.ui.BaseButton;
import com.gallario.android.clients.navigation.event.ActionLinkEvent;
import com.gallario.android.clients.navigation.model.ActionLink;

import java.util.List;

public class LinksViewHolder extends RecyclerView.ViewHolder {

    BaseButton firstButton;
    BaseButton secondButton;


    private List<ActionLink> links;

    public LinksViewHolder(View itemView) {
        super(itemView);
        firstButton = itemView.findViewById(R.id.firstButton);
        secondButton = itemView.findViewById(R.id.secondButton);
    }

    public void bindLinks(List<ActionLink> links) {
        this.links = links;

        // Both buttons are hidden first, so a null or empty list leaves the row with no visible
        // button.
        firstButton.setVisibility(View.GONE);
        secondButton.setVisibility(View.GONE);

        if (links != null && links.size() > 0) {

            int i = 0;

            // Each button appears only if its slot in the list is non-null. For [null, link] only
            // the second button shows.
            if (links.get(i) != null) {

                firstButton.setVisibility(View.VISIBLE);
                firstButton.setText(links.get(i).getLabel());
                firstButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads index 0 from the bound list when the button is tapped.
                        org.greenrobot.eventbus.EventBus.getDefault().post(new ActionLinkEvent(links.get(0)));
                    }
                });
            }
            i++;

            // The size check keeps a one-link list from reading index 1.
            if (this.links.size() > 1 && links.get(i) != null) {
                secondButton.setVisibility(View.VISIBLE);
                secondButton.setText(links.get(i).getLabel());
                secondButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        org.greenrobot.eventbus.EventBus.getDefault().post(new ActionLinkEvent(links.get(1)));
                    }
                });
            }
        }
    }


}
