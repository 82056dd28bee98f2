/*
 * RecyclerView adapter over a copy of a NavigationMenu's items. getItemViewType maps each item's
 * type string to a view type. onCreateViewHolder uses that type to inflate either a separator row
 * or an entry row. onBindViewHolder fills the holder and, for entries, installs a click handler
 * that forwards the entry to the listener. setMenu must be called before the RecyclerView asks for
 * the count, because items is only assigned there.
 */
package com.gallario.android.clients.navigation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gallario.android.clients.R;
import com.gallario.android.clients.navigation.model.NavigationMenu;
import com.gallario.android.clients.navigation.ui.fragment.BaseNavigationFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter displaying navigation menu items.
 */
public class NavigationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes. Code 0, used for "item", unknown and null items, is served by the entry
     * layout, like MENU_TYPE.
     */
    private static final int MENU_TYPE = 1;

    private static final int SEPARATOR_TYPE = 2;

    /**
     * Holds its own copy of the menu's list, so later changes to the menu's list do not change
     * what the adapter shows.
     */
    private List<NavigationMenu.NavigationMenuItem> items;

    /**
     * Click handling casts this listener to BaseNavigationFragment, so any other implementation
     * fails with ClassCastException on the first click.
     */
    private final NavigationListener listener;

    private LayoutInflater inflater;

    public interface NavigationListener {
    }

    /**
     * The main constructor.
     *
     * @param context  the parent context.
     * @param listener an object that will receive callbacks for actions performed with items of which is composed navigation.
     */
    public NavigationAdapter(Context context, NavigationListener listener) {
        inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    /**
     * Returns item at the given position of the adapter.
     *
     * @param index the index of the item
     * @return the item
     */
    public NavigationMenu.NavigationMenuItem getItem(int index) {
        // An index at or past the end returns null instead of throwing; callers below treat null
        // as "nothing to bind".
        return index < items.size() ? items.get(index) : null;
    }

    /**
     * Replaces navigation menu items with the new ones.
     *
     * @param menu the new menu
     */
    public void setMenu(NavigationMenu menu) {
        items = new ArrayList<>(menu.getItems());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is derived from the hashCode of the item's id string, and -1 is returned past the
        // end. RecyclerView only uses it when stable ids are enabled.
        return position < items.size() ? items.get(position).getId().hashCode() : -1;
    }

    @Override
    public int getItemViewType(int position) {
        // Null items and the "item" type both map to 0. Any type not in the switch also falls
        // through to 0.
        NavigationMenu.NavigationMenuItem item = getItem(position);
        if (item == null) {
            return 0;
        }
        switch (item.getType()) {
            case "menu":
                return MENU_TYPE;
            case "separator":
                return SEPARATOR_TYPE;
            case "item":
                return 0;
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NavigationMenu.NavigationMenuItem item = getItem(position);
        if (item == null) {
            return;
        }
        // Every type except "separator" binds as an entry. This matches onCreateViewHolder, which
        // creates an entry holder for every view type other than SEPARATOR_TYPE, so the cast below
        // holds.
        switch (item.getType()) {
            case "menu":
            case "item":
            default:
                NavigationEntryViewHolder entryHolder = (NavigationEntryViewHolder) holder;
                entryHolder.bindEntry(item.getEntryDetails());

                // The click handler is set again on each bind, so a recycled holder opens the item
                // it currently shows, not the one it was first bound to.
                entryHolder.itemView.setOnClickListener((v) -> {
                    ((BaseNavigationFragment) listener).openEntry(item.getEntryDetails(), item.getId());
                });

                break;
            case "separator":
                SeparatorViewHolder separatorHolder = (SeparatorViewHolder) holder;
                separatorHolder.bindLabel(item.getLabel());
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only SEPARATOR_TYPE gets the separator layout; MENU_TYPE and 0 share the entry layout.
        if (viewType == SEPARATOR_TYPE) {
            View view = inflater.inflate(R.layout.item_navigation_separator, parent, false);
            return new SeparatorViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.item_navigation_entry, parent, false);
            return new NavigationEntryViewHolder(view);
        }
    }
}
