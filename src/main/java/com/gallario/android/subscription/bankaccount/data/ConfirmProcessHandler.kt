/*
 * Routes each ApiResult<String> into SubscriptionRepository.mutableLiveDataConfirmProcessResponse.
 * On an ErrorResult it may first log a tracking screen event. It is a class rather than an object
 * so that it can hold the resourceId this check reads.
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

internal class ConfirmProcessHandler(private val resourceId: String) : (ApiResult<String>) -> Unit {

    override fun invoke(dataState: ApiResult<String>) {
        when (dataState) {
            is ErrorState -> {
                SubscriptionRepository.mutableLiveDataConfirmProcessResponse.setValue(
                    ErrorState(ConfirmProcessResponse(dataState.data)))
            }
            is ErrorResult -> {
                // The event fires only when resourceId is empty, and it then reports code 0 with a
                // fixed message instead of the result's own values. A non-empty resourceId skips
                // tracking.
                if (resourceId.isEmpty()) {
                    SubscriptionTracker.trackEvent(
                        level2 = "sBAConfirmError",
                        page = "confirm::error",
                        bundle = bundleOf(
                            "code" to 0,
                            "message" to "ResourceId not set"
                        ),
                        type = TrackingEventType.SCREEN
                    )
                }
                // The result is stored in every case, after any tracking, with only its message
                // kept and null mapped to an empty string.
                SubscriptionRepository.mutableLiveDataConfirmProcessResponse.setValue(
                    ErrorResult(
                        dataState.error ?: ""
                    ))
            }
            is DefaultState -> CommonUtils.setDefaultObserver(SubscriptionRepository.mutableLiveDataConfirmProcessResponse)
        }
    }
}
