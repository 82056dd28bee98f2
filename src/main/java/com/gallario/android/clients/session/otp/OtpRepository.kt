/*
 * A singleton that holds one LiveData per OTP step (start, restart, check, audio) plus an overall
 * result. Each step runs the matching action-link request and writes its states into that
 * LiveData. Each public step looks up an action named "start", "restart", "check" or "audio"
 * through getActionLink. When the OTP has no such action, the step puts a fixed error result in
 * its LiveData and returns it without a request. reset swaps in fresh LiveData objects for start,
 * restart, check and result. Observers attached before the reset stay on the old instances.
 * handleUnresolvedOtp asks the server for a pending resolve action and broadcasts it locally to
 * the loader.
 */
package com.gallario.android.clients.session.otp

import android.content.Context
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.gallario.android.clients.core.api.ApiError
import com.gallario.android.clients.core.api.ApiResult
import com.gallario.android.clients.core.api.DefaultState
import com.gallario.android.clients.core.api.ErrorResult
import com.gallario.android.clients.core.api.ErrorState
import com.gallario.android.clients.core.api.LoadingState
import com.gallario.android.clients.core.api.SuccessState
import com.gallario.android.clients.core.base.RefererFeatureId
import com.gallario.android.clients.core.base.ResultBase
import com.gallario.android.clients.navigation.request.ActionLinkRequest
import com.gallario.android.clients.navigation.model.ActionLink
import com.gallario.android.clients.otp.model.Otp
import com.gallario.android.clients.strongauth.unresolved.UnresolvedStrongAuthRequest
import app.api.ApiClient
import app.util.CommonUtils
import java.net.HttpURLConnection

object OtpRepository : ResultBase() {

    var otpResult: MutableLiveData<ApiResult<Boolean>> = MutableLiveData()
    var otpStart: MutableLiveData<ApiResult<String>> = MutableLiveData()
    /**
     * Private, so callers reach it only through the value that restartOtp returns.
     */
    private var otpReStart: MutableLiveData<ApiResult<String>> = MutableLiveData()
    var otpCheck: MutableLiveData<ApiResult<String>> = MutableLiveData()
    /**
     * Private, so callers reach it only through the value that audioOtp returns.
     */
    private var otpAudio: MutableLiveData<ApiResult<String>> = MutableLiveData()


    private fun executeOtpActionLinkRequest(
        otpActionLink: ActionLink,
        liveData: MutableLiveData<ApiResult<String>>,
        apiClient: ApiClient
    ): LiveData<ApiResult<String>> {
        // Clears the previous value first, so an earlier step's result is not read as this
        // request's result.
        liveData.setValue(DefaultState())
        // Sends the action link with an empty extra parameter map. The parser passes the raw JSON
        // text of the response on to the state callback.
        ActionLinkRequest(
            otpActionLink, HashMap(), apiClient,
            { res, _ ->
                return@ActionLinkRequest res.jsonObject.toString()
            }, { dataState ->
                when (dataState) {
                    is SuccessState -> {
                        liveData.setValue(
                            ErrorState(
                                dataState.data.toString(),
                                HttpURLConnection.HTTP_OK
                            )
                        )
                    }
                    is ApiError -> {
                        // Keeps the API error's message, code and details in the result.
                        liveData.setValue(ErrorResult(dataState.error, dataState.code, dataState.details))
                    }
                    is LoadingState -> CommonUtils.setDefaultObserver(liveData)
                    else -> {
                    }
                }
            }).execute()

        // Returns the same object that was passed in; later states from the request callback are
        // written into it.
        return liveData

    }

    /**
     * The presentation screen's action takes priority. If it has no "check" but the form screen
     * does, the form screen's link is used; if neither has it, the result is null.
     */
    private fun getActionLink(otp: Otp, actionName: String): ActionLink? {
        return otp
            .presentationScreen?.actionsLink?.get(actionName)
            ?: otp.formScreen?.actionsLink?.get(actionName)
    }

    /**
     * start otp challenge
     */
    fun startOtp(otp: Otp, apiRequester: ApiClient): LiveData<ApiResult<String>> {
        CommonUtils.setDefaultObserver(otpResult)
        CommonUtils.setDefaultObserver(otpStart)
        val startAction = getActionLink(otp, "start")
        return if (startAction != null) {
            // For password-type OTPs, adds an imageset parameter to the link's own params, which
            // belong to the otp object.
            if (otp.type == Otp.Type.BRS_OTP_PASSWORD) {
                startAction.api.params.addProperty("imageset", "appV6")
            }
            executeOtpActionLinkRequest(startAction, otpStart, apiRequester)
        } else {
            // Without a start action, the error is set right away and the same otpStart object is
            // returned.
            otpStart.setValue(ErrorResult("Une erreur est survenue"))
            otpStart
        }
    }

    fun reset() {
        otpReStart = MutableLiveData()
        otpStart = MutableLiveData()
        otpCheck = MutableLiveData()
        otpResult = MutableLiveData()
    }

    /**
     * re start otp challenge
     */
    fun restartOtp(otp: Otp, apiRequester: ApiClient): LiveData<ApiResult<String>> {
        val restartAction = getActionLink(otp, "restart")
        return if (restartAction != null) {
            executeOtpActionLinkRequest(restartAction, otpReStart, apiRequester)
        } else {
            otpReStart.setValue(ErrorResult("Une erreur est survenue"))
            otpReStart
        }
    }

    /**
     * Uses the last feature as referer. Only a successful response with a non-null ActionLink
     * triggers the broadcast; every other state is ignored.
     */
    fun handleUnresolvedOtp(currentContext: Context) {
        UnresolvedStrongAuthRequest(RefererFeatureId.getLastFeature()
        ) { state ->
            if (state is SuccessState && state.data != null) {
                // broadcast the resolve action link to the loader
                val intent =
                    Intent(
                        "com.gallario.android.clients.broadcast_action.loader_start"
                    )
                intent.putExtra("actionLinkToGet", state.data as ActionLink)
                // Tells the loader that receives the broadcast to replace the current activity.
                intent.putExtra("shouldOverrideCurrentActivity", true)
                LocalBroadcastManager.getInstance(
                    currentContext
                ).sendBroadcast(intent)
            }
        }.execute()
    }


    /**
     * check otp code
     */
    fun checkOtp(otp: Otp, apiRequester: ApiClient): LiveData<ApiResult<String>> {
        // Unlike restartOtp and audioOtp, this step runs setDefaultObserver on its LiveData before
        // the lookup.
        CommonUtils.setDefaultObserver(otpCheck)

        val checkAction = getActionLink(otp, "check")
        return if (checkAction != null) {
            executeOtpActionLinkRequest(checkAction, otpCheck, apiRequester)
        } else {
            otpCheck.setValue(ErrorResult("Une erreur est survenue"))
            otpCheck
        }
    }

    /**
     * audio otp
     */
    fun audioOtp(otp: Otp, apiRequester: ApiClient): LiveData<ApiResult<String>> {
        val audioAction = getActionLink(otp, "audio")
        return if (audioAction != null) {
            // Sends an empty matrix challenge when the OTP has no matrix, and always asks for
            // audio that is not split into tracks.
            audioAction.api.params.addProperty("matrixRandomChallenge", otp.matrix?.matrixRandomChallenge ?: "")
            audioAction.api.params.addProperty("splitTracks", false)
            executeOtpActionLinkRequest(audioAction, otpAudio, apiRequester)
        } else {
            otpAudio.setValue(ErrorResult("Une erreur est survenue"))
            otpAudio
        }

    }
}
