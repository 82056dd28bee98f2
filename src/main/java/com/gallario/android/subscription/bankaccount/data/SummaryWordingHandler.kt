/*
 * Routes each ApiResult<String> into SubscriptionRepository.mutableLiveDataSummaryWordingResponse.
 * An ErrorState's raw string becomes a SummaryWordingResponse, and DefaultState goes to
 * CommonUtils.setDefaultObserver.
 */
package com.gallario.android.subscription.bankaccount.data

import com.gallario.android.clients.core.api.ApiResult
import com.gallario.android.clients.core.api.DefaultState
import com.gallario.android.clients.core.api.ErrorResult
import com.gallario.android.clients.core.api.ErrorState

import app.util.CommonUtils

internal object SummaryWordingHandler: (ApiResult<String>) -> Unit {
    override fun invoke(dataState: ApiResult<String>) {
        // An ErrorResult is stored with only its message, and a null message becomes an empty
        // string; its code and details are dropped.
        when (dataState) {
            is ErrorState -> {
                SubscriptionRepository.mutableLiveDataSummaryWordingResponse.setValue(
                    ErrorState(SummaryWordingResponse(dataState.data)))
            }
            is ErrorResult -> SubscriptionRepository.mutableLiveDataSummaryWordingResponse.setValue(
                ErrorResult(dataState.error?:""))
            is DefaultState -> CommonUtils.setDefaultObserver(SubscriptionRepository.mutableLiveDataSummaryWordingResponse)
        }
    }

}
