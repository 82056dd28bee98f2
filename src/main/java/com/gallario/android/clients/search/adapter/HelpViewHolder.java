/*
 * Shows a help search result as a label and a title and posts an ActionLinkEvent on tap.
 * SearchAdapter creates it for view type 2 and calls bind on each rebind.
 */
package com.gallario.android.clients.search.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.gallario.android.clients.R;
import com.gallario.android.clients.core.ui.BaseTextView;
import com.gallario.android.clients.navigation.event.ActionLinkEvent;
import com.gallario.android.clients.search.item.ResultBlock;
import com.gallario.android.clients.search.ui.SearchFragment;

public class HelpViewHolder extends RecyclerView.ViewHolder {

    BaseTextView labelView;
    BaseTextView titleView;

    private ResultBlock.ResultElement item;

    public HelpViewHolder(View itemView) {
        super(itemView);
        labelView = itemView.findViewById(R.id.labelTextView);
        titleView = itemView.findViewById(R.id.titleTextView);
    }

    /**
     * A null element returns early and leaves the previous contents. On every other bind the label
     * and title are both rewritten, so a recycled row never mixes two items.
     */
    public void bind(ResultBlock.ResultElement element, SearchAdapter.SearchAdapterListener listener) {
        if (element == null) {
            return;
        }
        this.item = element;
        if (item != null) {
            titleView.setText(item.getTitle());

            labelView.setText(this.item.getLabel());

            // The handler is set only when a link exists and is cleared otherwise.
            if (item.getLink() != null) {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The posted event carries the link of the element captured when the
                        // handler was set.
                        org.greenrobot.eventbus.EventBus.getDefault().post(new ActionLinkEvent(element.getLink()));
                        // A non-null listener must be a SearchFragment. The tap is tracked under
                        // "Aide".
                        if (listener != null) {
                            ((SearchFragment) listener).trackClick("Aide");
                        }
                    }
                });
            } else {
                itemView.setOnClickListener(null);
            }
        }
    }

}
