/*
 * One share of a split Operation. It keeps a reference back to that operation, the share's label
 * and amount, and the category data used to show it. Every value is stored and returned as given,
 * with no parsing or checks.
 */
package com.gallario.android.clients.accounts.model;

public class AccountSplit {
    /**
     * Back-reference to the operation this share belongs to. The setter stores the reference
     * itself, so the split and the operation share one object.
     */
    private Operation parentOperation;
    private String label;
    /**
     * Kept as text; this class never parses it, so any number formatting stays with the caller.
     */
    private String amount;
    private String categoryLabel;
    private String categoryColor;
    private String categoryIconID;
    private String subcategory;

    /**
     * Label of the category above categoryLabel, stored apart from subcategory; nothing here
     * derives one from the other.
     */
    private String categoryParentLabel;

    public String getAmount() {
        return amount;
    }

    public String getCategoryColor() {
        return categoryColor;
    }

    public String getCategoryLabel() {
        return categoryLabel;
    }

    public String getCategoryParentLabel() {
        return categoryParentLabel;
    }

    public String getSubcategory() {
        return subcategory;
    }

    public String getCategoryIconID() {
        return categoryIconID;
    }

    public String getLabel() {
        return label;
    }

    public Operation getParentOperation() {
        return parentOperation;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCategoryColor(String categoryColor) {
        this.categoryColor = categoryColor;
    }

    public void setCategoryLabel(String categoryLabel) {
        this.categoryLabel = categoryLabel;
    }

    /**
     * The parameter's lowercase i is only a name; it fills categoryIconID like any other setter.
     */
    public void setCategoryIconID(String categoryiconID) {
        this.categoryIconID = categoryiconID;
    }

    public void setCategoryParentLabel(String categoryParentLabel) {
        this.categoryParentLabel = categoryParentLabel;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setParentOperation(Operation parentOperation) {
        this.parentOperation = parentOperation;
    }

    public void setSubcategory(String subcategory) {
        this.subcategory = subcategory;
    }
}
