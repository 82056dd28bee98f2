/*
 * Four boolean flags for the customer's authentication status: blocking pages present, burnt,
 * deactivated, and strong customer authentication needed. They have getters but no setters or
 * constructor.
 */
package com.gallario.android.clients.authentication.model;

/**
 * Used to represent information about user authentication status
 */

public class CustomerStatus {
    private boolean hasBlockingPages;
    private boolean isBurnt;
    private boolean isDeactivated;
    private boolean strongCustomerAuthenticationNeeded;

    public boolean hasBlockingPages() {
        return this.hasBlockingPages;
    }

    public boolean isBurnt() {
        return this.isBurnt;
    }

    public boolean isDeactivated() {
        return this.isDeactivated;
    }

    public boolean isStrongCustomerAuthenticationNeeded() {
        return this.strongCustomerAuthenticationNeeded;
    }
}
