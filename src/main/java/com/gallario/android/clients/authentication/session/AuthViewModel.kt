/*
 * Exposes logout and session refresh as LiveData of ApiResult<Boolean>. Each call builds a fresh
 * MutableLiveData, sets it to DefaultState, runs the request with a callback and returns it.
 * Unlike AuthRepository, calls share no state, so one caller's observer never sees another call's
 * result.
 */
package com.gallario.android.clients.authentication.session

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.gallario.android.clients.authentication.requests.LogoutRequest
import com.gallario.android.clients.authentication.requests.RefreshSessionRequest
import com.gallario.android.clients.core.api.ApiResult
import com.gallario.android.clients.core.api.DefaultState
import com.gallario.android.clients.core.api.ErrorResult
import com.gallario.android.clients.core.api.ErrorState
import com.gallario.android.clients.core.base.ResultBase

class AuthViewModel : ResultBase() {

    fun logout(featureId: String): LiveData<ApiResult<Boolean>> {
        val authLogout = MutableLiveData<ApiResult<Boolean>>()

        authLogout.value = DefaultState()

        LogoutRequest(featureId) {
            // ErrorState always carries true regardless of the request's payload, and ErrorResult
            // always carries an empty message, so the request's own error text is not passed on.
            when (it) {
                is ErrorState -> authLogout.value = ErrorState(true)
                is ErrorResult -> authLogout.value = ErrorResult("")
                is DefaultState -> {
                    authLogout.value = DefaultState()
                }
            }
        }.execute()

        return authLogout
    }

    /**
     * userScoped is passed straight to RefreshSessionRequest; the result mapping is the same as in
     * logout.
     */
    fun refresh(userScoped: Boolean, featureId: String): LiveData<ApiResult<Boolean>> {
        val authRefresh = MutableLiveData<ApiResult<Boolean>>()

        authRefresh.value = DefaultState()

        RefreshSessionRequest(userScoped, featureId) {
            when (it) {
                is ErrorState -> authRefresh.value = ErrorState(true)
                is ErrorResult -> authRefresh.value = ErrorResult("")
                is DefaultState -> {
                    authRefresh.value = DefaultState()
                }
            }
        }.execute()

        return authRefresh
    }
}
