/*
 * Gson-bound model of a navigation menu whose items refer to entries by id and type.
 * getNavigationList resolves them through NavigationInstance into one ordered list of nested
 * menus, entries and separators.
 */
package com.gallario.android.clients.navigation.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class NavigationMenu extends NavigationType {

    @SerializedName("badgeText")
    private String badgeText;

    @SerializedName("id")
    private String id;

    @SerializedName("items")
    private List<NavigationMenuItem> items;

    @SerializedName("label")
    private String label;

    @SerializedName("shortLabel")
    private String shortLabel;

    @SerializedName("badges")
    private List<Badge> badges;

    public String getBadgeText() {
        return badgeText;
    }

    @Nullable
    public List<Badge> getBadges() {
        return badges;
    }

    public String getId() {
        return id;
    }

    public List<NavigationMenuItem> getItems() {
        return items;
    }

    public String getLabel() {
        return label;
    }

    @Nullable
    public String getShortLabel() {
        return shortLabel;
    }

    public void setBadgeText(String badge) {
        this.badgeText = badge;
    }

    public void setBadges(@Nullable List<Badge> badge) {
        this.badges = badge;
    }

    /**
     * NavigationInstance.getNavigationMenu sets this after parsing, using the id it looked up.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setItems(List<NavigationMenuItem> items) {
        this.items = items;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setShortLabel(String shortLabel) {
        this.shortLabel = shortLabel;
    }


    /**
     * items and each item's type must be non-null. Unknown types are skipped, but an id missing
     * from the data is still added as a null element. Each call builds fresh objects, so the
     * result can be changed without touching stored data.
     */
    public List<NavigationType> getNavigationList() {
        List<NavigationType> navigationList = new ArrayList<>();

        for (NavigationMenuItem item : items) {
            switch (item.getType()) {
                case "menu":
                    navigationList.add(item.getMenuDetails());
                    break;
                case "item":
                    navigationList.add(item.getEntryDetails());
                    break;
                case "separator":
                    navigationList.add(item.getSeparatorDetails());
                    break;
                default:
            }
        }
        return navigationList;
    }

    /**
     * A reference inside a menu: id points into the shared maps and type picks which one. label,
     * shortLabel, trackingId and showIcon may override the shared entry.
     */
    public static class NavigationMenuItem {

        @SerializedName("id")
        private String id;

        @SerializedName("label")
        private String label;

        @SerializedName("shortLabel")
        private String shortLabel;

        @SerializedName("trackingId")
        private String trackingId;

        /**
         * Boxed so that null means the item sets no value and the entry's own showIcon is kept.
         */
        @SerializedName("showIcon")
        private Boolean showIcon;

        @SerializedName("type")
        private String type;

        public String getId() {
            return id;
        }

        public String getLabel() {
            return label;
        }

        public String getType() {
            return type;
        }

        public Boolean hasIcon() {
            return showIcon;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setShowIcon(Boolean hasIcon) {
            this.showIcon = hasIcon;
        }

        /**
         * Fields set on this item override the shared entry. Returns null when the id is unknown.
         */
        @Nullable
        public NavigationEntry getEntryDetails() {
            NavigationEntry navigationItem = NavigationInstance.getInstance().getNavigationItem(id);
            if (navigationItem == null) return null;
            if (label != null) navigationItem.setLabel(label);
            if (shortLabel != null) navigationItem.setShortLabel(shortLabel);
            if (trackingId != null) navigationItem.setTrackingId(trackingId);
            if (showIcon != null) navigationItem.setShowIcon(showIcon);
            return navigationItem;
        }

        /**
         * Returns the shared menu as is; this item's overrides are not applied to menus.
         */
        @Nullable
        public NavigationMenu getMenuDetails() {
            return NavigationInstance.getInstance().getNavigationMenu(id);
        }

        /**
         * Needs no lookup and takes only this item's label, which may be null.
         */
        public NavigationSeparator getSeparatorDetails() {
            return new NavigationSeparator(label);
        }
    }


}
