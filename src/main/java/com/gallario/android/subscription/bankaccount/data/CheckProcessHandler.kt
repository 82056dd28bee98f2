/*
 * Routes each ApiResult<String> it receives into
 * SubscriptionRepository.mutableLiveDataCheckProcessResponse. An ErrorState's raw string is
 * wrapped in CheckProcessResponse, and DefaultState goes to CommonUtils.setDefaultObserver.
 */
package com.gallario.android.subscription.bankaccount.data

import com.gallario.android.clients.core.api.ApiResult
import com.gallario.android.clients.core.api.DefaultState
import com.gallario.android.clients.core.api.ErrorResult
import com.gallario.android.clients.core.api.ErrorState

import app.util.CommonUtils

internal object CheckProcessHandler : (ApiResult<String>) -> Unit {
    override fun invoke(dataState: ApiResult<String>) {
        // An ErrorResult keeps its message, code and details, with nulls replaced. For example,
        // error = null, code = null, details = d is stored as ErrorResult("", 0, d).
        when (dataState) {
            is ErrorState -> {
                SubscriptionRepository.mutableLiveDataCheckProcessResponse.setValue(ErrorState(
                    CheckProcessResponse(
                        dataState.data
                    )))
            }
            is ErrorResult -> SubscriptionRepository.mutableLiveDataCheckProcessResponse.setValue(
                ErrorResult(
                    dataState.error ?: "",
                    dataState.code ?: 0,
                    dataState.details
                ))
            is DefaultState -> CommonUtils.setDefaultObserver(SubscriptionRepository.mutableLiveDataCheckProcessResponse)
        }
    }
}
