/*
 * Calls three Google Pay endpoints of a user-scoped bank API and reports each result on the
 * default EventBus, since the functions return nothing. Each suspend function sends its request
 * through UserAgentApiConfig's client with a ResponseHandler callback. It notes the start time so
 * onSuccess can log the elapsed milliseconds, then posts an event carrying the raw response
 * string. On failure, kinds other than OTHER go to ApiCallUtils.handleError with an ApiRequest
 * that describes the call. OTHER failures post the same event type with failed = true and a
 * message read from the error body. Callers subscribe to these three event types instead of
 * awaiting a value.
 */
package com.gallario.android.clients.googlepay.api

import android.util.Log
import androidx.core.content.util.ApiCallUtils
import com.androidnetworking.error.ANError
import com.gallario.android.clients.accounts.events.AccountsSummaryEvent
import com.gallario.android.clients.core.api.BaseLegacyApi
import com.gallario.android.clients.core.api.UserAgentApiConfig
import com.gallario.android.clients.core.model.error.ErrorResponse
import com.gallario.android.clients.googlepay.api.event.GooglePayEligibleCardsEvent
import com.gallario.android.clients.googlepay.api.event.GooglePayPrepareEnrollmentEvent
import com.gallario.android.clients.googlepay.api.event.GooglePayVerifyContractsEvent
import com.gallario.android.clients.session.ApiRequest
import com.google.gson.Gson
import kotlinx.coroutines.coroutineScope
import app.api.ResponseHandler
import org.greenrobot.eventbus.EventBus

/**
 * Every member sits in the companion object, so callers use GooglePayManager.cardEligibility(...)
 * and the like without creating an instance.
 */
class GooglePayManager : BaseLegacyApi() {

    companion object {
        /**
         * The {userHash} segment is left in the path as written, and these strings reach the
         * client unchanged.
         */
        private const val GET_BANK_GOOGLEPAY_ELIGIBLE_CARDS = "/_user_/_{userHash}_/bank/googlepay/eligiblecards"
        private const val GET_BANK_GOOGLEPAY_PREPARE_ENROLLMENT = "/_user_/_{userHash}_/bank/googlepay/prepareenrollment"
        private const val GET_BANK_GOOGLEPAY_VERIFY_CONTRACTS = "/_user_/_{userHash}_/bank/googlepay/verifycontracts"

        /**
         * The request, the timing log and the failure log all read the path from these getters, so
         * the logged path always matches the requested one.
         */
        fun getEligibleCardsUrl() = GET_BANK_GOOGLEPAY_ELIGIBLE_CARDS

        fun getPrepareEnrollmentUrl() = GET_BANK_GOOGLEPAY_PREPARE_ENROLLMENT

        fun getVerifyContractsUrl() = GET_BANK_GOOGLEPAY_VERIFY_CONTRACTS

        /**
         * The server's error.message read from an error body, or fallback when the body does not
         * parse as ErrorResponse or carries no message.
         */
        private fun errorBodyMessage(errorBody: String, fallback: String): String = try {
            // A body that is not valid JSON makes Gson throw, and the catch below returns the
            // fallback; a JSON object with no error member also ends in the fallback once
            // error.message is read.
            val apiError = Gson().fromJson(errorBody, ErrorResponse::class.java)
            // Logging happens before the message is read, so a parsed body is still logged even
            // when reading its message then fails.
            Log.e("ERREUR", apiError.toString())
            apiError.error.message
        } catch (e: Exception) {
            Log.e("ERREUR", e.toString())
            fallback
        }

        suspend fun cardEligibility(tag: String) {
            coroutineScope {
                // Taken before the request starts; for example, a start of 1000 and a success at
                // 1350 log 350 ms. Failures are not timed.
                val fetchStartTime = System.currentTimeMillis()
                // The tag goes to the client as the last argument and is reused as the key in
                // every log and ApiRequest below.
                UserAgentApiConfig.getClient()
                    .getEmpty(getEligibleCardsUrl(),
                        ResponseHandler<String>(object : ResponseHandler.ResponseCallback<String> {
                            override fun onSuccess(response: String) {
                                val fetchTime = System.currentTimeMillis() - fetchStartTime
                                ApiCallUtils.logResponseTime(tag, getEligibleCardsUrl(), fetchTime)
                                EventBus.getDefault()
                                    .post(GooglePayEligibleCardsEvent(responseString = response))
                            }

                            // anError is nullable, so the logged code falls back to 0 when no
                            // error object arrives.
                            override fun onFailure(anError: ANError?, errorType: ResponseHandler.FailureKind) {
                                ApiCallUtils.logFailure(tag, getEligibleCardsUrl(), anError?.errorCode ?: 0)
                                ApiCallUtils.logFailure(tag, getEligibleCardsUrl(), anError?.errorCode ?: 0)
                                // This default survives when errorBody is null or unreadable. When
                                // a body parses, it is replaced by the server's error.message.
                                var message = "Une erreur est survenue"
                                // Only OTHER failures are reported through the event; the rest go to the shared handler
                                if (errorType != ResponseHandler.FailureKind.OTHER) {
                                    // In this branch the method posts no
                                    // GooglePayEligibleCardsEvent itself; what happens next
                                    // depends only on the ApiRequest built here.
                                    ApiCallUtils.handleError(anError, errorType,
                                        ApiRequest<String>().apply {
                                            // The URL comes from the request attached to the
                                            // failed response, while method holds the path
                                            // constant.
                                            url = anError!!.response.request.url.toString()
                                            method = getEligibleCardsUrl()
                                            key = tag
                                            // The success event is an empty
                                            // GooglePayEligibleCardsEvent, and the error event is
                                            // an AccountsSummaryEvent with the same fixed text as
                                            // the default message.
                                            successEvent = GooglePayEligibleCardsEvent()
                                            errorEvent =
                                                AccountsSummaryEvent(true, "Une erreur est survenue")
                                            responseType = String::class.java
                                        })
                                } else {
                                    // The message changes only when errorBody is non-null.
                                    // Otherwise the event carries the default text.
                                    anError?.errorBody?.let { message = errorBodyMessage(it, message) }
                                    EventBus.getDefault().post(
                                        GooglePayEligibleCardsEvent(
                                            failed = true,
                                            message = message
                                        )
                                    )
                                }
                            }
                        }), tag
                    )
            }
        }

        /**
         * Same flow as cardEligibility, but the call is a POST with an empty header map and a body
         * of four strings. countryCode is always "FR", whatever account or device is passed.
         */
        suspend fun prepareEnrollment(accountKey: String, walletId: String, deviceId: String, tag: String) {
            coroutineScope {
                val body = hashMapOf(
                    "accountKey" to accountKey,
                    "countryCode" to "FR",
                    "walletId" to walletId,
                    "deviceId" to deviceId
                )
                val fetchStartTime = System.currentTimeMillis()
                UserAgentApiConfig.getClient()
                    .post(getPrepareEnrollmentUrl(), HashMap<String, String>(), body,
                        ResponseHandler<String>(object : ResponseHandler.ResponseCallback<String> {
                            override fun onSuccess(response: String) {
                                // As in cardEligibility, only the success path measures elapsed
                                // time from the start noted before the call.
                                val fetchTime = System.currentTimeMillis() - fetchStartTime
                                ApiCallUtils.logResponseTime(tag, getPrepareEnrollmentUrl(), fetchTime)
                                EventBus.getDefault()
                                    .post(GooglePayPrepareEnrollmentEvent(responseString = response))
                            }

                            // Failure handling matches cardEligibility's callback, with
                            // GooglePayPrepareEnrollmentEvent in place of the eligible-cards
                            // event.
                            override fun onFailure(anError: ANError?, errorType: ResponseHandler.FailureKind) {
                                ApiCallUtils.logFailure(tag, getPrepareEnrollmentUrl(), anError?.errorCode ?: 0)
                                ApiCallUtils.logFailure(tag, getPrepareEnrollmentUrl(), anError?.errorCode ?: 0)
                                var message = "Une erreur est survenue"
                                if (errorType != ResponseHandler.FailureKind.OTHER) {
                                    ApiCallUtils.handleError(anError, errorType,
                                        ApiRequest<String>().apply {
                                            // URL from the failed response's request; method is
                                            // the prepare-enrollment path.
                                            url = anError!!.response.request.url.toString()
                                            method = getPrepareEnrollmentUrl()
                                            key = tag
                                            successEvent = GooglePayPrepareEnrollmentEvent()
                                            errorEvent =
                                                AccountsSummaryEvent(true, "Une erreur est survenue")
                                            responseType = String::class.java
                                        })
                                } else {
                                    // The server's error.message replaces the default only when
                                    // the error body parses.
                                    anError?.errorBody?.let { message = errorBodyMessage(it, message) }
                                    EventBus.getDefault().post(
                                        GooglePayPrepareEnrollmentEvent(
                                            failed = true,
                                            message = message
                                        )
                                    )
                                }
                            }
                        }), tag
                    )
            }
        }

        /**
         * Same POST flow as prepareEnrollment, but the body holds only accountKey.
         */
        suspend fun verifyContract(accountKey: String, tag: String) {
            coroutineScope {
                val body = hashMapOf(
                    "accountKey" to accountKey
                )
                val fetchStartTime = System.currentTimeMillis()
                UserAgentApiConfig.getClient()
                    .post(getVerifyContractsUrl(), HashMap<String, String>(), body,
                        ResponseHandler<String>(object : ResponseHandler.ResponseCallback<String> {
                            override fun onSuccess(response: String) {
                                val fetchTime = System.currentTimeMillis() - fetchStartTime
                                // Elapsed time is logged against the verify-contracts path,
                                // measured from fetchStartTime.
                                ApiCallUtils.logResponseTime(tag, getVerifyContractsUrl(), fetchTime)
                                EventBus.getDefault()
                                    .post(GooglePayVerifyContractsEvent(responseString = response))
                            }

                            override fun onFailure(anError: ANError?, errorType: ResponseHandler.FailureKind) {
                                ApiCallUtils.logFailure(tag, getVerifyContractsUrl(), anError?.errorCode ?: 0)
                                ApiCallUtils.logFailure(tag, getVerifyContractsUrl(), anError?.errorCode ?: 0)
                                var message = "Une erreur est survenue"
                                // Non-OTHER failures go to the shared handler, and no
                                // GooglePayVerifyContractsEvent is posted here.
                                if (errorType != ResponseHandler.FailureKind.OTHER) {
                                    ApiCallUtils.handleError(anError, errorType,
                                        ApiRequest<String>().apply {
                                            url = anError!!.response.request.url.toString()
                                            method = getVerifyContractsUrl()
                                            key = tag
                                            // Empty GooglePayVerifyContractsEvent as the success
                                            // event, paired with the same AccountsSummaryEvent
                                            // error event used by the other two calls.
                                            successEvent = GooglePayVerifyContractsEvent()
                                            errorEvent =
                                                AccountsSummaryEvent(true, "Une erreur est survenue")
                                            responseType = String::class.java
                                        })
                                } else {
                                    // When errorBody is null the posted event keeps the default
                                    // message.
                                    anError?.errorBody?.let { message = errorBodyMessage(it, message) }
                                    EventBus.getDefault().post(
                                        GooglePayVerifyContractsEvent(
                                            failed = true,
                                            message = message
                                        )
                                    )
                                }
                            }
                        }), tag
                    )
            }
        }
    }
}
