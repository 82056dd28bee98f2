/*
 * Routes each ApiResult<String> it receives into
 * SubscriptionRepository.mutableLiveDataCityResponse, using the same three branches as the other
 * string handlers in this package. An ErrorState's raw string becomes a CityResponse, and
 * DefaultState goes to CommonUtils.setDefaultObserver.
 */
package com.gallario.android.subscription.bankaccount.data

import com.gallario.android.clients.core.api.ApiResult
import com.gallario.android.clients.core.api.DefaultState
import com.gallario.android.clients.core.api.ErrorResult
import com.gallario.android.clients.core.api.ErrorState

import app.util.CommonUtils

internal object CitiesResponseHandler: (ApiResult<String>) -> Unit {
    override fun invoke(dataState: ApiResult<String>) {
        // Only the message of an ErrorResult is kept, and a null message turns into an empty
        // string.
        when (dataState) {
            is ErrorState -> {
                SubscriptionRepository.mutableLiveDataCityResponse.setValue(
                    ErrorState(CityResponse(dataState.data)))
            }
            is ErrorResult -> SubscriptionRepository.mutableLiveDataCityResponse.setValue(
                ErrorResult(dataState.error?:""))
            is DefaultState -> CommonUtils.setDefaultObserver(SubscriptionRepository.mutableLiveDataCityResponse)
        }
    }

}
