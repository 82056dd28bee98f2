/*
 * List row that wraps one Account together with its category id and a flag marking the last row.
 * The constructor fixes the row type to ACCOUNT.
 */
package com.gallario.android.clients.accounts.model;

public class AccountEntryAccount extends BaseAccountEntry {

    private Account account;
    private String categoryId;
    /**
     * Only stored here; setLast lets a caller move the flag when rows are added or removed after
     * construction.
     */
    private boolean isLast;

    public AccountEntryAccount(Account account, String categoryId, boolean isLast) {
        this.account = account;
        this.categoryId = categoryId;
        this.isLast = isLast;
        // Set here so every account row reports ACCOUNT without a separate setType call.
        this.type = TYPE_ROW.ACCOUNT;
    }

    public Account getAccount() {
        return account;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public boolean isLast() {
        return isLast;
    }

    public void setAccount(Account account) {
        this.account = account;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setLast(boolean last) {
        isLast = last;
    }
}
