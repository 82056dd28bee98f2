package com.gallario.android.clients.accounts.model;

/**
 * Subcategory of a spending category, the level an operation is categorized with.
 */
public class SubCategory extends BaseCategory {
    private int id;
    private String label;
    private String color;
    private String iconId;
    private boolean selected;

    public SubCategory(int id, String label, String color, String iconId, boolean selected) {
        this.id = id;
        this.label = label;
        this.color = color;
        this.iconId = iconId;
        this.selected = selected;
    }

    public int getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public String getColor() {
        return color;
    }

    public String getIconId() {
        return iconId;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
