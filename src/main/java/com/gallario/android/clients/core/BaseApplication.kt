/*
 * Holds the process-wide singleton that lazily creates shared components and, on startup, sets up
 * the networking library, migrates stored preferences and registers the foreground observer.
 * onCreate stores the instance first, and every companion getter reads it: before onCreate, the
 * getters that return a component throw on the cast of a null instance, while getInstance and
 * okHttpClient return null. The preference migration takes one of two paths, chosen by a marker in
 * the device preferences file, and writes version 1 as the device preferences version whenever it
 * runs. clearCachedComponents drops four cached components so the next getter builds new ones,
 * while the rest stay for the life of the process.
 */
package com.gallario.android.clients.core

import android.annotation.SuppressLint
import android.content.Context

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDexApplication

import com.gallario.android.clients.advertising.AdvertisingManager
import com.gallario.android.clients.advertising.adjust.AdjustManager
import com.gallario.android.clients.authentication.AuthSession
import com.gallario.android.clients.core.helpers.DeviceIdProvider
import com.gallario.android.clients.injection.AppComponents
import com.gallario.android.clients.messaging.MessageStore
import com.gallario.android.clients.navigation.model.NavigationInstance
import com.gallario.android.clients.notifications.NotificationFlags
import com.gallario.android.clients.preferences.PreferenceKey
import com.gallario.android.clients.preferences.PreferenceScope
import com.gallario.android.clients.preferences.PreferencesStore
import com.gallario.android.clients.promo.PromoColorRegistry
import com.gallario.android.clients.settings.model.Settings
import com.gallario.android.clients.timeline.notification.TimelineNotifications
import com.gallario.android.clients.tracking.AnalyticsManager
import com.gallario.android.clients.tracking.AndroidAuth
import com.gallario.android.clients.tracking.WebTracker

import java.io.File
import java.util.concurrent.TimeUnit

import okhttp3.Cache
import okhttp3.CertificatePinner
import okhttp3.OkHttpClient

/**
 *  Keeps lazily created application-wide components.
 */
@SuppressLint("Registered")
open class BaseApplication : MultiDexApplication(), LifecycleObserver {
    /**
     * Each nullable field below caches one component that its companion getter builds on first
     * use. Field names do not match the types they hold (messageStore holds AppComponents, for
     * example), so go by the getter that fills each one.
     */
    private var deviceInfo: AnalyticsManager? = null
    private var settings: Settings? = null
    private var analytics: WebTracker? = null
    private var navigation: NavigationInstance? = null
    private var cacheManager: PromoColorRegistry? = null
    private var localStore: NotificationFlags? = null
    private var advertising: AdvertisingManager? = null
    private var authentication: AuthSession? = null
    private var preferenceStore: TimelineNotifications? = null
    private var securityHelper: MessageStore? = null
    private var messageStore: AppComponents? = null
    /**
     * Built on the first read through this getter with 60-second write, connect and read timeouts;
     * the field then returns that same client on later reads.
     */
    private var httpClient: OkHttpClient? = null
        get() {
            if (field == null) {
                field = OkHttpClient().newBuilder()
                    .apply {
                        writeTimeout(60L, TimeUnit.SECONDS)
                        connectTimeout(60L, TimeUnit.SECONDS)
                        readTimeout(60L, TimeUnit.SECONDS)
                        // No pins: CertificatePinner.DEFAULT checks no host.
                        certificatePinner(CertificatePinner.DEFAULT)
                    }.build()
            }
            return field
        }
    private var advertisingIdProvider: AdjustManager? = null

    override fun onCreate() {
        super.onCreate()
        // Set before anything else, because getAnalytics and the other companion getters used
        // later in onCreate read it.
        instance = this
        instance?.apply {
            // The getter never yields null here, so the client is always set. When the built
            // client has no cache, a copy is made with a 10,485,760-byte (10 × 1024 × 1024) disk
            // cache in the "cache_an" folder under the app cache directory. Only that copy goes to
            // the networking library; the httpClient field keeps the client without a cache, and
            // okHttpClient returns that one.
            val client = httpClient?.let {
                if (it.cache == null) {
                    // Give the client a disk cache if it has none

                    val cacheSize = 10 * 1024 * 1024
                    val cacheDir = applicationContext.cacheDir
                    val httpCache = Cache(File(cacheDir, "cache_an"), cacheSize.toLong())

                    it.newBuilder()
                        .cache(httpCache)
                        .build()
                } else {
                    it
                }
            }

            // The networking library receives the client before its request queue and image loader
            // are initialized, and Gson parsing is set as its parser factory.
            com.androidnetworking.internal.InternalNetworking.setClient(client)
            com.androidnetworking.internal.ANRequestQueue.initialize()
            com.androidnetworking.internal.ANImageLoader.initialize()
            com.androidnetworking.utils.Utils.setParserFactory(com.androidnetworking.gsonparserfactory.GsonParserFactory())
            AndroidAuth.setup()

            // Migrate preferences to the new keys and scopes.

            val userUuidDeprecatedKey = "uuid"
            val userUuidVersionDeprecatedKey = "uuid_version"
            // appendProduction returns the name unchanged, so this opens the plain
            // "userSettingsSharedPreferences" file.
            val devicePrefsKey = "userSettingsSharedPreferences".appendProduction()

            val deviceUuidKey = PreferenceKey.DEVICE_UUID
            val deviceUuidVersionKey = PreferenceKey.DEVICE_UUID_VERSION
            val devicePreferencesVersionKey = PreferenceKey.DEVICE_PREFERENCES_VERSION
            // The target device preferences version. The else branch migrates only when the stored
            // version is below it: a stored 0 runs once, 1 is written, and later launches skip.
            val versionDeviceConfig = 1

            // Picks the migration path. If the device preferences file still holds an
            // "isFirstLaunch" entry, the legacy files below are copied in full; otherwise only the
            // one-time UUID move between scopes runs.
            val hasUpdatedDevicePrefs =
                instance!!.getSharedPreferences(
                    devicePrefsKey, MODE_PRIVATE
                ).contains("isFirstLaunch")

            if (hasUpdatedDevicePrefs) {

                // The six legacy files, each opened under its plain name because appendProduction
                // adds nothing.
                val sharedPreferencesFileNames = listOf(
                    "FirstConnection",
                    "userSettingsSharedPreferences",
                    "navigationSharedPreferences",
                    "firebase-notifications",
                    "mocksSharedPreferences",
                    "Talratia"
                )

                val newPreferencesKeys = PreferenceKey.values()

                sharedPreferencesFileNames.forEach { prefsFileName ->
                    val pref = instance!!
                        .getSharedPreferences(prefsFileName.appendProduction(), Context.MODE_PRIVATE)

                    // pref.all returns a map of every entry. An empty file is skipped and left as
                    // it is.
                    val allFilePrefs = pref.all

                    if (allFilePrefs.isEmpty()) {
                        return@forEach
                    }

                    // Only in this file, the "rememberLogin" value, when present, is passed
                    // through AppUtils.md5 to get the key of the old token, which is then copied
                    // to USER_DEVICE_TOKEN. If either value is missing, nothing is copied.
                    if (prefsFileName == "userSettingsSharedPreferences") {
                        /* The old token is stored under a key derived from the "rememberLogin" value;
                         * copy it to USER_DEVICE_TOKEN.
                         */
                        val deviceUUID = pref.getString("rememberLogin", null)
                        deviceUUID?.let {
                            val oldHashToken =
                                pref.getString(androidx.core.content.util.AppUtils.md5(it), null)

                            oldHashToken?.let {
                                PreferencesStore.putString(
                                    PreferenceKey.USER_DEVICE_TOKEN,
                                    it
                                )
                            }
                        }
                    }

                    // An entry is copied only when its key equals the key string of some
                    // PreferenceKey. For an unmatched key, return@forEach skips just that entry.
                    // Values of other types, such as Float or string sets, fall through the when
                    // and are not copied.
                    allFilePrefs.forEach { entry ->
                        val prefKey =
                            newPreferencesKeys.firstOrNull { it.key == entry.key }

                        when (entry.value) {
                            is String -> PreferencesStore.putString(
                                prefKey ?: return@forEach,
                                entry.value as String
                            )

                            is Int -> PreferencesStore.putInt(
                                prefKey ?: return@forEach,
                                entry.value as Int
                            )

                            is Long -> PreferencesStore.putLong(
                                prefKey ?: return@forEach,
                                entry.value as Long
                            )

                            is Boolean -> PreferencesStore.putBoolean(
                                prefKey ?: return@forEach,
                                entry.value as Boolean
                            )
                        }
                    }

                    // The whole file is cleared afterwards, including entries that were not
                    // copied, so a later run finds it empty and skips it.
                    pref.edit().clear().apply()
                }

                // The UUID version is settled only when the store has none yet, so a version
                // copied by the loop above keeps this block from running.
                if (!PreferencesStore.contains(deviceUuidVersionKey)) {
                    val oldUuidPrefName = "oldUuidSharedPreferences"
                    val originalPref = instance!!
                        .getSharedPreferences(oldUuidPrefName, Context.MODE_PRIVATE)
                    val uuidPrefName = "brs-uuid"
                    val uuidPref = instance!!
                        .getSharedPreferences(uuidPrefName, Context.MODE_PRIVATE)

                    // Defaults to false, so a missing old file or flag leads to V1.
                    val hasUpdatedUudOnNewUuid =
                        originalPref.getBoolean("hasBeenUpdatedOnNewUuid", false)

                    // Cases in order: the old flag unset gives V1; the flag set but no "uuid"
                    // entry in "brs-uuid" gives V2; both present gives V3, moves that UUID into
                    // DEVICE_UUID and then clears "brs-uuid".
                    when {
                        hasUpdatedUudOnNewUuid.not() -> {
                            PreferencesStore.putString(deviceUuidVersionKey, "V1")
                        }

                        uuidPref.contains("uuid") == false -> {
                            PreferencesStore.putString(deviceUuidVersionKey, "V2")
                        }

                        else -> {
                            // There has been a V3.
                            PreferencesStore.putString(deviceUuidVersionKey, "V3")
                            PreferencesStore.putString(
                                deviceUuidKey,
                                uuidPref.getString(
                                    "uuid", null
                                )
                            )
                            uuidPref.edit().clear().apply()
                        }
                    }

                    // The old UUID file is cleared in every case of the when above.
                    originalPref.edit().clear().apply()
                }

                // Written after all the copies on this path, with no check of the value already
                // stored.
                PreferencesStore.putInt(
                    devicePreferencesVersionKey,
                    versionDeviceConfig
                )
            } else {
                // Move the UUID from the user scope to the device scope once.

                val versionDevicePreferences =
                    PreferencesStore
                        .getInt(devicePreferencesVersionKey, 0)

                if (versionDevicePreferences < versionDeviceConfig) {
                    val userPreferences = PreferencesStore
                        .getSharedPreferences(PreferenceScope.User)
                    val devicePreferences = PreferencesStore
                        .getSharedPreferences(PreferenceScope.Device)

                    // Acts only while the user scope still holds the deprecated version key. The
                    // deprecated UUID is copied only when the device scope has no UUID version
                    // yet, so an existing device value is kept. The two deprecated keys are
                    // removed from the user scope in both cases.
                    if (userPreferences.contains(userUuidVersionDeprecatedKey)) {
                        // Only copy over the old preference if we haven't already transferred
                        val oldUuid = userPreferences.getString(userUuidDeprecatedKey, null)
                        val oldUuidVersion = userPreferences.getString(userUuidVersionDeprecatedKey, null)
                        if (!devicePreferences.contains(deviceUuidVersionKey.key)) {
                            devicePreferences.edit()
                                .putString(deviceUuidKey.key, oldUuid)
                                .putString(deviceUuidVersionKey.key, oldUuidVersion)
                                .apply()
                        }
                        userPreferences.edit()
                            .remove(userUuidDeprecatedKey)
                            .remove(userUuidVersionDeprecatedKey)
                            .apply()
                    }

                    // Written straight into the device-scope file under the key's string, whether
                    // or not anything was moved.
                    devicePreferences.edit()
                        .putInt(devicePreferencesVersionKey.key, versionDeviceConfig)
                        .apply()
                }
            }
            // Runs on both paths after the migration steps, so the analytics tracker's user id is
            // set from the device UUID on every launch.
            val uuid = DeviceIdProvider.getDeviceUuid()
            getAnalytics().tracker.setUserId(uuid)
        }

        // Registered on the process lifecycle, not on an activity's lifecycle.
        // ApplicationLifecycleObserver therefore tracks the whole app going to the background and
        // back, and sets the flag that activities check on resume.
        val observer = ApplicationLifecycleObserver()
        ProcessLifecycleOwner.get().lifecycle.addObserver(observer)
    }

    /** The preference files of the production build keep their plain names. */
    private fun String.appendProduction(): String = this

    companion object {
        @Volatile
        private var instance: BaseApplication? = null

        @JvmStatic
        fun hasCustomerUrl(): Boolean {
            // True only for a non-null, non-empty customerUrl. Because it goes through
            // getSettings, it also creates a default Settings when none is set.
            return getSettings().customerUrl?.isNotEmpty() ?: false
        }

        @JvmStatic
        fun setSettings(settings: Settings?) {
            // A null argument is ignored and the current settings are kept; with no instance, the
            // call does nothing.
            if (settings == null) return
            instance?.settings = settings
        }

        @JvmStatic
        fun getSettings(): Settings {
            // Creates a default Settings on first use. With no instance, the cast of null throws,
            // and the same holds for the other getters of this form.
            if (instance?.settings == null) instance?.settings = Settings()
            return instance?.settings as Settings
        }

        @JvmStatic
        fun getAnalytics(): WebTracker {
            if (instance?.analytics == null) instance?.analytics = WebTracker()
            return instance?.analytics as WebTracker
        }

        @JvmStatic
        fun getInstance(): BaseApplication? {
            // Null until onCreate has run.
            return instance
        }

        @JvmStatic
        fun getAdvertising(): AdvertisingManager {
            if (instance?.advertising == null) instance?.advertising = AdvertisingManager()
            return instance?.advertising as AdvertisingManager
        }

        @JvmStatic
        fun getAdvertisingIdProvider(): AdjustManager {
            if (instance?.advertisingIdProvider == null) instance?.advertisingIdProvider = AdjustManager()
            return instance?.advertisingIdProvider as AdjustManager
        }

        @JvmStatic
        fun getAuthentication(): AuthSession {
            if (instance?.authentication == null) instance?.authentication = AuthSession()
            return instance?.authentication as AuthSession
        }

        @JvmStatic
        fun getPreferenceStore(): TimelineNotifications {
            if (instance?.preferenceStore == null) instance?.preferenceStore =
                TimelineNotifications()
            return instance?.preferenceStore as TimelineNotifications
        }

        @JvmStatic
        fun getSecurityHelper(): MessageStore {
            if (instance?.securityHelper == null) instance?.securityHelper = MessageStore()
            return instance?.securityHelper as MessageStore
        }

        @JvmStatic
        fun getAppComponents(): AppComponents {
            // Stored in the field named messageStore; getRemoteConfig returns this same object.
            if (instance?.messageStore == null) instance?.messageStore = AppComponents()
            return instance?.messageStore as AppComponents
        }


        /** Property forms of the getters, for Kotlin callers. */
        @get:JvmName("authentication")
        val authentication: AuthSession get() = getAuthentication()
        /**
         * Each of these properties calls its getter on every access, so it builds the component on
         * first use and afterwards returns whatever the field holds, including new objects after
         * clearCachedComponents.
         */
        @get:JvmName("settings")
        val settings: Settings get() = getSettings()
        @get:JvmName("securityHelper")
        val securityHelper: MessageStore get() = getSecurityHelper()
        @get:JvmName("deviceInfo")
        val deviceInfo: AnalyticsManager get() = getDeviceInfo()
        @get:JvmName("localStore")
        val localStore: NotificationFlags get() = getLocalStore()

        /** The key of the session-wide states kept in [AppComponents]. */
        @JvmStatic
        fun getRemoteConfig(): AppComponents = getAppComponents()

        @JvmStatic
        fun getDeviceInfo(): AnalyticsManager {
            // Unlike the other getters, this one casts instance directly, so it throws when there
            // is no instance; the AnalyticsManager is given the application itself.
            val baseApplication = instance as BaseApplication
            if (baseApplication.deviceInfo == null) baseApplication.deviceInfo =
                AnalyticsManager(baseApplication)
            return baseApplication.deviceInfo as AnalyticsManager
        }

        @JvmStatic
        fun getNavigation(): NavigationInstance {
            if (instance?.navigation == null) instance?.navigation = NavigationInstance()
            return instance?.navigation as NavigationInstance
        }

        @JvmStatic
        fun getLocalStore(): NotificationFlags {
            if (instance?.localStore == null) instance?.localStore = NotificationFlags()
            return instance?.localStore as NotificationFlags
        }

        @JvmStatic
        fun getPromotion(): PromoColorRegistry {
            if (instance?.cacheManager == null) instance?.cacheManager = PromoColorRegistry()
            return instance?.cacheManager as PromoColorRegistry
        }

        @JvmStatic
        fun clearCachedComponents() {
            // Drops the AuthSession, PromoColorRegistry, MessageStore and AppComponents so the
            // next getter call creates new ones. Settings, analytics, navigation and the other
            // components are kept. Inside apply, these names refer to the instance fields, not to
            // the companion properties of the same name.
            instance?.apply {
                authentication = null
                cacheManager = null
                securityHelper = null
                messageStore = null
            }
        }

        /**
         * Null when there is no instance; otherwise the lazily built client, without the disk
         * cache that onCreate adds to the copy it hands to the networking library.
         */
        @JvmStatic
        val okHttpClient: OkHttpClient?
            get() = instance?.httpClient
    }

}
