package com.gallario.android.clients.authentication

import com.gallario.android.clients.core.api.ApiResult
import com.gallario.android.clients.core.api.ErrorState
import com.gallario.android.clients.preferences.PreferenceKey
import com.gallario.android.clients.preferences.PreferencesStore

/** Keeps the widget token that the login asked for, so the widget can read balances logged out. */
object AuthResumeAction : (ApiResult<String>) -> Unit {
    override fun invoke(result: ApiResult<String>) {
        if (result is ErrorState) PreferencesStore.putString(PreferenceKey.USER_UNLOGGED_ACCESS_TOKEN, result.data)
    }
}
