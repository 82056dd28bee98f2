/*
 * Shows one content search result as a single title row and turns a tap into an ActionLinkEvent on
 * the default EventBus. SearchAdapter creates it for view type 1 and calls bind each time the row
 * is rebound.
 */
package com.gallario.android.clients.search.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.gallario.android.clients.R;
import com.gallario.android.clients.core.ui.BaseTextView;
import com.gallario.android.clients.navigation.event.ActionLinkEvent;
import com.gallario.android.clients.search.item.ResultBlock;
import com.gallario.android.clients.search.ui.SearchFragment;

public class ContentViewHolder extends RecyclerView.ViewHolder {

    BaseTextView titleView;

    private ResultBlock.ResultElement item;

    public ContentViewHolder(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.titleTextView);
    }

    /**
     * A null element returns early and leaves the row as it was last bound. The listener, when
     * present, must be a SearchFragment, because the click handler casts it to record the tap as
     * "Content".
     */
    public void bind(ResultBlock.ResultElement element, SearchAdapter.SearchAdapterListener listener) {
        if (element == null) {
            return;
        }
        this.item = element;
        if (item != null) {
            titleView.setText(item.getTitle());
            if (item.getLink() != null) {
                // Without a link the click handler is cleared, so a recycled row keeps no earlier
                // handler.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The event carries the link of the element that was bound when the
                        // handler was set.
                        org.greenrobot.eventbus.EventBus.getDefault().post(new ActionLinkEvent(element.getLink()));
                        if (listener != null) {
                            ((SearchFragment) listener).trackClick("Content");
                        }
                    }
                });
            } else {
                itemView.setOnClickListener(null);
            }
        }
    }

}
