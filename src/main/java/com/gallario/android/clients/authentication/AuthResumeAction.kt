package com.gallario.android.clients.authentication

import com.gallario.android.clients.core.api.ApiState
import com.gallario.android.clients.core.api.SuccessState
import com.gallario.android.clients.preferences.PreferenceKey
import com.gallario.android.clients.preferences.PreferencesStore

/** Keeps the widget token that the login asked for, so the widget can read balances logged out. */
object AuthResumeAction : (ApiState<String>) -> Unit {
    override fun invoke(result: ApiState<String>) {
        if (result is SuccessState) PreferencesStore.putString(PreferenceKey.USER_UNLOGGED_ACCESS_TOKEN, result.data)
    }
}
