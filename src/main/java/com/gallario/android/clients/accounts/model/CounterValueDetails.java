/*
 * Package-private holder that pairs a Category with a raw flag for CounterValue.details.
 */
package com.gallario.android.clients.accounts.model;

class CounterValueDetails {
    private Category category;
    /**
     * Defaults to false; the class only stores it.
     */
    private boolean raw;

    public Category getCategory() {
        return category;
    }

    public boolean isRaw() {
        return raw;
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    public void setRaw(boolean raw) {
        this.raw = raw;
    }
}
