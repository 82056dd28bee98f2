/*
 * Selects whether SubscriptionTracker.trackEvent records a click or a page view.
 */
package com.gallario.android.subscription.ui

enum class TrackingEventType {
    CLICK, SCREEN
}
