/*
 * Separator row for a navigation list, carrying only a menu item's label; the badge flag starts
 * false and changes only through setBadge.
 */
package com.gallario.android.clients.navigation.model;

public class NavigationSeparator extends NavigationType {

    private String label;
    private boolean badge;

    public NavigationSeparator(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public boolean isBadge() {
        return badge;
    }

    public void setBadge(boolean badge) {
        this.badge = badge;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
