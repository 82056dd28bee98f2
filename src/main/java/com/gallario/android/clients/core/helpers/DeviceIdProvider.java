package com.gallario.android.clients.core.helpers;

import com.gallario.android.clients.preferences.PreferenceKey;
import com.gallario.android.clients.preferences.PreferencesStore;

import java.util.UUID;

/**
 * The device's id: a random UUID made on first use and kept in the device preferences (a migrated id
 * is kept as it is).
 */
public final class DeviceIdProvider {
    private DeviceIdProvider() {
    }

    public static synchronized String getDeviceUuid() {
        String uuid = PreferencesStore.getString(PreferenceKey.DEVICE_UUID, null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            PreferencesStore.putString(PreferenceKey.DEVICE_UUID, uuid);
        }
        return uuid;
    }

    public static String getUdid() {
        return getDeviceUuid();
    }

    public static String getDeviceId() {
        return getDeviceUuid();
    }

    public static String deviceId() {
        return getDeviceUuid();
    }
}
