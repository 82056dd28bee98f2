/*
 * Tab entry that pairs an ActionLink with an active flag; nothing here stops several tabs from
 * being active at once.
 */
package com.gallario.android.clients.accounts.model;

import com.gallario.android.clients.navigation.model.ActionLink;

public class DeferredOperationsTab {
    private ActionLink action;
    private boolean active;

    public ActionLink getAction() {
        return action;
    }

    public boolean isActive() {
        return active;
    }

    public void setAction(ActionLink action) {
        this.action = action;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
