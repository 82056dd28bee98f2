/*
 * Carries the loaded Settings, or a failure flag and message, to EventBus subscribers.
 * handleResult stores the response as Settings only when it is non-null, and otherwise leaves the
 * field unchanged.
 */
package com.gallario.android.clients.settings.events;

import com.gallario.android.clients.core.events.BaseEvent;
import com.gallario.android.clients.settings.model.Settings;

public class SettingsEvent extends BaseEvent {

    public Settings settings;

    public SettingsEvent() {
        super();
    }

    @Override
    public void handleResult(final Object response) {
        if (response != null) {
            settings = (Settings) response;
        }
    }

    public SettingsEvent(final Settings settings) {
        this.settings = settings;
    }

    public SettingsEvent(boolean hasFailed, final String errorMessage) {
        this.failed = hasFailed;
        this.message = errorMessage;
    }

}
