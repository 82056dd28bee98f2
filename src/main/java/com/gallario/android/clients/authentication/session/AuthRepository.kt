/*
 * Runs four authentication requests and publishes each outcome through a LiveData that the
 * repository owns. Each method first resets its LiveData to DefaultState. It then builds a request
 * object with a callback, calls execute, and returns that same LiveData for observing. The
 * callback maps each ApiResult variant onto the response type the method exposes. The four fields
 * are instance state, so repeated calls on one repository reuse them, and observers of an earlier
 * return also see later results.
 */
package com.gallario.android.clients.authentication.session

import androidx.core.content.util.AppUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.gallario.android.clients.authentication.requests.CheckFirstConnectionRequest
import com.gallario.android.clients.authentication.requests.FirstLoginSmsRequest
import com.gallario.android.clients.authentication.requests.InitLoginRequest
import com.gallario.android.clients.authentication.requests.PrepareFirstPasswordRequest
import com.gallario.android.clients.authentication.response.FirstConnectionStatusResponse
import com.gallario.android.clients.authentication.response.FirstLoginSmsResponse
import com.gallario.android.clients.authentication.response.InitLoginResponse
import com.gallario.android.clients.authentication.response.PrepareFirstPasswordResponse
import com.gallario.android.clients.core.api.ApiResult
import com.gallario.android.clients.core.api.DefaultState
import com.gallario.android.clients.core.api.ErrorResult
import com.gallario.android.clients.core.api.ErrorState
import com.gallario.android.clients.core.helpers.DeviceIdProvider
import com.gallario.android.clients.tracking.AtInternetTracker

class AuthRepository {
    /**
     * There is one LiveData per request kind, created once and shared by every call to the
     * matching method; the methods return it typed as read-only LiveData.
     */
    val firstConnectionStatusRequestResponse =
        MutableLiveData<ApiResult<FirstConnectionStatusResponse>>()
    val initLoginRequestResponse =
        MutableLiveData<ApiResult<InitLoginResponse>>()
    val prepareFirstPasswordResponse =
        MutableLiveData<ApiResult<PrepareFirstPasswordResponse>>()
    val firstLoginSmsResponse =
        MutableLiveData<ApiResult<FirstLoginSmsResponse>>()

    fun getFirstConnectionStatus(
        login: String,
        featureId: String
    ): LiveData<ApiResult<FirstConnectionStatusResponse>> {
        // Reset before the request so observers don't keep the previous call's outcome; assigning
        // value must happen on the main thread, as LiveData requires.
        firstConnectionStatusRequestResponse.value = DefaultState()

        CheckFirstConnectionRequest(login, featureId) {
            // For ErrorResult, a null error becomes an empty string, so observers always get a
            // non-null message; for example, an error of null is published as ErrorResult("").
            when (it) {
                is ErrorState -> {
                    // The raw string in it.data is wrapped in the response type, so observers get
                    // a FirstConnectionStatusResponse rather than a bare string.
                    firstConnectionStatusRequestResponse.value = ErrorState(
                        FirstConnectionStatusResponse(it.data)
                    )
                }
                is ErrorResult -> firstConnectionStatusRequestResponse.value =
                    ErrorResult(
                        it.error ?: ""
                    )
                is DefaultState -> {
                    firstConnectionStatusRequestResponse.value = DefaultState()
                }
            }
        }.execute()

        // Returned right after execute; it holds whatever the callback has set so far, starting
        // from DefaultState.
        return firstConnectionStatusRequestResponse
    }

    fun postFirstLoginSms(
        token: String,
        featureId: String
    ): LiveData<ApiResult<FirstLoginSmsResponse>> {
        firstLoginSmsResponse.value = DefaultState()

        // This uses the same three-way mapping as getFirstConnectionStatus, but the SMS step is
        // sent with a token instead of a login.
        FirstLoginSmsRequest(token, featureId) {
            when (it) {
                is ErrorState -> {
                    firstLoginSmsResponse.value = ErrorState(
                        FirstLoginSmsResponse(it.data)
                    )
                }
                is ErrorResult -> firstLoginSmsResponse.value =
                    ErrorResult(
                        it.error ?: ""
                    )
                is DefaultState -> {
                    firstLoginSmsResponse.value = DefaultState()
                }
            }
        }.execute()

        // The shared field is returned, so a second call resets what the first caller is
        // observing.
        return firstLoginSmsResponse
    }

    fun postInitLogin(
        login: String,
        featureId: String
    ): LiveData<ApiResult<InitLoginResponse>> {
        initLoginRequestResponse.value = DefaultState()

        InitLoginRequest(login, featureId) {
            when (it) {
                is ErrorState -> {
                    initLoginRequestResponse.value = ErrorState(
                        InitLoginResponse(it.data)
                    )
                }
                is ErrorResult -> initLoginRequestResponse.value =
                    ErrorResult(
                        it.error ?: ""
                    )
                is DefaultState -> {
                    initLoginRequestResponse.value = DefaultState()
                }
            }
        }.execute()

        return initLoginRequestResponse
    }

    /**
     * Unlike the other methods, this one takes no user identifier; it looks up the device id
     * itself.
     */
    fun postPrepareFirstPassword(featureId: String):
            LiveData<ApiResult<PrepareFirstPasswordResponse>> {
        // Read before the reset, and sent as the request's uuid argument.
        val uuid = DeviceIdProvider.getDeviceId()
        prepareFirstPasswordResponse.value = DefaultState()

        PrepareFirstPasswordRequest(uuid, featureId) {
            when (it) {
                is ErrorState -> {
                    prepareFirstPasswordResponse.value = ErrorState(
                        PrepareFirstPasswordResponse(it.data)
                    )
                }
                is ErrorResult -> {
                    // The error text is published first. The tracking bundle then takes its code
                    // and message from it.details, and either value is null when details or
                    // errorInfo is missing.
                    prepareFirstPasswordResponse.value = ErrorResult(
                        it.error ?: ""
                    )

                    // Report the failure with its error code and message
                    AtInternetTracker.trackPageWithBundle(
                        featureId = featureId,
                        pageName = "prepare_first_password::error",
                        eventName = "fPPrepareFirstPasswordError",
                        bundle = AppUtils.bundleOf(
                            "code" to it.details?.errorInfo?.code,
                            "message" to it.details?.errorInfo?.message
                        )
                    )
                }
                is DefaultState -> {
                    prepareFirstPasswordResponse.value = DefaultState()
                }
            }
        }.execute()

        return prepareFirstPasswordResponse
    }
}
