/*
 * Common base for search list entries. Each subclass constructor sets a fixed ItemType, so callers
 * can tell entries apart with getType and read the wrapped ResultElement with getElement.
 */
package com.gallario.android.clients.search.item;

public abstract class SearchItem {

    public enum ItemType {HEADER, CONTENT, HELP, TRADING, DOCUMENT, EMPTY, BUTTONS}

    /**
     * Null for entries built without an element, such as HeaderItem and EmptyItem.
     */
    protected ResultBlock.ResultElement element;
    protected ItemType type;

    public SearchItem() {
    }

    public ResultBlock.ResultElement getElement() {
        return element;
    }

    public ItemType getType() {
        return type;
    }

    public void setElement(ResultBlock.ResultElement element) {
        this.element = element;
    }

    public void setType(ItemType type) {
        this.type = type;
    }
}
