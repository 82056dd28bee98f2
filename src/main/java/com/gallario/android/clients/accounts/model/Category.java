/*
 * Spending category with an id, labels, a color, icon ids, its subcategories and a selection flag.
 * The icon id used is resolved from two fields. visualId has no setter here, and setIconId clears
 * it, so an icon set through setIconId is the one getIconId returns afterward.
 */
package com.gallario.android.clients.accounts.model;

import java.util.List;

public class Category extends BaseCategory {
    /**
     * Numeric id; the no-arg constructor leaves it at 0.
     */
    private int id;
    private String label;
    private String parentLabel;
    private String color;
    private String iconId;
    private List<SubCategory> categories;
    private boolean selected;
    // takes precedence over iconId when set
    private String visualId;

    public Category() {
    }

    /**
     * Leaves categories null, visualId null and selected false.
     */
    public Category(int id, String label, String parentLabel, String color, String iconId) {
        this.id = id;
        this.label = label;
        this.parentLabel = parentLabel;
        this.color = color;
        this.iconId = iconId;
    }

    public List<SubCategory> getCategories() {
        return categories;
    }

    public String getColor() {
        return color;
    }

    public String getIconId() {
        // Example: visualId "v" and iconId "i" give "v". After setIconId("j"), visualId is null,
        // so "j" is returned.
        if (visualId == null) {
            return iconId;
        }
        return visualId;
    }

    public int getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public String getParentLabel() {
        return parentLabel;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setCategories(List<SubCategory> categories) {
        this.categories = categories;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setIconId(String iconId) {
        // Reset visualId
        this.visualId = null;
        this.iconId = iconId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setParentLabel(String parentLabel) {
        this.parentLabel = parentLabel;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
