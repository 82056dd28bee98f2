/*
 * Signals the loading of debitable accounts; it has no fields of its own.
 */
package com.gallario.android.clients.cashtransfers.event;

import com.gallario.android.clients.core.events.BaseEvent;

import java.util.ArrayList;

/**
 * Evenement contenant la liste des comptes débitables.
 */
public class DebitAccountListEvent extends BaseEvent {

    public DebitAccountListEvent() {
        new ArrayList<>();
    }

    @Override
    public void handleResult(Object data) {
        if (data != null) {
            ArrayList accountList = (ArrayList) data;
        }
    }
}
