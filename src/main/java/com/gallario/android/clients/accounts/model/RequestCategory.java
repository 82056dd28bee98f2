/*
 * Holds a subcategory string and an applyToAll flag; the flag starts false and changes only
 * through setApplyToAll.
 */
package com.gallario.android.clients.accounts.model;

public class RequestCategory {

    private String subcategory;
    private boolean applyToAll = false;

    public String getSubcategory() {
        return subcategory;
    }

    public boolean isApplyToAll() {
        return applyToAll;
    }

    public void setApplyToAll(boolean applyToAll) {
        this.applyToAll = applyToAll;
    }

    public void setSubcategory(String subcategory) {
        this.subcategory = subcategory;
    }

}
