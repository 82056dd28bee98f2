/*
 * Fetches pending operations for a credit card and exposes the outcome as LiveData. It creates the
 * LiveData, seeds it with DefaultState, then runs a PendingOperationsRequest. That request's
 * callback maps each raw string state onto a CASOperationResponse state.
 */
package com.gallario.android.clients.cas.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.util.CommonUtils

import com.gallario.android.clients.operations.PendingOperationsRequest
import com.gallario.android.clients.accounts.api.response.CASOperationResponse
import com.gallario.android.clients.core.api.DefaultState
import com.gallario.android.clients.core.api.ErrorResult
import com.gallario.android.clients.core.api.ErrorState
import com.gallario.android.clients.core.api.ApiResult
import com.gallario.android.clients.core.base.ResultBase

import com.google.gson.Gson
import com.google.gson.JsonParseException

class CASOperationRepository : ResultBase() {

    fun findCASOperations(creditCardKey: String, featureId: String): LiveData<ApiResult<CASOperationResponse>> {
        val casOpLiveData = MutableLiveData<ApiResult<CASOperationResponse>>()
        // Set before execute, so observers of the returned LiveData see an initial state even
        // before the callback runs.
        casOpLiveData.value = DefaultState()
        PendingOperationsRequest(creditCardKey, featureId) { dataState ->

            when (dataState) {
                is ErrorState -> {
                    // Parse the returned JSON; fall back to an error result when nothing could be parsed
                    val jsonParser = Gson()
                    val objOperationResult = try {
                        // Gson throws JsonParseException subclasses such as JsonSyntaxException on
                        // malformed input, and these are caught below. For null input it returns
                        // null, which also leads to ErrorResult.
                        jsonParser.fromJson(dataState.data, CASOperationResponse::class.java)
                    } catch (e: JsonParseException) {
                        null
                    }
                    if (objOperationResult != null)
                        // The parsed body is kept inside ErrorState, so observers still receive
                        // the operations and balance along with the error.
                        casOpLiveData.value = ErrorState(objOperationResult)
                    else
                        casOpLiveData.value = ErrorResult(dataState.error ?: "")
                }
                is ErrorResult -> {
                    casOpLiveData.value = ErrorResult(dataState.error ?: "")
                }
                is DefaultState -> CommonUtils.setDefaultObserver(casOpLiveData)
            }
        }.execute()
        return casOpLiveData
    }
}
