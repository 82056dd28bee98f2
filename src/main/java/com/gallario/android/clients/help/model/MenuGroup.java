/*
 * A menu entry with a label, an id and a list of action links; each field has a plain getter and
 * setter.
 */
package com.gallario.android.clients.help.model;

import com.gallario.android.clients.navigation.model.ActionLink;

import java.util.ArrayList;
import java.util.List;

public class MenuGroup extends MenuEntry {

    private String label;

    private String id;

    public List<ActionLink> getItems() {
        return items;
    }

    /**
     * Starts as an empty list, so getItems returns null only after setItems(null).
     */
    private List<ActionLink> items = new ArrayList<>();

    public String getLabel() {
        return label;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setItems(List<ActionLink> items) {
        this.items = items;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
