/*
 * Holds the views of one navigation entry row, looked up once in the constructor. bindEntry sets
 * the title and switches badge views on according to each Badge's type. bindTitle changes only the
 * title text.
 */
package com.gallario.android.clients.navigation.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gallario.android.clients.R;
import com.gallario.android.clients.core.ui.BaseTextView;
import com.gallario.android.clients.navigation.model.Badge;
import com.gallario.android.clients.navigation.model.NavigationEntry;

import java.util.List;

public class NavigationEntryViewHolder extends RecyclerView.ViewHolder {

    TextView titleView;

    View badgeView;

    View cardBadgeView;

    BaseTextView badgeValueView;

    BaseTextView badgeTextView;

    private NavigationEntry entry;

    public NavigationEntryViewHolder(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.navigationEntryTitle);
        badgeView = itemView.findViewById(R.id.badge);
        cardBadgeView = itemView.findViewById(R.id.cardBadgeText);
        badgeValueView = itemView.findViewById(R.id.badgeValue);
        badgeTextView = itemView.findViewById(R.id.badgeText);
    }

    /**
     * Binds new entry to the holder.
     *
     * @param entry
     */
    public void bindEntry(NavigationEntry entry) {
        // A null entry returns early, leaving title, badges and the stored entry as they were.
        if (entry == null) {
            return;
        }
        this.entry = entry;
        // Badge views are hidden first, so a reused holder shows only the badges of this entry.
        titleView.setText(this.entry.label);
        badgeView.setVisibility(View.GONE);
        cardBadgeView.setVisibility(View.GONE);
        if (this.entry.badges != null) {
            // Badges are applied in list order. "pin" and "pin_empty" share badgeView, a later
            // "ribbon" overwrites the text of an earlier one, and unknown types are ignored.
            for (Badge badge : this.entry.badges) {
                switch (badge.getType()) {
                    case "pin":
                        badgeView.setVisibility(View.VISIBLE);
                        // A pin with value 3 shows "3". A value of 0 shows the pin but leaves the
                        // count text as it was.
                        if (badge.getValue() != 0) {
                            badgeValueView.setText(badge.getValue().toString());
                        }
                        break;
                    case "pin_empty":
                        badgeView.setVisibility(View.VISIBLE);
                        break;
                    case "ribbon":
                        cardBadgeView.setVisibility(View.VISIBLE);
                        badgeTextView.setText(badge.getText());
                        break;
                }
            }
        }
    }

    /**
     * Updates only entry title.
     *
     * @param title
     * @param badges
     */
    public void bindTitle(String title, List<Badge> badges) {
        // Only the title text changes; badge views and the stored entry are left as they are.
        titleView.setText(title);

    }
}
