/*
 * Search list entry of HEADER type that holds a text label and no result element.
 */
package com.gallario.android.clients.search.item;

public class HeaderItem extends SearchItem {
    private String label;

    public HeaderItem(String label) {
        this.label = label;
        this.type = ItemType.HEADER;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
