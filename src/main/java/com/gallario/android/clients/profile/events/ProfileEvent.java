/*
 * Event that carries a CustomerProfile, or a failed flag and message set directly on the inherited
 * fields.
 */
package com.gallario.android.clients.profile.events;

import com.gallario.android.clients.core.events.BaseEvent;
import com.gallario.android.clients.profile.model.CustomerProfile;

public class ProfileEvent extends BaseEvent {

   /**
     * profile
     */
    public CustomerProfile profile;

    public ProfileEvent() {

    }

    public ProfileEvent(boolean failed, String message) {
        this.failed = failed;
        this.message = message;
    }

    public ProfileEvent(CustomerProfile customerProfile) {
        this.profile = customerProfile;
    }
    @Override
    public void handleResult(Object response) {
        // A null response keeps any profile already set; any other non-CustomerProfile response
        // throws ClassCastException.
        if(response != null)
        {
            this.profile = (CustomerProfile) response;
        }

    }

}
