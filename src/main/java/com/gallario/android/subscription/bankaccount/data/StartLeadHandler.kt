/*
 * Routes an ApiState already typed as StartLeadResponse into
 * SubscriptionRepository.mutableLiveDataStartLeadResponse, so no response wrapper is built here. A
 * SuccessState's data is stored wrapped in ErrorState, an ApiError becomes ErrorResult, and
 * LoadingState goes to CommonUtils.setDefaultObserver.
 */
package com.gallario.android.subscription.bankaccount.data

import com.gallario.android.clients.core.api.ApiError
import com.gallario.android.clients.core.api.ApiState
import com.gallario.android.clients.core.api.ErrorResult
import com.gallario.android.clients.core.api.ErrorState
import com.gallario.android.clients.core.api.LoadingState
import com.gallario.android.clients.core.api.SuccessState

import app.util.CommonUtils

internal object StartLeadHandler :  (ApiState<StartLeadResponse>) -> Unit {
    override fun invoke(dataState: ApiState<StartLeadResponse>) {
        // An ApiError's code and details are passed through as they are, with no fallback to 0,
        // while a null message still becomes an empty string.
        when (dataState) {
            is SuccessState -> SubscriptionRepository.mutableLiveDataStartLeadResponse.setValue(
                ErrorState(dataState.data))

            is ApiError -> SubscriptionRepository.mutableLiveDataStartLeadResponse.setValue(ErrorResult(
                dataState.error ?: "",
                dataState.code,
                dataState.details
            ))

            is LoadingState -> {
                CommonUtils.setDefaultObserver(SubscriptionRepository.mutableLiveDataStartLeadResponse)
            }
        }
    }
}
