/*
 * Carries a MatrixSound as an event, or a failure flag and message. handleResult fills the sound
 * from a non-null result and otherwise keeps the current one.
 */
package com.gallario.android.clients.authentication.events;

import com.gallario.android.clients.authentication.model.MatrixSound;
import com.gallario.android.clients.core.events.BaseEvent;

public class MatrixSoundEvent extends BaseEvent {


    public MatrixSound sound;

    public MatrixSoundEvent() {
    }

    public MatrixSoundEvent(boolean failed, String message) {
        this.failed = failed;
        this.message = message;
    }

    public MatrixSoundEvent(MatrixSound sound) {
        this.sound = sound;
    }

    @Override
    public void handleResult(Object data) {
        if (null != data) {
            sound = (MatrixSound) data;
        }
    }
}
