/*
 * Flat holder for one incoming operation: account id, amount, currency, category and subcategory
 * details, three separate date strings and a set of boolean markers, each reached through a plain
 * getter. Unlike Operation, it has no serialization annotations and no lookup logic. Categories
 * are kept as flat id, label and picto strings rather than a Category object, and nothing here
 * parses dates or validates values.
 */
package com.gallario.android.clients.accounts.model;

public class IncomingOperation {

    private String accountId;
    /**
     * Defaults to 0.0; no sign convention is enforced here.
     */
    private double amount;
    /**
     * Typed Object, as are id, status, subCategoryColor, supplierFound and system, so any value is
     * stored as given and readers must check its runtime type before use.
     */
    private Object categoryColor;
    private String categoryId;
    private String categoryLabel;
    private String categoryPicto;
    private String comment;
    private String currency;
    private String customId;
    /**
     * date, operationDate and transactionDate are independent strings; none is derived from
     * another and their format is not checked.
     */
    private String date;
    private Object id;
    private String label;
    private String operationDate;
    private String operationType;
    private String source;
    private Object status;
    private Object subCategoryColor;
    private String subCategoryId;
    private String subCategoryLabel;
    private Object supplierFound;
    private Object system;
    private String transactionDate;
    /**
     * Each boolean defaults to false until its setter is called.
     */
    private boolean checked;
    private boolean hasPfm;
    private boolean isEditable;
    private boolean isIncoming;
    /**
     * isSure and isSureEndOfMonth are separate flags; setting one leaves the other unchanged.
     */
    private boolean isSure;
    private boolean isSureEndOfMonth;

    public String getAccountId() {
        return accountId;
    }

    public double getAmount() {
        return amount;
    }

    public Object getCategoryColor() {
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

    public String getCustomId() {
        return customId;
    }

    public String getDate() {
        return date;
    }

    public Object getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public String getOperationDate() {
        return operationDate;
    }

    public String getOperationType() {
        return operationType;
    }

    public String getSource() {
        return source;
    }

    public Object getStatus() {
        return status;
    }

    public Object getSubCategoryColor() {
        return subCategoryColor;
    }

    public String getSubCategoryId() {
        return subCategoryId;
    }

    public String getSubCategoryLabel() {
        return subCategoryLabel;
    }

    public Object getSupplierFound() {
        return supplierFound;
    }

    public Object getSystem() {
        return system;
    }

    public String getTransactionDate() {
        return transactionDate;
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * hasPfm is read through isHasPfm, adding an is prefix to a field that has none.
     */
    public boolean isHasPfm() {
        return hasPfm;
    }

    /**
     * Getter names keep the field's is prefix, giving isIsEditable, isIsIncoming, isIsSure and
     * isIsSureEndOfMonth; renaming them changes any bean-style property name derived from them.
     */
    public boolean isIsEditable() {
        return isEditable;
    }

    public boolean isIsIncoming() {
        return isIncoming;
    }

    public boolean isIsSure() {
        return isSure;
    }

    public boolean isIsSureEndOfMonth() {
        return isSureEndOfMonth;
    }

    /**
     * Setters store references as passed; passing null clears a field without complaint.
     */
    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setCategoryColor(Object categoryColor) {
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

    public void setCustomId(String customId) {
        this.customId = customId;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setHasPfm(boolean hasPfm) {
        this.hasPfm = hasPfm;
    }

    /**
     * Accepts any Object with no conversion to String, unlike Operation, whose id is a String.
     */
    public void setId(Object id) {
        this.id = id;
    }

    public void setIsEditable(boolean isEditable) {
        this.isEditable = isEditable;
    }

    public void setIsIncoming(boolean isIncoming) {
        this.isIncoming = isIncoming;
    }

    public void setIsSure(boolean isSure) {
        this.isSure = isSure;
    }

    public void setIsSureEndOfMonth(boolean isSureEndOfMonth) {
        this.isSureEndOfMonth = isSureEndOfMonth;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setOperationDate(String operationDate) {
        this.operationDate = operationDate;
    }

    public void setOperationType(String operationType) {
        this.operationType = operationType;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * Status here is an arbitrary Object, not the OperationStatus type that Operation uses, so
     * Operation's status checks do not apply to it.
     */
    public void setStatus(Object status) {
        this.status = status;
    }

    public void setSubCategoryColor(Object subCategoryColor) {
        this.subCategoryColor = subCategoryColor;
    }

    public void setSubCategoryId(String subCategoryId) {
        this.subCategoryId = subCategoryId;
    }

    public void setSubCategoryLabel(String subCategoryLabel) {
        this.subCategoryLabel = subCategoryLabel;
    }

    public void setSupplierFound(Object supplierFound) {
        this.supplierFound = supplierFound;
    }

    public void setSystem(Object system) {
        this.system = system;
    }

    public void setTransactionDate(String transactionDate) {
        this.transactionDate = transactionDate;
    }
}
