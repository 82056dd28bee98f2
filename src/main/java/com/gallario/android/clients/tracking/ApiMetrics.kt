@file:JvmName("ApiMetrics")

package com.gallario.android.clients.tracking

import com.google.firebase.perf.FirebasePerformance

/** A request's time to answer, as a performance trace named after the feature and operation. */
fun trackApiResponseTime(featureId: String?, operation: String?, duration: Long) {
    FirebasePerformance.getInstance().newTrace("api_response_time").apply {
        start()
        putAttribute("feature", featureId ?: "ext.no_feature")
        putAttribute("operation", operation ?: "")
        putMetric("duration", duration)
        stop()
    }
}

/** A failed request, counted by error code. */
fun trackApiError(featureId: String?, operation: String?, errorCode: Int) {
    CrashReporter.logDebug("ApiError", "${featureId ?: "ext.no_feature"} $operation $errorCode")
}

fun setCurrentScreen(featureId: String?, screenName: String) {
    AtInternetTracker.trackPageWithFeature(featureId, featureId, screenName)
}
