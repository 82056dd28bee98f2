/*
 * Feeds the search screen's list: it holds the SearchItem rows, maps each row's type to a view
 * type, creates the matching holder and binds the row into it. getItemViewType and
 * onCreateViewHolder must agree on the numbers 0 to 6. onBindViewHolder then picks the binding by
 * the item's class and casts the holder to the class it expects. The listener given at
 * construction goes to the result holders, which cast it to SearchFragment for click tracking.
 */
package com.gallario.android.clients.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gallario.android.clients.R;
import com.gallario.android.clients.search.item.ContentItem;
import com.gallario.android.clients.search.item.DocumentItem;
import com.gallario.android.clients.search.item.HeaderItem;
import com.gallario.android.clients.search.item.HelpItem;
import com.gallario.android.clients.search.item.LinksSearchItem;
import com.gallario.android.clients.search.item.SearchItem;
import com.gallario.android.clients.search.item.TradingItem;

import java.util.ArrayList;
import java.util.List;

public class SearchAdapter extends RecyclerView.Adapter {

    /**
     * The adapter keeps its own list. setItems copies into it, so later changes to the caller's
     * list are not seen.
     */
    private List<SearchItem> items = new ArrayList<>();
    private SearchAdapterListener listener;
    LayoutInflater inflater;

    public SearchAdapter(Context context, SearchAdapterListener listener) {
        inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    /**
     * A position past the last index gives null, which makes onBindViewHolder skip the row.
     */
    private SearchItem itemAt(int position) {
        if (position <= items.size() - 1) {
            return items.get(position);
        }
        return null;
    }

    /**
     * Clears the list and then copies the given one, which must not be null. No change
     * notification is sent here.
     */
    public void setItems(List<SearchItem> items) {

        this.items.clear();
        this.items.addAll(items);
        for (SearchItem item : items) {
            item.getClass().getCanonicalName();
        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Header maps to 0, content to 1, help to 2, trading to 3, document to 4 and buttons to 6. Any
     * other type falls to 5, which onCreateViewHolder turns into an EmptyViewHolder. For example,
     * a BUTTONS row gets 6 and a LinksViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        SearchItem.ItemType type = items.get(position).getType();
        if (type == SearchItem.ItemType.HEADER) return 0;
        if (type == SearchItem.ItemType.CONTENT) return 1;
        if (type == SearchItem.ItemType.HELP) return 2;
        if (type == SearchItem.ItemType.TRADING) return 3;
        if (type == SearchItem.ItemType.DOCUMENT) return 4;
        if (type == SearchItem.ItemType.BUTTONS) return 6;
        return 5;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Binding goes by the item's class, not its type. Each branch casts the holder, so getType
        // must match the class for the cast to hold. Items of no listed class are left unbound.
        SearchItem item = itemAt(position);
        if (item == null) return;
        if (item instanceof HeaderItem) {
            HeaderViewHolder viewHolder = ((HeaderViewHolder) holder);
            viewHolder.text = ((HeaderItem) itemAt(position)).getLabel();
            viewHolder.labelView.setText(viewHolder.text);
        } else if (item instanceof ContentItem) {
            ContentViewHolder viewHolder = ((ContentViewHolder) holder);
            viewHolder.bind(itemAt(position).getElement(), listener);
        } else if (item instanceof HelpItem) {
            HelpViewHolder viewHolder = ((HelpViewHolder) holder);
            viewHolder.bind(itemAt(position).getElement(), listener);
        } else if (item instanceof TradingItem) {
            FeedViewHolder viewHolder = ((FeedViewHolder) holder);
            viewHolder.bind(itemAt(position).getElement(), ((TradingItem) item).getColorUp(), ((TradingItem) item).getColorDown(), listener);
        } else if (item instanceof DocumentItem) {
            DocumentViewHolder viewHolder = ((DocumentViewHolder) holder);
            viewHolder.bind(itemAt(position).getElement(), listener);
        } else if (item instanceof LinksSearchItem) {
            LinksViewHolder viewHolder = ((LinksViewHolder) holder);
            viewHolder.bindLinks(((LinksSearchItem) itemAt(position)).getLinks());
        }

    }

    /**
     * Any viewType other than 0 to 4 and 6 inflates the empty layout into an EmptyViewHolder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == 0 ? new HeaderViewHolder(inflater.inflate(R.layout.item_search_header, parent, false)) :
                viewType == 1 ? new ContentViewHolder(inflater.inflate(R.layout.item_search_content, parent, false)) :
                        viewType == 2 ? new HelpViewHolder(inflater.inflate(R.layout.item_search_help, parent, false)) :
                                viewType == 3 ? new FeedViewHolder(inflater.inflate(R.layout.item_search_feed, parent, false)) :
                                        viewType == 4 ? new DocumentViewHolder(inflater.inflate(R.layout.item_search_document, parent, false)) :
                                                viewType == 6 ? new LinksViewHolder(inflater.inflate(R.layout.item_search_buttons, parent, false)) :
                                                        new EmptyViewHolder(inflater.inflate(R.layout.item_search_empty, parent, false));
    }

    /**
     * The id is the position itself, so an id follows the slot rather than the item in it.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Has no methods. The result holders cast the instance to SearchFragment to track clicks.
     */
    public interface SearchAdapterListener {

    }

}
