/*
 * Wraps the beta-mode GET and PUT requests so that each call hands back LiveData to observe while
 * the request runs. Both methods create a MutableLiveData and seed it with DefaultState. They then
 * execute a request whose callback maps the raw string ApiResult into ApiResult<BetaModeState>,
 * and return the LiveData at once. The outcome arrives only through the callback, so callers must
 * observe the LiveData rather than read its value immediately.
 */
package com.gallario.android.clients.betamode.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.util.CommonUtils
import com.gallario.android.clients.betamode.request.BetaModeGetRequest
import com.gallario.android.clients.betamode.request.BetaModePutRequest
import com.gallario.android.clients.betamode.request.BetaModeState
import com.gallario.android.clients.core.api.ApiResult
import com.gallario.android.clients.core.api.DefaultState
import com.gallario.android.clients.core.api.ErrorResult
import com.gallario.android.clients.core.api.ErrorState
import com.gallario.android.clients.core.base.ResultBase
import org.json.JSONObject

class BetaModeRepository : ResultBase() {

    /**
     * Retrieve beta mode state for this customer
     */
    fun retrieveModeBeta(featureId: String) : LiveData<ApiResult<BetaModeState>> {
        val modeBetaResponse = MutableLiveData<ApiResult<BetaModeState>>()
        // Seeding with DefaultState means an observer attached before the callback fires sees that
        // state, not null.
        modeBetaResponse.value = DefaultState()

       BetaModeGetRequest(featureId) { dataState ->
            when (dataState) {
                is ErrorState -> {
                    // A null body becomes "{}", so optBoolean finds no "enabled" key and yields
                    // false; a body of {"enabled":true} yields true.
                    val modeBetaEnabled =
                        JSONObject(dataState.data ?: "{}").optBoolean("enabled")
                    modeBetaResponse.value = ErrorState(BetaModeState(modeBetaEnabled))
                }
                is ErrorResult -> {
                    // A null error becomes an empty string, so ErrorResult always holds a non-null
                    // message.
                    modeBetaResponse.value = ErrorResult(dataState.error ?: "")
                }
                is DefaultState -> {
                    CommonUtils.setDefaultObserver(modeBetaResponse)
                }
            }
        }.execute()

        // This is returned before the request finishes; later states are posted by the callback.
        return modeBetaResponse
    }

    /**
     * Change beta mode for this customer on the server side
     */
    fun updateModeBeta(featureId: String) : LiveData<ApiResult<BetaModeState>> {
        val updateModeBetaResponse = MutableLiveData<ApiResult<BetaModeState>>()
        updateModeBetaResponse.value = DefaultState()
       BetaModePutRequest(featureId) { dataState ->
            when (dataState) {
                is ErrorState -> {
                    val modeBetaEnabled =
                        JSONObject(dataState.data ?: "{}").optBoolean("enabled")
                    updateModeBetaResponse.value = ErrorState(BetaModeState(modeBetaEnabled))
                }
                is ErrorResult -> {
                    updateModeBetaResponse.value = ErrorResult(dataState.error ?: "")
                }
                is DefaultState -> {
                    CommonUtils.setDefaultObserver(updateModeBetaResponse)
                }
            }
        }.execute()

        return updateModeBetaResponse
    }
}
