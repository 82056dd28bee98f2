/*
 * Row view for the navigation menu. The constructor inflates the row layout into itself and caches
 * its child views, then either bindEntry or bindMenu fills in the label, badges, click listener
 * and icons. Both bind methods first reset the badge views to invisible and empty text, so a
 * reused row keeps no badge from an earlier bind, and then apply each badge of the model in list
 * order. bindEntry shows the entry icon only when one is passed, while bindMenu always shows the
 * arrow and hides the entry icon.
 */
package com.gallario.android.clients.navigation.ui.item;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gallario.android.clients.R;
import com.gallario.android.clients.core.ui.BaseTextView;
import com.gallario.android.clients.navigation.model.Badge;
import com.gallario.android.clients.navigation.model.NavigationEntry;
import com.gallario.android.clients.navigation.model.NavigationMenu;

public class NavigationMenuItem extends ConstraintLayout {

    ImageView entryIcon;

    ImageView arrowIcon;

    BaseTextView label;

    View badge;

    View cardBadgeText;

    BaseTextView badgeValue;

    BaseTextView badgeText;

    public NavigationMenuItem(Context context) {
        this(context, null);
    }

    public NavigationMenuItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NavigationMenuItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflating with this view as the root attaches the layout's children here, which the
        // findViewById lookups below depend on.
        inflate(getContext(), R.layout.item_navigation_menu, this);
        entryIcon = findViewById(R.id.entryIcon);
        arrowIcon = findViewById(R.id.arrow_menu);
        label = findViewById(R.id.entry);
        badge = findViewById(R.id.badge);
        cardBadgeText = findViewById(R.id.cardBadgeText);
        badgeValue = findViewById(R.id.badgeValue);
        badgeText = findViewById(R.id.badgeText);
    }

    public void bindEntry(final NavigationEntry entry, OnClickListener listener, Drawable icon, String title) {
        // A non-null title overrides the entry's own label.
        label.setText(title == null ? entry.getLabel() : title);
        cardBadgeText.setVisibility(View.INVISIBLE);
        badgeText.setText("");
        badge.setVisibility(View.INVISIBLE);
        badgeValue.setText("");

        // Badges are applied in list order, so when two pin badges both have non-zero values the
        // later one's text wins; types other than the three below are ignored. "pin" shows the dot
        // and shows a count only when the value is not zero, e.g. value 3 shows "3" while 0 leaves
        // the empty text set above; "ribbon" shows the text card, and "pin_empty" shows the dot
        // with no count.
        if (entry.getBadges() != null) {
            for (Badge badge : entry.getBadges()) {
                switch (badge.getType()) {
                    case "pin":
                        this.badge.setVisibility(View.VISIBLE);

                        if (badge.getValue() != 0) {
                            badgeValue.setText(badge.getValue().toString());
                        }
                        break;
                    case "ribbon":
                        cardBadgeText.setVisibility(View.VISIBLE);
                        badgeText.setText(badge.getText());
                        break;
                    case "pin_empty":
                        this.badge.setVisibility(View.VISIBLE);
                        break;
                }
            }
        }
        setOnClickListener(listener);

        // A null icon hides the icon view with GONE, so it takes no space in the row.
        if (icon != null) {
            entryIcon.setImageDrawable(icon);
            entryIcon.setVisibility(View.VISIBLE);
        } else {
            entryIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Uses the same reset-then-apply badge handling as bindEntry, but the label always comes from
     * the menu and there is no title override.
     */
    public void bindMenu(final NavigationMenu menu, OnClickListener listener) {
        label.setText(menu.getLabel());
        cardBadgeText.setVisibility(View.INVISIBLE);
        badgeText.setText("");
        badge.setVisibility(View.INVISIBLE);
        badgeValue.setText("");

        if (menu.getBadges() != null) {
            for (Badge badge : menu.getBadges()) {
                switch (badge.getType()) {
                    case "pin":
                        this.badge.setVisibility(View.VISIBLE);

                        if (badge.getValue() != 0) {
                            badgeValue.setText(badge.getValue().toString());
                        }
                        break;
                    case "ribbon":
                        cardBadgeText.setVisibility(View.VISIBLE);
                        badgeText.setText(badge.getText());
                        break;
                    case "pin_empty":
                        this.badge.setVisibility(View.VISIBLE);
                        break;
                }
            }
        }

        // Menu rows always show the arrow and never an entry icon.
        arrowIcon.setVisibility(View.VISIBLE);
        setOnClickListener(listener);
        entryIcon.setVisibility(View.GONE);
    }
}
