/*
 * Sends each tracking call to up to three sinks: a named event through the device info logger, and
 * click, event or screen hits through the app analytics. For pages only, it also sends a pixel
 * request built from the settings data layer. A null feature id becomes "ext.no_feature", and
 * analytics calls prefix it with "application::". The short overloads only pass nulls into the
 * *WithBundle methods, which do the actual work.
 */
package com.gallario.android.clients.tracking

import android.os.Bundle
import com.gallario.android.clients.core.BaseApplication
import com.gallario.android.clients.core.base.RefererFeatureId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Request
import java.io.IOException
import java.util.Locale

object AtInternetTracker {

    @JvmStatic fun trackEventWithFeature(featureId: String?, action: String?, eventName: String?) {
        trackEventWithBundle(featureId, action, eventName, null)
    }

    @JvmStatic fun trackEvent(featureId: String?, action: String?) {
        trackEventWithBundle(featureId, action, null, null)
    }

    @JvmStatic fun trackEventWithBundle(
        featureId: String?,
        action: String? = null,
        eventName: String? = null,
        bundle: Bundle? = null
    ) {
        // The named event is sent only for a non-empty eventName, with an empty Bundle when none
        // is given. Likewise, the click is sent only for a non-empty action.
        if (eventName != null && eventName.isNotEmpty()) {
            sendEventWithBundle(featureId ?: "ext.no_feature", eventName, bundle ?: Bundle())
        }
        if (action != null && action.isNotEmpty()) {
            // Lowercasing uses Locale.ROOT, so the action text sent does not depend on the device
            // language.
            BaseApplication.getAnalytics().trackClick(
                "application::" + (featureId ?: "ext.no_feature"),
                action.lowercase(Locale.ROOT)
            )
        }
    }

    @JvmStatic fun trackAtInternetEventWithFeature(
        featureId: String?,
        atInternetEventName: String,
        eventName: String?
    ) {
        trackAtInternetEventWithBundle(featureId, atInternetEventName, eventName, null)
    }

    @JvmStatic fun trackAtInternetEvent(featureId: String?, atInternetEventName: String) {
        trackAtInternetEventWithBundle(featureId, atInternetEventName, null, null)
    }

    @JvmStatic fun trackAtInternetEventWithBundle(
        featureId: String?,
        atInternetEventName: String,
        eventName: String? = null,
        bundle: Bundle? = null
    ) {
        if (eventName != null && eventName.isNotEmpty()) {
            sendEventWithBundle(featureId ?: "ext.no_feature", eventName, bundle ?: Bundle())
        }
        // Unlike trackEventWithBundle, this analytics event is always sent, because
        // atInternetEventName is non-null. An empty name is sent unchanged.
        BaseApplication.getAnalytics().trackEvent(
            "application::" + (featureId ?: "ext.no_feature"),
            atInternetEventName.lowercase(Locale.ROOT)
        )
    }

    fun sendFirebaseEvent(featureId: String?, name: String) {
        sendEventWithBundle(featureId, name, null)
    }

    /**
     * Falls back to ext.no_feature and an empty Bundle, so callers such as sendFirebaseEvent may
     * pass nulls.
     */
    fun sendEventWithBundle(featureId: String?, name: String, bundle: Bundle?) {
        BaseApplication.getDeviceInfo().logEvent(
            name, featureId ?: "ext.no_feature", bundle
                ?: Bundle()
        )
    }

    @JvmStatic fun trackPage(featureId: String?, pageName: String?) {
        trackPageWithBundle(featureId, pageName, null, null)
    }

    @JvmStatic fun trackPageWithFeature(featureId: String?, pageName: String?, eventName: String?) {
        trackPageWithBundle(featureId, pageName, eventName, null)
    }

    @JvmStatic fun trackPageWithBundle(
        featureId: String?,
        pageName: String? = null,
        eventName: String? = null,
        bundle: Bundle? = null
    ) {
        if (eventName != null && eventName.isNotEmpty()) {
            sendEventWithBundle(featureId ?: "ext.no_feature", eventName, bundle ?: Bundle())
        }
        val id = featureId ?: "ext.no_feature"
        // If settings, tracking or dataLayout is null, the whole pixel block is skipped. Otherwise
        // the three properties are added to the data layout before it is serialised.
        BaseApplication.getSettings()?.tracking?.dataLayout?.apply {
            addProperty("tracking_page_id", "application::$id")
            addProperty("feature_id", id)
            addProperty("referer_feature_id", RefererFeatureId(id).refererFeatureId)

            // Sends the data layer to the tracking pixel
            val tcVars = this.toString()
            // The job is not kept, so the request cannot be cancelled or awaited. Only an
            // IOException is caught, and it is just printed.
            CoroutineScope(Dispatchers.IO).launch {
                val client = BaseApplication.okHttpClient ?: return@launch
                val urlStr =
                    PIX_URL.toHttpUrlOrNull()?.newBuilder()?.also {
                        // The serialised data layer is sent as the tc_vars query parameter, and
                        // the URL builder encodes it.
                        it.addQueryParameter("tc_vars", tcVars)
                    }?.build().toString()
                val request = Request.Builder().url(urlStr).build()
                try {
                    // The response is closed at once to free the connection, and its status is not
                    // checked.
                    client.newCall(request).execute().close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
        val analytics = BaseApplication.getAnalytics()
        // A null or empty page name still records a screen view, with an empty name.
        if (pageName != null && pageName.isNotEmpty()) {
            analytics.trackScreen(
                "application::" + (featureId ?: "ext.no_feature"),
                pageName.lowercase(Locale.ROOT)
            )
        } else {
            analytics.trackScreen(
                "application::" + (featureId ?: "ext.no_feature"),
                ""
            )
        }
    }

    private const val PIX_URL = "https://pix.bank.example/"
}
