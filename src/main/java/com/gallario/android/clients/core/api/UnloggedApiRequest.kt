/*
 * Supplies the ApiClient for requests made without a user login, using the release JWT
 * configuration. The token is read from preferences once, when the object loads, with the
 * configured default JWT as fallback. saveUnloggedJwt stores a new token, updates the copy in
 * memory and rebuilds the client so that later requests use it.
 */
package com.gallario.android.clients.core.api

import com.gallario.android.clients.core.BaseApplication
import com.gallario.android.clients.core.helpers.ApiConfig
import com.gallario.android.clients.core.model.UserAgent
import com.gallario.android.clients.preferences.PreferenceKey
import com.gallario.android.clients.preferences.PreferencesStore

/**
 * Singleton
 */
object UnloggedApiRequest: ApiClientProvider() {

    private var unloggedJwt: String = PreferencesStore.getString(PreferenceKey.USER_UNLOGGED_JWT, ApiConfig.RELEASE_JWT.defaultJwt) ?: ""

    override fun getToken(): String {
        return unloggedJwt
    }

    override fun getApiPath(): String = ApiConfig.RELEASE_JWT.apiPath

    override fun getBaseUrl(): String {
        return ApiConfig.RELEASE_JWT.baseUrl
    }

    override fun provideUserAgent(): UserAgent {
        return UserAgent(BaseApplication.getInstance()!!.applicationContext)
    }

    fun saveUnloggedJwt(value: String) {
        PreferencesStore.putString(PreferenceKey.USER_UNLOGGED_JWT, value)
        // The field must be set before resetClient, because the rebuilt client reads the token
        // through getToken.
        unloggedJwt = value
        // force client re-creation for new JWT saving
        resetClient()
    }

}
