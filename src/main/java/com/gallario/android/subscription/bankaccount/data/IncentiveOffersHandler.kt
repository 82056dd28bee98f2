/*
 * Routes each ApiResult<String> it receives into
 * SubscriptionRepository.mutableLiveDataFromPhoneNumberResponse, wrapping an ErrorState's raw
 * string in FromPhoneNumberResponse. Whatever observes that holder therefore sees these results.
 */
package com.gallario.android.subscription.bankaccount.data

import com.gallario.android.clients.core.api.ApiResult
import com.gallario.android.clients.core.api.DefaultState
import com.gallario.android.clients.core.api.ErrorResult
import com.gallario.android.clients.core.api.ErrorState

import app.util.CommonUtils

internal object IncentiveOffersHandler: (ApiResult<String>) -> Unit {
    override fun invoke(dataState: ApiResult<String>) {
        // An ErrorResult keeps only its message, with null mapped to an empty string, and
        // DefaultState hands the same holder to CommonUtils.setDefaultObserver.
        when (dataState) {
            is ErrorState -> {
                SubscriptionRepository.mutableLiveDataFromPhoneNumberResponse.setValue(
                    ErrorState(FromPhoneNumberResponse(dataState.data)))
            }
            is ErrorResult -> SubscriptionRepository.mutableLiveDataFromPhoneNumberResponse.setValue(
                ErrorResult(dataState.error?:""))
            is DefaultState -> CommonUtils.setDefaultObserver(SubscriptionRepository.mutableLiveDataFromPhoneNumberResponse)
        }
    }
}
