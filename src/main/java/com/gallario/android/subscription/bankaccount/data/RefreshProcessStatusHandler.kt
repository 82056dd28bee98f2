/*
 * Routes each ApiResult<String> into
 * SubscriptionRepository.mutableLiveDataRefreshProcessStatusResponse. Every ErrorResult is
 * reported as a tracking screen event before it is stored. The class holds the resourceId that
 * decides what that event says.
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

internal class RefreshProcessStatusHandler(private val resourceId: String) : (ApiResult<String>) ->
Unit {
    override fun invoke(dataState: ApiResult<String>) {
        when (dataState) {
            is ErrorState -> {
                SubscriptionRepository.mutableLiveDataRefreshProcessStatusResponse.setValue(
                    ErrorState(RefreshProcessStatusResponse(dataState.data)))
            }
            is ErrorResult -> {
                // With an empty resourceId the event reports code 0 and a fixed message. Otherwise
                // it passes the result's own code and message unchanged, nulls included.
                SubscriptionTracker.trackEvent(
                    level2 = "sBARefreshProcessStatusIdentityError",
                    page = "third_check_loading_milestone::refresh_process_status_identity_error",
                    bundle = if (resourceId.isEmpty()) bundleOf("code" to 0, "message" to "ResourceId not set") else bundleOf(
                        "code" to dataState.code, "message" to dataState.error),
                    type = TrackingEventType.SCREEN
                )
                // This runs after tracking and keeps only the message, with null mapped to an
                // empty string.
                SubscriptionRepository.mutableLiveDataRefreshProcessStatusResponse.setValue(
                    ErrorResult(
                        dataState.error ?: ""
                    ))
            }
            is DefaultState -> CommonUtils.setDefaultObserver(SubscriptionRepository.mutableLiveDataRefreshProcessStatusResponse)
        }
    }
}
