package com.gallario.android.clients.search.item;

import com.gallario.android.clients.navigation.model.ActionLink;

import java.util.List;

/**
 * Row of action buttons closing a result block; it carries the block's links instead of an element.
 */
public class LinksSearchItem extends SearchItem {

    private final List<ActionLink> links;

    public LinksSearchItem(List<ActionLink> links) {
        this.type = ItemType.BUTTONS;
        this.links = links;
    }

    public List<ActionLink> getLinks() {
        return links;
    }
}
