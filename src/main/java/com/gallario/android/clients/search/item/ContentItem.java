/*
 * Search list entry of CONTENT type that wraps one result element.
 */
package com.gallario.android.clients.search.item;

public class ContentItem extends SearchItem {

    public ContentItem(ResultBlock.ResultElement element) {
        this.element = element;
        this.type = ItemType.CONTENT;
    }
}
