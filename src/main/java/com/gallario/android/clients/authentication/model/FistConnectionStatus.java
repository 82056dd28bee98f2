/*
 * Records whether this is the first connection, plus a list of ActionsBean entries that each pair
 * a string id with an ActionLink. Every field has a getter and a setter. The lists and strings
 * start null and the flag starts false, and isFirstConnection is written through
 * setIsFirstConnection.
 */
package com.gallario.android.clients.authentication.model;

import com.gallario.android.clients.navigation.model.ActionLink;

import java.util.List;

public class FistConnectionStatus {

    private List<ActionsBean> actions;
    private boolean isFirstConnection;

    public List<ActionsBean> getActions() {
        return this.actions;
    }

    public boolean isFirstConnection() {
        return this.isFirstConnection;
    }

    public void setActions(List<ActionsBean> actions) {
        this.actions = actions;
    }

    public void setIsFirstConnection(boolean isFirstConnection) {
        this.isFirstConnection = isFirstConnection;
    }

    public static class ActionsBean {
        private ActionLink action;
        private String id;

        public ActionLink getAction() {
            return this.action;
        }

        public String getId() {
            return this.id;
        }

        public void setAction(ActionLink action) {
            this.action = action;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
