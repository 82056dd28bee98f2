package com.gallario.android.subscription.ui

import android.os.Bundle
import com.gallario.android.clients.core.BaseApplication
import com.gallario.android.clients.tracking.AtInternetTracker
import com.gallario.android.subscription.bankaccount.data.SubscriptionRepository

/**
 * Every event is tagged with the repository's current feature id. The default bundle is a new
 * empty Bundle, not null.
 */
fun trackEvent(
    level2: String? = null,
    page: String? = null,
    bundle: Bundle? = Bundle(),
    type: TrackingEventType = TrackingEventType.SCREEN
) {
    when (type) {
        TrackingEventType.CLICK -> {
            AtInternetTracker.trackEventWithBundle(
                SubscriptionRepository.currentFeatureId,
                page,
                level2,
                bundle
            )
        }
        TrackingEventType.SCREEN -> {
            AtInternetTracker.trackPageWithBundle(
                SubscriptionRepository.currentFeatureId,
                page,
                level2,
                bundle
            )

            // Screens that have an Adjust token are also reported to Adjust
            if (page != null && BaseApplication.getAdjust().attributionReceived) {
                // The Adjust event token is looked up by page name. A page with no entry, or one
                // whose attribution has not been received yet, is reported only to AT Internet.
                val token = BaseApplication.getAdjust().attributionData[page] as String?
                if (token != null) {
                    BaseApplication.getAdjust().trackEvent(token)
                }
            }
        }
    }
}
