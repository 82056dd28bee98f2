package com.gallario.android.subscription.bankaccount.data

import com.gallario.android.clients.preferences.PreferenceKey
import com.gallario.android.clients.preferences.PreferencesStore
import java.util.UUID

/**
 * Key of the subscription user, read from the preferences or created and stored on first use.
 */
class UserKey {
    /**
     * Computed once per instance; a key already stored is reused, so every instance returns the
     * same key until reset.
     */
    val value: String = run {
        val storedKey = PreferencesStore.getString(PreferenceKey.SUBSCRIPTION_USER_KEY)
        if (storedKey != null) return@run storedKey
        // The random UUID is transformed by P2 before it is stored.
        val userKey = androidx.core.content.util.AppUtils.sha256(UUID.randomUUID().toString())
        PreferencesStore.putString(PreferenceKey.SUBSCRIPTION_USER_KEY, userKey)
        return@run userKey
    }

    /**
     * Removing the key does not change value on this instance; only a new instance creates a fresh
     * key.
     */
    fun reset() {
        PreferencesStore.remove(PreferenceKey.SUBSCRIPTION_USER_KEY)
    }
}
