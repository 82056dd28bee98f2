/*
 * Pairs a list of operations with a list of action links. The setters store the given lists as
 * they are, and each getter returns the stored list, which is null until set.
 */
package com.gallario.android.clients.accounts.model;

import com.gallario.android.clients.navigation.model.ActionLink;

import java.util.List;

public class OperationsResponse {

    private List<ActionLink> actions;
    private List<Operation> operations;

    public List<ActionLink> getActions() {
        return actions;
    }

    public List<Operation> getOperations() {
        return operations;
    }

    public void setActions(List<ActionLink> actions) {
        this.actions = actions;
    }

    public void setOperations(List<Operation> operations) {
        this.operations = operations;
    }
}
