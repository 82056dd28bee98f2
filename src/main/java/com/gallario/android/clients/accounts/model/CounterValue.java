package com.gallario.android.clients.accounts.model;

import java.util.List;

/**
 * Holds one entry as plain fields: ids, amount, currency, dates, category and subcategory labels
 * and colors, a comment, tags, a checked flag, untyped split data and nested details. Every getter
 * returns the stored value, and every setter replaces it with no validation or conversion. Nothing
 * here ties the flat category fields to the Category inside details, so either side can change
 * without the other.
 */
public class CounterValue {
    private String accountId;
    /**
     * Text, not a number; this class never parses it and never pairs it with currency.
     */
    private String amount;
    private String categoryColor;
    /**
     * String here, while Category.id is an int, so any match between the two needs a conversion
     * outside this class.
     */
    private String categoryId;
    private String categoryLabel;
    private String categoryPicto;
    /**
     * Defaults to false until setChecked is called.
     */
    private boolean checked;
    private String comment;
    private String currency;
    /**
     * Separate from operationDate; both are raw strings, and nothing here orders or compares them.
     */
    private String date;
    /**
     * Nested details whose category may differ from the flat categoryId, categoryLabel and
     * categoryColor fields.
     */
    private CounterValueDetails details;
    private String id;
    private String label;
    private String operationDate;
    /**
     * Typed as Object, so any value is kept as is and callers must cast it to the form they
     * expect.
     */
    private Object split;
    private String subCategoryColor;
    private String subCategoryLabel;
    /**
     * Stored by reference; the setter keeps the given list itself.
     */
    private List<String> tags;

    public String getAccountId() {
        return accountId;
    }

    public String getAmount() {
        return amount;
    }

    public String getCategoryColor() {
        return categoryColor;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryLabel() {
        return categoryLabel;
    }

    public String getCategoryPicto() {
        return categoryPicto;
    }

    public String getComment() {
        return comment;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDate() {
        return date;
    }

    public CounterValueDetails getDetails() {
        return details;
    }

    public String getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public String getOperationDate() {
        return operationDate;
    }

    public Object getSplit() {
        return split;
    }

    public String getSubCategoryColor() {
        return subCategoryColor;
    }

    public String getSubCategoryLabel() {
        return subCategoryLabel;
    }

    public List<String> getTags() {
        return tags;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCategoryColor(String categoryColor) {
        this.categoryColor = categoryColor;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryLabel(String categoryLabel) {
        this.categoryLabel = categoryLabel;
    }

    public void setCategoryPicto(String categoryPicto) {
        this.categoryPicto = categoryPicto;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDetails(CounterValueDetails details) {
        this.details = details;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setOperationDate(String operationDate) {
        this.operationDate = operationDate;
    }

    public void setSplit(Object split) {
        this.split = split;
    }

    public void setSubCategoryColor(String subCategoryColor) {
        this.subCategoryColor = subCategoryColor;
    }

    public void setSubCategoryLabel(String subCategoryLabel) {
        this.subCategoryLabel = subCategoryLabel;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }
}
