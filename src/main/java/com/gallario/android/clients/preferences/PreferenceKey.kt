/*
 * Lists each stored preference as a pair: the string actually written to storage, and the scope
 * that picks its storage file. PreferencesStore takes a key, looks up the SharedPreferences for
 * its scope and uses the string as the entry name. The same string in two scopes therefore means
 * two separate entries.
 */
package com.gallario.android.clients.preferences

/**
 * Keys for shared preferences, each stored in its scope.
 * Keys must be unique within a scope, or else they share the same stored value.
 */
enum class PreferenceKey(val key: String,
                         val scope: PreferenceScope) {

    /**
     * Constant names and stored strings differ. Changing a string orphans values already saved
     * under the old one, while renaming a constant does not.
     */
    USER_APP_RATING_LAST_SUGGESTION_DATE("lastSuggestionDate", PreferenceScope.User),
    USER_AVATAR("rememberAvatar", PreferenceScope.User),
    USER_BIOMETRIC_ENROLMENT_DATE("startedTime", PreferenceScope.User),
    USER_BIOMETRIC_LOGIN_ENABLED("userFingerprint", PreferenceScope.User),
    USER_BIOMETRIC_SIMULATED_ENABLED("userFingerprintSimulated", PreferenceScope.User),
    USER_BIOMETRIC_DEVICE_KEY("deviceKey", PreferenceScope.User),
    USER_BIOMETRIC_TOUCH_TOKEN("touchToken", PreferenceScope.User),
    USER_CHATBOT_TOOLTIP_SEEN("chatbot-tooltip-seen", PreferenceScope.User),
    USER_CONNECTION_COUNT("countConnection", PreferenceScope.User),
    USER_LOGIN("rememberLogin", PreferenceScope.User),
    /**
     * Stored in Device scope despite its name, so clearing the User scope keeps it.
     */
    USER_MONO_LOGIN("monoUserLogin", PreferenceScope.Device),
    USER_NAME("rememberName", PreferenceScope.User),
    USER_REMEMBER("rememberMe", PreferenceScope.User),
    USER_OPERATION_TOOLTIP_SEEN("operations-actions-tooltip-seen", PreferenceScope.User),
    USER_SCREENSHOT_AUTHORIZED("screenshotActivated", PreferenceScope.User),
    USER_SNEAKY_MODE_ENABLED("userSneakyMode", PreferenceScope.User),
    USER_DEVICE_TOKEN("deviceEnrolmentTokenValue", PreferenceScope.User),
    USER_LAST_LOGIN_TYPE("lastLoginType", PreferenceScope.User),
    USER_NOTIFICATIONS_ENABLED("userValidateNotifications", PreferenceScope.User),
    USER_NOTIFICATIONS_PROMPT_DISPLAYED("alreadyAskedToEnableNotification", PreferenceScope.User),
    USER_UNLOGGED_JWT("unloggedJwt", PreferenceScope.User),
    USER_PRIVACY_CONSENT_STATUS("privacyConsentStatus", PreferenceScope.User),
    USER_UNLOGGED_ACCESS_TOKEN("userUnloggedAccessToken", PreferenceScope.User),
    USER_WIDGET_ACCOUNT_KEY("userWidgetAccountKey", PreferenceScope.User),
    USER_WIDGET_LATEST_UPDATE_DATE("userWidgetLatestUpdateDate", PreferenceScope.User),
    USER_PRIVACY_CONSENT_NEED_SYNC("privacyConsentSend", PreferenceScope.User),

    DEVICE_UUID("uuid", PreferenceScope.Device),
    DEVICE_UUID_VERSION("uuid_version", PreferenceScope.Device),
    /**
     * The space is part of the stored key.
     */
    DEVICE_FIREBASE_TOKEN("firebase token", PreferenceScope.Device),
    DEVICE_FONT_DOWNLOAD_DATE("previousFontDownload", PreferenceScope.Device),
    DEVICE_ROOT_MESSAGE_SHOWN("rootMessageHasBeenShown", PreferenceScope.Device),
    DEVICE_PREFERENCES_VERSION("version", PreferenceScope.Device),
    DEVICE_ALREADY_LAUNCHED_ONCE("alreadyLaunchedOnce", PreferenceScope.Device),
    DEVICE_PCC_LOGIN("pccLogin", PreferenceScope.Device),
    /**
     * Held in Device scope, which asks for an encrypted file but can end up in a plain one if
     * encryption setup fails.
     */
    DEVICE_PCC_PASSWORD("pccPassword", PreferenceScope.Device),

    // NAVIGATION
    NAVIGATION_JSON_DATA("navigationInstanceSharedPreferences", PreferenceScope.Navigation),

    // SUBSCRIPTION
    SUBSCRIPTION_DEBUG_ID("debugSubscriptionResourceId", PreferenceScope.Subscription),
    SUBSCRIPTION_FINISHED("confirmSubscription", PreferenceScope.Subscription),
    /**
     * userKey lives in the Subscription file, so it cannot collide with User-scope entries.
     */
    SUBSCRIPTION_USER_KEY("userKey", PreferenceScope.Subscription),
    SUBSCRIPTION_RESOURCE_ID("subscriptionResourceId", PreferenceScope.Subscription)
}
