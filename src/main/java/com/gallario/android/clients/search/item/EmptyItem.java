/*
 * Search list entry of EMPTY type with no result element.
 */
package com.gallario.android.clients.search.item;

public class EmptyItem extends SearchItem {

    public EmptyItem() {

        this.type = ItemType.EMPTY;
    }
}
