/*
 * Shows a document search result as a label and a title, and turns a tap into an ActionLinkEvent
 * on the default EventBus. SearchAdapter creates it for view type 4 and rebinds it through bind.
 */
package com.gallario.android.clients.search.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.gallario.android.clients.R;
import com.gallario.android.clients.core.ui.BaseTextView;
import com.gallario.android.clients.navigation.event.ActionLinkEvent;
import com.gallario.android.clients.search.item.ResultBlock;
import com.gallario.android.clients.search.ui.SearchFragment;

public class DocumentViewHolder extends RecyclerView.ViewHolder {

    BaseTextView labelView;
    BaseTextView titleView;

    private ResultBlock.ResultElement item;

    public DocumentViewHolder(View itemView) {
        super(itemView);
        labelView = itemView.findViewById(R.id.labelTextView);
        titleView = itemView.findViewById(R.id.titleTextView);
    }

    /**
     * A null element returns early, so label, title and click handler stay as they were. Otherwise
     * both texts are set on each bind, so a recycled row shows the new values.
     */
    public void bind(ResultBlock.ResultElement element, SearchAdapter.SearchAdapterListener listener) {
        if (element == null) {
            return;
        }

        this.item = element;
        if (item != null) {
            titleView.setText(item.getTitle());

            labelView.setText(this.item.getLabel());

            if (item.getLink() != null) {
                // The listener is set only when a link exists; otherwise it is cleared so a recycled
                // row does not keep an older handler.
                itemView.setOnClickListener(view -> {
                    org.greenrobot.eventbus.EventBus.getDefault().post(new ActionLinkEvent(element.getLink()));
                    // A non-null listener is cast to SearchFragment and the tap is tracked as
                    // "Document".
                    if (listener != null) {
                        ((SearchFragment)listener).trackClick("Document");
                    }
                });
            } else {
                itemView.setOnClickListener(null);
            }
        }
    }

}
