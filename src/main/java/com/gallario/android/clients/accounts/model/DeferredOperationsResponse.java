/*
 * Groups the action links, balances, tabs and operations of one response. Getter names differ from
 * the fields: getActionLinks reads actions, getDeferredOperationsTabs reads tabs, and
 * getOperations reads items. actions has no setter, so this class can only read it.
 */
package com.gallario.android.clients.accounts.model;

import com.gallario.android.clients.navigation.model.ActionLink;

import java.util.List;

public class DeferredOperationsResponse {
    private List<ActionLink> actions;

    private List<DeferredOperationBalance> balances;

    private List<DeferredOperationsTab> tabs;

    /**
     * Exposed as getOperations and setOperations despite the field name.
     */
    private List<Operation> items;

    public List<ActionLink> getActionLinks() {
        return actions;
    }

    public List<DeferredOperationBalance> getBalances() {
        return balances;
    }

    public List<DeferredOperationsTab> getDeferredOperationsTabs() {
        return tabs;
    }

    public List<Operation> getOperations() {
        return items;
    }

    public void setBalances(List<DeferredOperationBalance> balances) {
        this.balances = balances;
    }

    public void setDeferredOperationsTabs(List<DeferredOperationsTab> tabs) {
        this.tabs = tabs;
    }

    public void setOperations(List<Operation> items) {
        this.items = items;
    }
}
