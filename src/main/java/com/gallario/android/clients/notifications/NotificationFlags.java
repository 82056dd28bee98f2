/*
 * Holds two push-notification feature switches filled from server Settings, and offers reads of
 * the stored user preference and of whether a push token exists.
 */
package com.gallario.android.clients.notifications;

import com.gallario.android.clients.notifications.data.PushNotificationRepository;
import com.gallario.android.clients.preferences.PreferenceKey;
import com.gallario.android.clients.preferences.PreferencesStore;
import com.gallario.android.clients.settings.model.Settings;

public class NotificationFlags {

    public boolean pushNotificationsEnabled = false;
    public boolean mandatoryPushNotificationsEnabled = false;

    /**
     * Reads the stored user choice, which is independent of the two feature-flag fields.
     */
    public boolean isPushEnabled() {
        return PreferencesStore.getBoolean(PreferenceKey.USER_NOTIFICATIONS_ENABLED);
    }

    /**
     * True once a push token is known; without one the prompt asks for a token at once.
     */
    public boolean hasAccess() {
        return PushNotificationRepository.INSTANCE.getFirebasePushToken() != null;
    }

    public void applyFeatureFlags(Settings settings) {
        // When settings, its global section or the flag list is missing or empty, both fields keep
        // their current values, which are false on a new instance.
        if (settings == null || settings.getGlobal() == null || settings.getGlobal().getFeatureFlags() == null || settings.getGlobal().getFeatureFlags().size() <= 0) {
            return;
        }

        // Each flag is set from membership, so with a list holding only
        // "customer.enable_pushnotifications", push becomes true and mandatory becomes false.
        pushNotificationsEnabled = settings.getGlobal().getFeatureFlags().contains("customer.enable_pushnotifications");
        mandatoryPushNotificationsEnabled = settings.getGlobal().getFeatureFlags().contains("customer.enable_mandatory_pushnotifications");
    }

}
