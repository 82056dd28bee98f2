/*
 * Routes each ApiResult<String> into
 * SubscriptionRepository.mutableLiveDataRetrieveBiometryStatusResponse. An ErrorState's raw string
 * is wrapped in RetrieveBiometryStatusResponse from the identitycheck package, and DefaultState
 * goes to CommonUtils.setDefaultObserver.
 */
package com.gallario.android.subscription.bankaccount.data

import com.gallario.android.clients.core.api.ApiResult
import com.gallario.android.clients.core.api.DefaultState
import com.gallario.android.clients.core.api.ErrorResult
import com.gallario.android.clients.core.api.ErrorState
import com.gallario.android.subscription.identitycheck.data.RetrieveBiometryStatusResponse

import app.util.CommonUtils

internal object RetrieveBiometryStatusHandler : (ApiResult<String>) -> Unit {
    override fun invoke(dataState: ApiResult<String>) {
        // An ErrorResult keeps its message, code and details with nulls replaced. For example,
        // error = null, code = 5, details = d is stored as ErrorResult("", 5, d).
        when (dataState) {
            is ErrorState -> {
                SubscriptionRepository.mutableLiveDataRetrieveBiometryStatusResponse.setValue(
                    ErrorState(RetrieveBiometryStatusResponse(dataState.data)))
            }
            is ErrorResult -> SubscriptionRepository.mutableLiveDataRetrieveBiometryStatusResponse.setValue(
                ErrorResult(
                    dataState.error ?: "",
                    dataState.code ?: 0,
                    dataState.details
                ))
            is DefaultState -> CommonUtils.setDefaultObserver(SubscriptionRepository.mutableLiveDataRetrieveBiometryStatusResponse)
        }
    }
}
