/*
 * Runs a request whose URL, parameters, body and verb come from a subclass. execute stamps the
 * start time, publishes DefaultState and launches the matching client call on a new IO coroutine.
 * Each call gets a ResponseHandler from createCallback, which resolves the URL template into an
 * operation name used for tracking. ApiResponseCallback turns responses and failures into
 * ApiResult states for updateDataState. An OTP failure instead starts a challenge and opens the
 * OTP dialog on the current activity.
 */
package com.gallario.android.clients.core.api

import android.util.Log
import app.api.ApiError as ApiException
import app.api.ResponseHandler
import com.androidnetworking.error.ANError
import com.gallario.android.clients.core.BaseActivity
import com.gallario.android.clients.core.BaseApplication
import com.gallario.android.clients.core.base.JsonPayload
import com.gallario.android.clients.core.events.GlobalEvent
import com.gallario.android.clients.core.model.error.ErrorResponse
import com.gallario.android.clients.injection.AppComponents
import com.gallario.android.clients.session.OtpChallengeManager
import com.gallario.android.clients.session.showOtpDialog
import com.gallario.android.clients.session.otp.OtpRepository
import com.gallario.android.clients.tracking.AtInternetTracker
import com.gallario.android.clients.tracking.CrashReporter
import com.gallario.android.clients.tracking.trackApiError
import com.gallario.android.clients.tracking.trackApiResponseTime
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Response
import org.greenrobot.eventbus.EventBus
import org.json.JSONException

abstract class ApiRequestLegacy(val featureId: String, val updateDataState: (ApiResult<String>) -> Unit) {

    /**
     * Set by execute and read by onResponse, so re-running execute before a response arrives
     * restarts the timing.
     */
    private var lastRequestTime: Long = 0

    fun execute() {
        lastRequestTime = System.currentTimeMillis()
        // Callers see DefaultState before any network work, since the request is launched
        // asynchronously.
        updateDataState(DefaultState())
        when (getHttpMethod()) {
            HttpMethod.GET -> get()
            HttpMethod.POST -> post()
            HttpMethod.PUT -> put()
            HttpMethod.PATCH -> patch()
            HttpMethod.DELETE -> delete()
        }
    }

    private fun get() {
        // The scope is not kept, so nothing here can cancel the launched call. GET passes no body;
        // the other verbs add getBody.
        CoroutineScope(Dispatchers.IO).launch {
            UserAgentApiConfig.getClient().getWithParams(getUrl(), getPathParams(), getQueryParams(),
                    createCallback(this@ApiRequestLegacy, featureId), featureId)
        }
    }

    private fun post() {
        CoroutineScope(Dispatchers.IO).launch {
            UserAgentApiConfig.getClient().postWithBody(getUrl(), getPathParams(), getQueryParams(), getBody(),
                    createCallback(this@ApiRequestLegacy, featureId), featureId)
        }
    }

    private fun put() {
        CoroutineScope(Dispatchers.IO).launch {
            UserAgentApiConfig.getClient().put2(getUrl(), getPathParams(), getQueryParams(), getBody(),
                    createCallback(this@ApiRequestLegacy, featureId), featureId)
        }
    }

    private fun patch() {
        CoroutineScope(Dispatchers.IO).launch {
            UserAgentApiConfig.getClient().patchWithBody(getUrl(), getPathParams(), getQueryParams(), getBody(),
                    createCallback(this@ApiRequestLegacy, featureId), featureId)
        }
    }

    private fun delete() {
        CoroutineScope(Dispatchers.IO).launch {
            UserAgentApiConfig.getClient().deleteWithBody(getUrl(), getPathParams(), getQueryParams(), getBody(),
                    createCallback(this@ApiRequestLegacy, featureId), featureId)
        }
    }

    /**
     * Bridges client callbacks to updateDataState; operationName is the resolved path from
     * createCallback and serves only as the tracking label.
     */
    private class ApiResponseCallback(val apiRequest: ApiRequestLegacy,
                                      val featureId: String, val operationName: String) : ResponseHandler.ResponseListener<String> {

        override fun onFailure(anError: ANError, errorType: ResponseHandler.FailureKind) {
            when (errorType) {
                ResponseHandler.FailureKind.OTHER -> {
                    // 598 and the generic message are defaults. The error body may supply a
                    // message, a non-null anError.message then overrides it, and a response code
                    // replaces 598. For example, body {"error":{"message":"Not found"}} with a
                    // null anError.message and a 404 response gives ErrorResult("Not found", 404,
                    // ...).
                    var errorCode = 598
                    var errorMessage = "Une erreur est survenue"
                    var errorPayload: JsonPayload? = null
                    val messageResponse: String? = anError.errorBody
                    if (messageResponse != null) {
                        try {
                            // The parsed body becomes the result's details; a parse failure is
                            // recorded and leaves it null.
                            errorPayload = JsonPayload.Builder(messageResponse).build()
                        } catch (ex: JSONException) {
                            CrashReporter.recordException(ex)
                        }
                        try {
                            val errorResponse = Gson().fromJson(messageResponse, ErrorResponse::class.java)
                            val errorResponseObject = ErrorResponse::class.java.cast(errorResponse)
                            val error = errorResponseObject?.error
                            if (error != null) {
                                Log.e("ERREUR", errorResponseObject.toString())
                                // A present error with a null message sets the message to an empty
                                // string.
                                errorMessage = error.message ?: ""
                            }
                        } catch (e: JsonSyntaxException) {
                            CrashReporter.recordException(e)
                        }
                    }

                    errorMessage = anError.message ?: errorMessage
                    anError.response?.let {
                        errorCode = it.code
                    }
                    apiRequest.updateDataState(ErrorResult(errorMessage, errorCode, anError as? ApiException, errorPayload))

                }
                ResponseHandler.FailureKind.OTP -> {
                    // Clears OtpRepository and hands the remote config to AppComponents before the
                    // challenge starts from the error body; startOtpFlow then needs a current
                    // activity.
                    OtpRepository.reset()
                    AppComponents.setSettings(BaseApplication.getRemoteConfig(), null)
                    OtpChallengeManager.getInstance().start(anError.errorBody, UserAgentApiConfig.getClient())
                    apiRequest.startOtpFlow()
                }
                else -> {
                    // Other failure kinds are broadcast as a GlobalEvent first, and their code
                    // defaults to 0 rather than 598.
                    EventBus.getDefault().post(GlobalEvent(anError, errorType, null))

                    var requestError = "Une erreur est survenue"
                    var requestErrorCode = 0
                    anError.message?.let {
                        requestError = it
                    }
                    anError.response?.let {
                        requestErrorCode = it.code
                    }
                    apiRequest.updateDataState(ErrorResult(requestError, requestErrorCode, anError as? ApiException))
                }
            }
            // Every failure kind, OTP included, counts one API error under the resolved operation
            // name.
            trackApiError(featureId, operationName, 1)
        }

        override fun onSuccess(response: String) {

        }

        override fun onResponse(result: String, response: Response) {
            var payload: JsonPayload
            try {
                // An unparsable body is recorded and replaced by an empty JsonPayload so the state
                // is still delivered.
                payload = JsonPayload.Builder(result).build()
            } catch (ex: JSONException) {
                CrashReporter.recordException(ex)
                payload = JsonPayload()
            }
            // Every received response is reported as ErrorState, whatever its code, with the raw
            // text, code, okhttp Response and payload.
            apiRequest.updateDataState(ErrorState(result, response.code, response, payload))
            // Milliseconds since the latest execute call.
            val timeToRespond = System.currentTimeMillis() - apiRequest.lastRequestTime
            trackApiResponseTime(featureId, operationName, timeToRespond)
        }
    }

    open fun getBody(): Any? = null

    abstract fun getPathParams(): HashMap<String, String>

    abstract fun getQueryParams(): HashMap<String, String>

    abstract fun getUrl(): String

    private fun startOtpFlow() {
        // With no current activity the dialog cannot be shown, so the request ends with a 598
        // error.
        BaseActivity.getCurrentActivity()?.also {
            val currentOtp = OtpChallengeManager.getInstance().currentOtp
            AtInternetTracker.trackEventWithFeature("customer.strong_authentication_module",
                "start::" + currentOtp.subject + "_" + currentOtp.type, "userDidStartOtp")
            // Earlier observers on this activity are removed first so only this request reacts to
            // the next OTP result.
            OtpRepository.otpResult.removeObservers(BaseActivity.getCurrentActivity())
            OtpRepository.otpResult.observe(BaseActivity.getCurrentActivity(), ResultObserver(this))
            showOtpDialog(BaseActivity.getCurrentActivity().supportFragmentManager,
                currentOtp, OtpChallengeManager.getInstance().introMessage, featureId)
        }?: run {
            updateDataState(ErrorResult("Une erreur est survenue", 598, null))
        }
    }

    enum class HttpMethod {
        GET, POST, PUT, PATCH, DELETE
    }

    abstract fun getHttpMethod(): HttpMethod

    companion object {
        fun createCallback(request: ApiRequestLegacy, featureId: String): ResponseHandler<String> {
            // For example, URL "/orders/{id}" with path param id="42" gives the operation name
            // "/orders/42". Placeholders must match case exactly, and unmatched ones stay in the
            // name.
            var resolvedPath: String = request.getUrl()
            request.getPathParams().forEach { (key, value) ->
                try {
                    if (resolvedPath.contains("{$key}")) {
                        resolvedPath = resolvedPath.replace("{$key}", value)
                    }
                } catch (ex: JSONException) {
                    CrashReporter.recordException(ex)
                }
            }
            return ResponseHandler(ApiResponseCallback(request, featureId, resolvedPath))
        }
    }
}
