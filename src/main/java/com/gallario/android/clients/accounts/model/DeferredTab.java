/*
 * Holds the state of one deferred tab: an active flag and an action link given at construction,
 * plus a balance and a list of operations that stay null until their setters are called, and a
 * called flag that starts false. Every field is plain get/set state with no checks, so callers
 * decide when balance and operations get filled.
 */
package com.gallario.android.clients.accounts.model;

import com.gallario.android.clients.navigation.model.ActionLink;

import java.util.List;

public class DeferredTab {

    /**
     * Starts false because the constructor never sets it; only setCalled changes it.
     */
    private boolean isCalled;
    private boolean isActive;
    private ActionLink actionLink;
    private DeferredOperationBalance balance;
    private List<Operation> operations;

    public DeferredTab(boolean isActive, ActionLink actionLink) {
        this.isActive = isActive;
        this.actionLink = actionLink;
    }

    public ActionLink getActionLink() {
        return actionLink;
    }

    public DeferredOperationBalance getBalance() {
        return balance;
    }

    public List<Operation> getOperations() {
        return operations;
    }

    public boolean isActive() {
        return isActive;
    }

    public boolean isCalled() {
        return isCalled;
    }

    public void setActionLink(ActionLink actionLink) {
        this.actionLink = actionLink;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    public void setBalance(DeferredOperationBalance balance) {
        this.balance = balance;
    }

    public void setCalled(boolean called) {
        isCalled = called;
    }

    public void setOperations(List<Operation> operations) {
        this.operations = operations;
    }
}
