/*
 * Holds the avatar result of a request, or a failure flag and message set through the inherited
 * fields of BaseEvent.
 */
package com.gallario.android.clients.avatar.events;

import com.gallario.android.clients.core.events.BaseEvent;
import com.gallario.android.clients.avatar.model.AvatarInfo;

public class AvatarEvent extends BaseEvent {
    public AvatarInfo avatar;

    public AvatarEvent() {
    }

    @Override
    public void handleResult(Object data) {
        if (data != null) {
            avatar = (AvatarInfo) data;
        }
    }

    public AvatarEvent(AvatarInfo profile) {
        avatar = profile;
    }

    public AvatarEvent(boolean isFailed, String msg) {
        failed = isFailed;
        message = msg;
    }
}
