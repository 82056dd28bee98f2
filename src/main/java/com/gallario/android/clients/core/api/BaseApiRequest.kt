package com.gallario.android.clients.core.api

import app.api.ApiClient
import app.api.ResponseHandler
import com.gallario.android.clients.core.BaseActivity
import com.gallario.android.clients.core.base.JsonPayload
import com.gallario.android.clients.session.OtpChallengeManager
import com.gallario.android.clients.session.showOtpDialog
import com.gallario.android.clients.session.otp.OtpRepository
import com.gallario.android.clients.tracking.AtInternetTracker
import com.gallario.android.clients.tracking.CrashReporter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Response
import org.json.JSONException

/**
 * Base class for one API call. Subclasses supply the method, endpoint and params, and every state
 * change is reported through updateDataState.
 */
abstract class BaseApiRequest<T>(
    val featureId: String,
    val updateDataState: (ApiState<T>) -> Unit
) {

    /**
     * Reset on each execute, so the callback measures elapsed time from the latest run.
     */
    private var lastRequestTime: Long = 0

    abstract fun getMethod(): HttpMethod
    abstract fun getEndpoint(): String
    abstract fun getQueryParams(): HashMap<String, String>
    abstract fun getBodyParams(): HashMap<String, out Any>
    open fun getBody(): Any? {
        return null
    }

    abstract fun parseResponse(jsonResponse: JsonPayload?, response: Response?): T

    /**
     * Call the client method matching the HTTP method.
     * Result will be received and parsed by [ApiResponseCallback.onResponse].
     */
    fun execute() {
        lastRequestTime = System.currentTimeMillis()
        // Loading is published on the caller's thread before any network work starts.
        updateDataState(LoadingState())

        // Each execute creates a new IO scope, and nothing here keeps or cancels it.
        val scope = CoroutineScope(Dispatchers.IO)
        // Each verb goes out as itself. Every branch passes the same kind of callback, built by
        // buildUrl.
        when (getMethod()) {
            HttpMethod.GET -> scope.launch {
                createClient().getWithBuildHash(
                    getEndpoint(),
                    getQueryParams(),
                    getBodyParams(),
                    buildUrl(this@BaseApiRequest, featureId),
                    featureId
                )
            }
            HttpMethod.POST -> scope.launch {
                createClient().postWithBody(
                    getEndpoint(),
                    getQueryParams(),
                    getBodyParams(),
                    getBody(),
                    buildUrl(this@BaseApiRequest, featureId),
                    featureId
                )
            }
            HttpMethod.PUT -> scope.launch {
                createClient().put2(
                    getEndpoint(),
                    getQueryParams(),
                    getBodyParams(),
                    getBody(),
                    buildUrl(this@BaseApiRequest, featureId),
                    featureId
                )
            }
            HttpMethod.PATCH -> scope.launch {
                createClient().patchWithBody(
                    getEndpoint(),
                    getQueryParams(),
                    getBodyParams(),
                    getBody(),
                    buildUrl(this@BaseApiRequest, featureId),
                    featureId
                )
            }
            HttpMethod.DELETE -> scope.launch {
                createClient().deleteWithBody(
                    getEndpoint(),
                    getQueryParams(),
                    getBodyParams(),
                    getBody(),
                    buildUrl(this@BaseApiRequest, featureId),
                    featureId
                )
            }
        }
    }

    enum class HttpMethod {
        GET, POST, PUT, PATCH, DELETE
    }

    abstract fun createClient(): ApiClient

    companion object {
        fun <T> buildUrl(baseApiRequest: BaseApiRequest<T>,
                             id: String): ResponseHandler<String> {
            // Placeholders like "{id}" are filled from query params, so "accounts/{id}" with id=42
            // becomes "accounts/42". Params with no matching placeholder leave the url unchanged.
            // This url only goes to the callback; the client still gets the raw endpoint and
            // params.
            var url: String = baseApiRequest.getEndpoint()
            for((key, value) in baseApiRequest.getQueryParams()) {
                try {
                    if(url.contains("{${key}}")) url = url.replace("{${key}}", value)
                } catch (exception : JSONException) {
                    CrashReporter.recordException(exception)
                }
            }
            return ResponseHandler<String>(
                ApiResponseCallback(baseApiRequest, id, url)
            )
        }

        internal fun <T> getLastRequestTime(baseApiRequest: BaseApiRequest<T>): Long {
            return baseApiRequest.lastRequestTime
        }

        /**
         * Opens the strong authentication screen on the current activity, then waits on
         * OtpRepository.otpResult for the outcome.
         */
        internal fun <T> startOtp(baseApiRequest: BaseApiRequest<T>) {
            if (BaseActivity.getCurrentActivity() != null) {
                val otp = OtpChallengeManager.getInstance().currentOtp
                AtInternetTracker.trackEventWithFeature(
                    "customer.strong_authentication_module",
                    "start::" + otp.subject + '_' + otp.type,
                    "userDidStartOtp"
                )
                // set observer to wait for result
                OtpRepository.otpResult.removeObservers(BaseActivity.getCurrentActivity())
                OtpRepository.otpResult.observe(
                    BaseActivity.getCurrentActivity(),
                    OtpResultObserver(baseApiRequest)
                )
                showOtpDialog(
                    BaseActivity.getCurrentActivity().supportFragmentManager,
                    otp,
                    OtpChallengeManager.getInstance().introMessage,
                    baseApiRequest.featureId
                )
            } else {
                // With no activity, no challenge can be shown, so the request fails with code 598.
                baseApiRequest.updateDataState(ApiError("Une erreur est survenue", 598, null))
            }
        }
    }

}
