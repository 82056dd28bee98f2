/*
 * Runs the 3-D Secure transaction steps (prepare, check, confirm and cancel), each through an
 * ActionLinkRequest, and exposes the outcome of each step as its own LiveData. Every method first
 * resets its LiveData to DefaultState, then sends the request with the client chosen by the
 * authentication state. It maps the JSON reply into Transaction3DSecure with Gson and translates
 * each request state into an ApiResult. The methods return the LiveData they write to, so the
 * caller observes the returned object, and repeated calls of one step reuse the same field.
 */
package com.gallario.android.clients.transaction3dsecure.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.gallario.android.clients.core.BaseApplication
import com.gallario.android.clients.core.api.ApiError
import com.gallario.android.clients.core.api.ApiResult
import com.gallario.android.clients.core.api.DefaultState
import com.gallario.android.clients.core.api.ErrorResult
import com.gallario.android.clients.core.api.LoadingState
import com.gallario.android.clients.core.api.SuccessResult
import com.gallario.android.clients.core.api.SuccessState
import com.gallario.android.clients.core.api.UnloggedApiRequest
import com.gallario.android.clients.core.api.UserAgentApiConfig
import com.gallario.android.clients.core.base.ResultBase
import com.gallario.android.clients.navigation.model.ActionLink
import com.gallario.android.clients.navigation.request.ActionLinkRequest
import com.gallario.android.clients.transaction3dsecure.model.Transaction3DSecure

import app.api.ApiClient
import com.google.gson.Gson
import com.google.gson.JsonObject

class Transaction3DSecureRepository : ResultBase() {


    /**
     * There is one holder per step. Each method writes to and returns the instance the field holds
     * at call time, so reassigning a field leaves observers of the earlier instance without
     * further updates.
     */
    var transaction3DPrepare = MutableLiveData<ApiResult<Transaction3DSecure>?>()

    var transactionCheck3DSecure = MutableLiveData<ApiResult<Transaction3DSecure>?>()

    var transactionCancel3DSecure = MutableLiveData<ApiResult<Transaction3DSecure>?>()

    var transactionConfirm3DSecure = MutableLiveData<ApiResult<Transaction3DSecure>?>()

    /**
     * Recomputed on every access, so each request uses the client matching the current
     * isAdvertising flag: the user-agent client when true, the unlogged client otherwise.
     */
    private val apiRequester: ApiClient
        get() {
            return if (BaseApplication.getAuthentication().isAdvertising) {
                UserAgentApiConfig.getClient()
            } else {
                UnloggedApiRequest.getClient()
            }
        }


    fun cancelTransaction(actionLink: ActionLink): LiveData<ApiResult<Transaction3DSecure>?> {
        // Assigning value uses LiveData.setValue, which must run on the main thread, so these
        // methods have to be called from it.
        transactionCancel3DSecure.value = DefaultState()
        // The empty map adds no extra parameters; the lambda turns the reply's JSON object into
        // Transaction3DSecure through Gson's field mapping.
        ActionLinkRequest(actionLink, hashMapOf<String,String>(), apiRequester, { jsonResult, _ ->
            Gson().fromJson(jsonResult.jsonObject.toString(), Transaction3DSecure::class.java)
        }) {
            // SuccessState becomes SuccessResult, ApiError becomes ErrorResult and LoadingState
            // resets to DefaultState; any other state leaves the current value unchanged.
            when (it) {
                is SuccessState -> {
                    transactionCancel3DSecure.value =
                            SuccessResult(it.data)
                }
                is ApiError -> {
                    transactionCancel3DSecure.value = ErrorResult(it.error)
                }
                is LoadingState -> {
                    transactionCancel3DSecure.value = DefaultState()
                }
            }
        }.execute()
        return transactionCancel3DSecure
    }

    fun checkTransaction(actionLink: ActionLink): LiveData<ApiResult<Transaction3DSecure>?> {
        // Same flow as cancelTransaction, but it writes to transactionCheck3DSecure.
        transactionCheck3DSecure.value = DefaultState()
        ActionLinkRequest(actionLink, hashMapOf<String,String>(), apiRequester, { jsonResult, _ ->
            Gson().fromJson(jsonResult.jsonObject.toString(), Transaction3DSecure::class.java)
        }) {
            when (it) {
                is SuccessState -> {
                    transactionCheck3DSecure.value =
                            SuccessResult(it.data)
                }
                is ApiError -> {
                    transactionCheck3DSecure.value = ErrorResult(it.error)
                }
                is LoadingState -> {
                    transactionCheck3DSecure.value = DefaultState()
                }
            }
        }.execute()
        return transactionCheck3DSecure
    }

    fun confirmTransaction(actionLink: ActionLink): LiveData<ApiResult<Transaction3DSecure>?> {
        // Same flow as cancelTransaction, but it writes to transactionConfirm3DSecure.
        transactionConfirm3DSecure.value = DefaultState()
        ActionLinkRequest(actionLink, hashMapOf<String,String>(), apiRequester, { jsonResult, _ ->
            Gson().fromJson(jsonResult.jsonObject.toString(), Transaction3DSecure::class.java)
        }) {
            when (it) {
                is SuccessState -> {
                    transactionConfirm3DSecure.value =
                            SuccessResult(it.data)
                }
                is ApiError -> {
                    transactionConfirm3DSecure.value = ErrorResult(it.error)
                }
                is LoadingState -> {
                    transactionConfirm3DSecure.value = DefaultState()
                }
            }
        }.execute()
        return transactionConfirm3DSecure
    }

    /**
     * Points the action link at the prepare-transaction endpoint, keeping its current params, then sends it.
     */
    fun prepareTransaction(actionLink: ActionLink): LiveData<ApiResult<Transaction3DSecure>?> {
        transaction3DPrepare.value = DefaultState()
        // The caller's ActionLink is changed in place; with no existing api data, the request is
        // sent with an empty JsonObject as params.
        actionLink.api = ActionLink.ApiData(
            "/_user_/_{userHash}_/bank/3dsecure/preparetransaction",
            "POST",
            if (actionLink.api != null) actionLink.api.params else JsonObject()
        )
        ActionLinkRequest(actionLink, hashMapOf<String,String>(), apiRequester, { jsonResult, _ ->
            Gson().fromJson(jsonResult.jsonObject.toString(), Transaction3DSecure::class.java)
        }) {
            when (it) {
                is SuccessState -> {
                    transaction3DPrepare.value =
                        SuccessResult(it.data)
                }
                is ApiError -> {
                    transaction3DPrepare.value = ErrorResult(it.error)
                }
                is LoadingState -> {
                    transaction3DPrepare.value = DefaultState()
                }
            }
        }.execute()
        // The returned holder is transaction3DPrepare, the same object on every call.
        return transaction3DPrepare
    }

}
