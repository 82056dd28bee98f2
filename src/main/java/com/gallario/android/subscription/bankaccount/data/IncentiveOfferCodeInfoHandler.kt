/*
 * Routes each ApiResult<String> into SubscriptionRepository.mutableLiveDataOfferCodeInfoResponse.
 * An ErrorState's raw string is wrapped in IncentiveOfferCodeInfoResponse, and DefaultState goes
 * to CommonUtils.setDefaultObserver.
 */
package com.gallario.android.subscription.bankaccount.data

import com.gallario.android.clients.core.api.ApiResult
import com.gallario.android.clients.core.api.DefaultState
import com.gallario.android.clients.core.api.ErrorResult
import com.gallario.android.clients.core.api.ErrorState

import app.util.CommonUtils

internal object IncentiveOfferCodeInfoHandler: (ApiResult<String>) -> Unit {
    override fun invoke(dataState: ApiResult<String>) {
        // An ErrorResult is stored with only its message, and a null message becomes an empty
        // string.
        when (dataState) {
            is ErrorState -> SubscriptionRepository.mutableLiveDataOfferCodeInfoResponse.setValue(
                ErrorState(IncentiveOfferCodeInfoResponse(dataState.data)))
            is DefaultState -> CommonUtils.setDefaultObserver(SubscriptionRepository.mutableLiveDataOfferCodeInfoResponse)
            is ErrorResult ->  SubscriptionRepository.mutableLiveDataOfferCodeInfoResponse.setValue(
                ErrorResult(dataState.error?:""))
        }
    }
}
