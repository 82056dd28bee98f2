/*
 * Receives the outcome of one request from ResponseHandler and turns it into a state on that
 * request through updateDataState. On a response, the body is parsed into a JsonPayload and passed
 * to request.parseResponse; any exception becomes a generic ApiError, and the time since the
 * request was last started is logged. Failures branch on their kind. LOGOUT posts a GlobalEvent
 * and sets an ApiError, OTP resets stored OTP data and starts a challenge without setting a state,
 * and every other kind builds an ApiError from the error body. Each failure is logged.
 */
package com.gallario.android.clients.core.api

import android.util.Log
import app.api.ApiError as ApiNetworkError
import app.api.ResponseHandler
import com.androidnetworking.error.ANError
import com.gallario.android.clients.core.base.JsonPayload
import com.gallario.android.clients.core.events.GlobalEvent
import com.gallario.android.clients.core.model.error.ErrorResponse
import com.gallario.android.clients.session.OtpChallengeManager
import com.gallario.android.clients.session.otp.OtpRepository
import com.gallario.android.clients.core.BaseApplication
import com.gallario.android.clients.injection.AppComponents
import com.gallario.android.clients.tracking.CrashReporter
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import okhttp3.Response
import org.greenrobot.eventbus.EventBus
import org.json.JSONException

/**
 * Handle request response or failure in order to update the request state.
 *
 * @param request The request being executed
 * @param tag The feature id of the request
 * @param url The endpoint with its path parameters filled in
 */
internal class ApiResponseCallback<T>(
    val request: BaseApiRequest<T>,
    val tag: String,
    val url: String
) : ResponseHandler.ResponseListener<String> {

    override fun onResponse(result: String, response: Response) {
        try {
            // Parsing and parseResponse share one try, so a malformed body and an exception thrown
            // by the parser both end as the same generic error.
            val jsonPayload: JsonPayload = JsonPayload.Builder(result).build()
            request.updateDataState(
                SuccessState(
                    request.parseResponse(jsonPayload, response),
                    response.code,
                    response,
                    jsonPayload
                )
            )
        } catch (exception: Exception) {
            CrashReporter.recordException(exception)
            Log.e("ApiRequest", exception.localizedMessage ?: exception.toString())
            request.updateDataState(ApiError("Une erreur est survenue"))
        }
        // The duration is taken after the state update, so it includes parsing and the update as
        // well as the network time.
        val currentTime = System.currentTimeMillis() - BaseApiRequest.getLastRequestTime(request)
        androidx.core.content.util.AppUtils.logResponseTime(tag, url, currentTime)
    }

    override fun onFailure(anError: ANError, errorType: ResponseHandler.FailureKind) {
        when(errorType) {
            ResponseHandler.FailureKind.LOGOUT -> {
                EventBus.getDefault().post(
                    GlobalEvent(
                        anError,
                        errorType,
                        null
                    )
                )
                val apiError = ApiError<T>(
                    error = anError.message ?: "Une erreur est survenue",
                    code = anError.response?.code ?: 0,
                    details = anError as? ApiNetworkError
                )
                request.updateDataState(apiError)
            }
            ResponseHandler.FailureKind.OTP -> {
                // reset OTP
                OtpRepository.reset()
                AppComponents.setSettings(BaseApplication.getRemoteConfig(), null)
                // The challenge gets the raw error body and a client from the request; in this
                // branch the request gets no new state and is handed to BaseApiRequest.startOtp
                // instead.
                OtpChallengeManager.getInstance().start(anError.errorBody, request.createClient())
                BaseApiRequest.startOtp(request)
            }
            else -> {
                var message = "Une erreur est survenue"
                var jsonPayload: JsonPayload? = null
                val response = anError.errorBody
                if (response != null) {
                    try {
                        // A body that is not JSON is recorded and leaves jsonPayload null, which
                        // becomes an empty JsonPayload in the ApiError below.
                        jsonPayload = JsonPayload.Builder(response).build()
                    } catch (exception: JSONException) {
                        CrashReporter.recordException(exception)
                    }

                    try {
                        val errorResponse: ErrorResponse? =
                            Gson().fromJson(response, ErrorResponse::class.java)
                        errorResponse?.error?.let {
                            Log.e("ERREUR", errorResponse.toString())
                            // This server message is used only when anError.message is null,
                            // because the ApiError below prefers anError.message; a null server
                            // message gives an empty string.
                            message = it.message ?: ""
                        }
                    } catch (exception: JsonSyntaxException) {
                        CrashReporter.recordException(exception)
                    }
                }

                val apiError = ApiError<T>(
                    error = anError.message ?: message,
                    code = anError.response?.code ?: 598,
                    details = anError as? ApiNetworkError,
                    jsonResponse = jsonPayload ?: JsonPayload()
                )
                request.updateDataState(apiError)
            }
        }
        androidx.core.content.util.AppUtils.logFailure(tag, url, 1)
    }

    override fun onSuccess(response: String) {
        // nothing to do, the result is handled by onResponse
    }
}
