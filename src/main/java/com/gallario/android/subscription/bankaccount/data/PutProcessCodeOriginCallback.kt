/*
 * Serves as the result callback for an API call that returns Unit, and records an analytics metric
 * tagged with featureId when the call fails.
 */
package com.gallario.android.subscription.bankaccount.data

import com.gallario.android.clients.core.api.ApiError
import com.gallario.android.clients.core.api.ApiState
import com.gallario.android.clients.tracking.AnalyticsManager
import com.gallario.android.subscription.R

internal class PutProcessCodeOriginCallback(private val featureId: String) : (ApiState<Unit>) -> Unit {
    override fun invoke(dataState: ApiState<Unit>) {
        // Only ApiError is tracked; any other state does nothing.
        if (dataState is ApiError) {
            AnalyticsManager.getInstance().trackResource(
                R.string.metric_code_origin_not_send, featureId
            )
        }
    }
}
