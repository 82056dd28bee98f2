/*
 * Search list entry of HELP type wrapping a result element.
 */
package com.gallario.android.clients.search.item;

public class HelpItem extends SearchItem {

    public HelpItem(ResultBlock.ResultElement element) {
        this.element = element;
        this.type = ItemType.HELP;
    }
}
