package com.gallario.android.clients.preferences

/**
 * Separate preference storages for different purposes within the application.
 */
enum class PreferenceScope(val storageName: String,
                           // is the store encrypted or not
                           val isEncrypted: Boolean) {
    /**
     * storageName is the file name on disk; encrypted scopes add a "_secure" suffix, so toggling
     * isEncrypted points at a different file.
     */
    User("user", true),
    Device("device", true),
    /**
     * Navigation data is stored unencrypted.
     */
    Navigation("navigation", false),
    Subscription("subscription", true)
}
