/*
 * Forwards subscription tracking events to AtInternetTracker under SubscriptionRepository's
 * current feature id, as a click or a page view depending on TrackingEventType. Page views are
 * also sent to the advertising id provider when attribution has been received and its attribution
 * data maps the page name to a token.
 */
package com.gallario.android.subscription.ui

import android.os.Bundle
import androidx.core.os.bundleOf
import com.gallario.android.clients.core.BaseApplication
import com.gallario.android.clients.tracking.AtInternetTracker
import com.gallario.android.subscription.bankaccount.data.SubscriptionRepository

object SubscriptionTracker {
fun trackEvent(
    level2: String? = null,
    page: String? = null,
    bundle: Any? = Bundle(),
    type: TrackingEventType = TrackingEventType.SCREEN
) {
    // Callers pass either a Bundle or a Map of the same values.
    val extras = if (bundle is Map<*, *>) bundleOf(*bundle.map { it.key.toString() to it.value }.toTypedArray()) else bundle as Bundle?
    when (type) {
        TrackingEventType.CLICK -> {
            // Clicks never reach the attribution step.
            AtInternetTracker.trackEventWithBundle(
                SubscriptionRepository.currentFeatureId,
                page,
                level2,
                extras
            )
        }
        TrackingEventType.SCREEN -> {
            AtInternetTracker.trackPageWithBundle(
                SubscriptionRepository.currentFeatureId,
                page,
                level2,
                extras
            )

            // Screens that have an Adjust token are also reported to Adjust
            if (page != null && BaseApplication.getAdvertisingIdProvider().attributionReceived) {
                // A page missing from the attribution data gives null, so no event is sent.
                val token = BaseApplication.getAdvertisingIdProvider().attributionData[page] as String?
                if (token != null) {
                    BaseApplication.getAdvertisingIdProvider().trackEvent(token)
                }
            }
        }
    }
}
}
