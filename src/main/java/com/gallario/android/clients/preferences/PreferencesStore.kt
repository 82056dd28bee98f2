/*
 * Single access point for app preferences, keyed by PreferenceKey. Each getter and setter resolves
 * the key's scope to a SharedPreferences file through getSharedPreferences, then reads or writes
 * the key's string there. Encrypted scopes are opened with EncryptedSharedPreferences and kept in
 * an in-memory cache. If that setup fails, the failure is tracked and a plain file is used and
 * cached instead. Writes use apply, so memory updates at once and disk later.
 */
package com.gallario.android.clients.preferences

import android.content.Context
import android.content.SharedPreferences
import androidx.core.os.bundleOf
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import com.gallario.android.clients.core.BaseApplication
import com.gallario.android.clients.tracking.AtInternetTracker

object PreferencesStore {

    /**
     * Opened stores by file name; holds encrypted scopes and their fallbacks, not plain scopes.
     */
    private val cache = HashMap<String, SharedPreferences>()

    @JvmStatic
    fun clearScope(type: PreferenceScope) {
        // Wipes every entry in that scope's file, not only the keys listed in PreferenceKey.
        getSharedPreferences(type).edit().clear().apply()
    }

    @JvmStatic
    operator fun contains(preference: PreferenceKey) = preferencesFor(preference).contains(preference.key)

    @JvmStatic
    @JvmOverloads
    fun getString(preference: PreferenceKey, default: String? = null) = preferencesFor(preference).getString(preference.key, default)

    @JvmStatic
    @JvmOverloads
    fun getBoolean(preference: PreferenceKey, default: Boolean = false) = preferencesFor(preference).getBoolean(preference.key, default)

    /**
     * Without JvmOverloads, Java callers must pass the default explicitly, here and in getLong.
     */
    @JvmStatic
    fun getInt(preference: PreferenceKey, default: Int = 0) = preferencesFor(preference).getInt(preference.key, default)

    @JvmStatic
    fun getLong(preference: PreferenceKey, default: Long = 0) = preferencesFor(preference).getLong(preference.key, default)

    private fun preferencesFor(preference: PreferenceKey): SharedPreferences {
        return getSharedPreferences(preference.scope)
    }

    fun getSharedPreferences(type: PreferenceScope): SharedPreferences {
        val storageName = if ("prod".equals("prod", true)) type.storageName else type.storageName + ".prod"
        // Fast path without the lock for stores already opened.
        cache[storageName]?.let { return it }
        if (type.isEncrypted) {
            synchronized(this) {
                // has been cached while we waited
                cache[storageName]?.let { return it }

                return try {
                    // The master key lives in the Android Keystore and is created on first use.
                    val masterKeyAlias = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)
                    // The encrypted file name gets a _secure suffix, so the plain fallback uses a
                    // different file.
                    EncryptedSharedPreferences.create(
                        storageName + "_secure",
                        masterKeyAlias,
                        BaseApplication.getInstance()!!,
                        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
                    )
                } catch (e: Exception) {
                    // report the failure and fall back to plain preferences
                    AtInternetTracker.trackAtInternetEventWithBundle(
                        featureId = "ext.no_feature", eventName = "error_keystore",
                        atInternetEventName = "EncryptedSharedPreferencesError",
                        bundle = bundleOf("error" to e.message, "cause" to e.cause?.run {
                            var cause: Throwable = this
                            // Follows the cause chain to its root, stopping at a self-referencing
                            // cause; an exception with no cause leaves the entry null.
                            while (cause.cause != null && cause.cause != cause) {
                                cause = cause.cause!!
                            }
                            cause
                        }?.message)
                    )
                    // Once cached, this fallback stays in use until the process restarts, so
                    // encryption is not retried.
                    BaseApplication.getInstance()!!.getSharedPreferences(storageName, Context.MODE_PRIVATE)
                }.also {
                    cache[storageName] = it
                }
            }
        }
        // Plain scopes skip the cache; Android keeps its own instance per file name.
        return BaseApplication.getInstance()!!.getSharedPreferences(storageName, Context.MODE_PRIVATE)
    }

    @JvmStatic
    fun putInt(preference: PreferenceKey, value: Int) {
        preferencesFor(preference).edit().putInt(preference.key, value).apply()
    }

    @JvmStatic
    fun putLong(preference: PreferenceKey, value: Long) {
        preferencesFor(preference).edit().putLong(preference.key, value).apply()
    }

    @JvmStatic
    fun putString(preference: PreferenceKey, value: String?) {
        // A null value removes the key, as SharedPreferences defines.
        preferencesFor(preference).edit().putString(preference.key, value).apply()
    }

    @JvmStatic
    fun putBoolean(preference: PreferenceKey, value: Boolean) {
        preferencesFor(preference).edit().putBoolean(preference.key, value).apply()
    }

    @JvmStatic
    fun remove(preference: PreferenceKey) {
        preferencesFor(preference).edit().remove(preference.key).apply()
    }
}
