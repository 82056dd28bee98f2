/*
 * Routes each ApiResult<String> it receives into
 * SubscriptionRepository.mutableLiveDataAddressSuggestionsResponse. An ErrorState's raw string is
 * wrapped in AddressSuggestionsResponse, an ErrorResult is rebuilt from its message alone, and
 * DefaultState hands the holder to CommonUtils.setDefaultObserver.
 */
package com.gallario.android.subscription.bankaccount.data

import com.gallario.android.clients.core.api.ApiResult
import com.gallario.android.clients.core.api.DefaultState
import com.gallario.android.clients.core.api.ErrorResult
import com.gallario.android.clients.core.api.ErrorState

import app.util.CommonUtils

internal object AddressSuggestionsResponseHandler: (ApiResult<String>) -> Unit {
    override fun invoke(dataState: ApiResult<String>) {
        // A null ErrorResult message is stored as an empty string, and any code or details on that
        // result are dropped.
        when (dataState) {
            is ErrorState -> {
                SubscriptionRepository.mutableLiveDataAddressSuggestionsResponse.setValue(
                    ErrorState(AddressSuggestionsResponse(dataState.data)))
            }
            is ErrorResult -> SubscriptionRepository.mutableLiveDataAddressSuggestionsResponse.setValue(
                ErrorResult(dataState.error?:""))
            is DefaultState -> CommonUtils.setDefaultObserver(SubscriptionRepository.mutableLiveDataAddressSuggestionsResponse)
        }
    }

}
