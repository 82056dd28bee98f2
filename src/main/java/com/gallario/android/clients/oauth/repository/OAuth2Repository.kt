/*
 * Runs the three OAuth2 client requests (prepare, check and confirm) and publishes each outcome on
 * its own LiveData. Each method first resets its LiveData to DefaultState, then builds a request
 * from the feature id and a callback and executes it. An ErrorState carrying a JSON string is
 * parsed, and the needed field is copied into the same clientInfo object, which is then posted as
 * ErrorState(clientInfo). A missing body or missing field posts ErrorResult, and DefaultState and
 * ErrorResult are re-posted with the right type. Check and confirm need a resourceId, which
 * prepare stores in clientInfo.
 */
package com.gallario.android.clients.oauth.repository

import androidx.lifecycle.MutableLiveData

import com.gallario.android.clients.core.api.DefaultState
import com.gallario.android.clients.core.api.ApiResult
import com.gallario.android.clients.core.api.ErrorResult
import com.gallario.android.clients.core.api.ErrorState
import com.gallario.android.clients.core.base.ResultBase
import com.gallario.android.clients.oauth.CheckClientRequest
import com.gallario.android.clients.oauth.ConfirmClientRequest
import com.gallario.android.clients.oauth.PrepareClientRequest

import java.net.URLDecoder

import org.json.JSONObject

class OAuth2Repository : ResultBase() {

    /**
     * Written only by prepareClient and read by the view model's prepare chain; the two fields
     * below pair the same way with checkClient and confirmClient.
     */
    var prepareOAuth2 = MutableLiveData<ApiResult<OAuth2ClientInfo>>()
    var checkOAuth2 = MutableLiveData<ApiResult<OAuth2ClientInfo>>()
    var confirmOAuth2 = MutableLiveData<ApiResult<OAuth2ClientInfo>>()


    /**
     * Because it calls setValue, this must run on the main thread, and the callback must be
     * invoked there too.
     */
    fun checkClient(clientInfo: OAuth2ClientInfo, featureId: String) {
        // Reset first, so observers see DefaultState before any answer, including the immediate
        // error in the else branch.
        checkOAuth2.setValue(DefaultState())
        // Copied to a local so the null check smart-casts, since clientInfo.resourceId is a
        // mutable var.
        val clientResourceId = clientInfo.resourceId
        if (clientResourceId != null) {
            CheckClientRequest(
                featureId,
                clientResourceId,
                { result ->
                    when (result) {
                        is ErrorState -> {
                            result.value?.let {
                                // JSONObject throws JSONException if the body is not a JSON
                                // object.
                                val JSONResult = JSONObject(it)

                                if (JSONResult.has("resourceId")) {
                                    // optString returns the value as text; for example,
                                    // {"resourceId": 42} gives "42".
                                    val resourceId = JSONResult.optString("resourceId")
                                    // Mutates the caller's object, so the instance posted next
                                    // carries the new id.
                                    clientInfo.resourceId = resourceId
                                    checkOAuth2.setValue(ErrorState(clientInfo))
                                } else {
                                    // The body parsed but has no resourceId key.
                                    ErrorResult<OAuth2ClientInfo>("Couldn't deserialize object").apply {
                                        checkOAuth2.setValue(this)
                                    }
                                }
                            } ?: run {
                                // A null body gets the same message as a body without the field.
                                ErrorResult<OAuth2ClientInfo>("Couldn't deserialize object").apply {
                                    checkOAuth2.setValue(this)
                                }
                            }
                        }
                        is DefaultState -> {
                            checkOAuth2.setValue(DefaultState())
                        }
                        is ErrorResult -> {
                            // Re-wrapped only to retype it as ErrorResult<OAuth2ClientInfo>; the
                            // error is kept as its toString text.
                            ErrorResult<OAuth2ClientInfo>(result.error.toString()).apply {
                                checkOAuth2.setValue(this)
                            }
                        }
                    }
                }
            ).execute()
        } else {
            // No request is sent when resourceId is null, for example before prepareClient has
            // stored one.
            ErrorResult<OAuth2ClientInfo>("ResourceId wasn't set").apply {
                checkOAuth2.setValue(this)
            }
        }
    }

    /**
     * Same flow as checkClient, but sends the confirm request and takes the redirect field instead
     * of resourceId.
     */
    fun confirmClient(clientInfo: OAuth2ClientInfo, featureId: String) {
        confirmOAuth2.setValue(DefaultState())
        val clientResourceId = clientInfo.resourceId
        if (clientResourceId != null) {
            ConfirmClientRequest(
                featureId,
                clientResourceId,
                { result ->
                    when (result) {
                        is ErrorState -> {
                            result.value?.let {
                                val JSONResult = JSONObject(it)

                                if (JSONResult.has("redirect")) {
                                    val url = JSONResult.optString("redirect")
                                    val finalUrl = URLDecoder.decode(url, "UTF-8")
                                    // Only this method writes redirectFinal; the other two leave
                                    // it unchanged.
                                    clientInfo.redirectFinal = finalUrl
                                    confirmOAuth2.setValue(ErrorState(clientInfo))
                                } else {
                                    ErrorResult<OAuth2ClientInfo>("Couldn't deserialize object").apply {
                                        confirmOAuth2.setValue(this)
                                    }
                                }
                            } ?: run {
                                ErrorResult<OAuth2ClientInfo>("Couldn't deserialize object").apply {
                                    confirmOAuth2.setValue(this)
                                }
                            }
                        }
                        is DefaultState -> {
                            confirmOAuth2.setValue(DefaultState())
                        }
                        is ErrorResult -> {
                            ErrorResult<OAuth2ClientInfo>(result.error.toString()).apply {
                                confirmOAuth2.setValue(this)
                            }
                        }
                    }
                }
            ).execute()
        } else {
            ErrorResult<OAuth2ClientInfo>("ResourceId wasn't set").apply {
                confirmOAuth2.setValue(this)
            }
        }
    }

    /**
     * Needs no resourceId: it sends paramsPrepare and takes the id from the response.
     */
    fun prepareClient(clientInfo: OAuth2ClientInfo, featureId: String) {
        prepareOAuth2.setValue(DefaultState())
        PrepareClientRequest(
            featureId,
            clientInfo.paramsPrepare,
            { result ->
                when (result) {
                    is ErrorState -> {
                        result.value?.let {
                            val JSONResult = JSONObject(it)

                            // The waiting message is optional and never fails this step, but
                            // getJSONObject throws if informations exists and is not an object.
                            if (JSONResult.has("informations")
                                && JSONResult.getJSONObject("informations").has("waitingMessage")) {
                                val info = JSONResult.getJSONObject("informations").optString("waitingMessage")
                                clientInfo.waitingMessage = info
                            }
                            // Only resourceId decides the outcome. For example,
                            // {"informations":{"waitingMessage":"Wait"}} still posts ErrorResult,
                            // even though waitingMessage has already been set on clientInfo.
                            if (JSONResult.has("resourceId")) {
                                val resourceId = JSONResult.optString("resourceId")
                                clientInfo.resourceId = resourceId
                                prepareOAuth2.setValue(ErrorState(clientInfo))
                            } else {
                                ErrorResult<OAuth2ClientInfo>("Couldn't deserialize object").apply {
                                    prepareOAuth2.setValue(this)
                                }
                            }
                        } ?: run {
                            ErrorResult<OAuth2ClientInfo>("Couldn't deserialize object").apply {
                                prepareOAuth2.setValue(this)
                            }
                        }
                    }
                    is DefaultState -> {
                        prepareOAuth2.setValue(DefaultState())
                    }
                    is ErrorResult -> {
                        ErrorResult<OAuth2ClientInfo>(result.error.toString()).apply {
                            prepareOAuth2.setValue(this)
                        }
                    }
                }
            }
        ).execute()
    }

}
