/*
 * Search list entry of DOCUMENT type that wraps one result element.
 */
package com.gallario.android.clients.search.item;

public class DocumentItem extends SearchItem {

    public DocumentItem(ResultBlock.ResultElement element) {
        this.element = element;
        this.type = ItemType.DOCUMENT;
    }
}
