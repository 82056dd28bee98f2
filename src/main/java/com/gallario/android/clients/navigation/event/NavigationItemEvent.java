/*
 * Event type with no fields of its own. handleResult casts a non-null result to List and keeps
 * nothing from it.
 */
package com.gallario.android.clients.navigation.event;

import java.util.ArrayList;
import java.util.List;

import com.gallario.android.clients.core.events.BaseEvent;

public class NavigationItemEvent extends BaseEvent {

    public NavigationItemEvent() {
        new ArrayList<>();
    }

    @Override
    public void handleResult(Object result) {
        if (result != null) {
            List entries = (List) result;
        }
    }

}
