/*
 * Routes each ApiResult<String> into SubscriptionRepository.mutableLiveDataResponse and does extra
 * work on two branches. An ErrorState also refreshes the repository's subscription data, and an
 * ErrorResult is first reported as a tracking screen event.
 */
package com.gallario.android.subscription.bankaccount.data

import androidx.core.os.bundleOf

import com.gallario.android.clients.core.api.ApiResult
import com.gallario.android.clients.core.api.DefaultState
import com.gallario.android.clients.core.api.ErrorResult
import com.gallario.android.clients.core.api.ErrorState
import com.gallario.android.subscription.ui.SubscriptionTracker
import com.gallario.android.subscription.ui.TrackingEventType

import app.util.CommonUtils

internal object PrepareResponseHandler : (ApiResult<String>) -> Unit {
    override fun invoke(dataState: ApiResult<String>) {
        when (dataState) {
            is ErrorState -> {
                SubscriptionRepository.mutableLiveDataResponse.setValue(
                    ErrorState(PrepareResponse(dataState.data)))
                // This replaces the stored subscription data with a fresh getSubscriptionData()
                // result each time the branch runs, and it happens only after the response value
                // has been set.
                SubscriptionRepository.mutableLiveDataSubscriptionData = SubscriptionRepository.getSubscriptionData()
            }
            is ErrorResult ->{
                // The event carries the raw code and message, nulls included. The stored result
                // below differs: it maps a null message to an empty string and drops the code.
                SubscriptionTracker.trackEvent(
                    level2 = "sBAPrepareForIdentitySummaryError",
                    page = "third_check_loading_milestone::prepare_for_identity_summary_error",
                    bundle = bundleOf(
                        "code" to dataState.code,
                        "message" to dataState.error
                    ),
                    type = TrackingEventType.SCREEN
                )
                SubscriptionRepository.mutableLiveDataResponse.setValue(
                    ErrorResult(dataState.error?:""))
            }
            is DefaultState -> CommonUtils.setDefaultObserver(SubscriptionRepository.mutableLiveDataResponse)
        }
    }
}
