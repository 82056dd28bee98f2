/*
 * Holds the push enrollment feature key and helpers that check whether notifications can be shown
 * and that log received or clicked notifications. register adds the key to FeatureRegistry, and
 * logNotification reuses the key's name as the feature id for analytics events. logNotification
 * sends a tracking request on an IO coroutine, while it calls the analytics tracker directly on
 * the calling thread without waiting for that request, so the two are not ordered.
 */
package com.gallario.android.clients.push

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import com.gallario.android.clients.core.BaseApplication
import com.gallario.android.clients.core.base.FeatureKey
import com.gallario.android.clients.core.base.FeatureRegistry
import com.gallario.android.clients.core.helpers.ApiConfig
import com.gallario.android.clients.core.helpers.DeviceIdProvider
import com.gallario.android.clients.tracking.AtInternetTracker
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Request
import java.io.IOException
import java.util.Locale

/**
 * A customer-scoped key that ties the enrollment feature to PushNotificationActivity.
 */
val enrollmentInfo = FeatureKey(
        scope = FeatureKey.Scope.Customer,
        name = "push_notifications_enrollment",
        activityClass = PushNotificationActivity::class.java
)

fun areNotificationsEnabled(notificationManager: NotificationManagerCompat): Boolean {
    if (!notificationManager.areNotificationsEnabled()) {
        return false
    }
    // A disabled notification channel counts as notifications being disabled.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        // One blocked channel among several is enough to return false, and an app with no channels
        // gets true.
        notificationManager.notificationChannels.find {
            it.importance == NotificationManager.IMPORTANCE_NONE
        } == null
    } else {
        true
    }
}

fun logNotification(context: Context, mid: String?, category: String, sentTime: String, typeLog: NotificationHandler) {
    CoroutineScope(Dispatchers.IO).launch {
        val client = BaseApplication.okHttpClient!!
        val baseUrl = ApiConfig.getBaseUrl()
        val timestamp = System.currentTimeMillis().toString()
        // Only the last five characters of the device id are sent, e.g. "abcdefgh" gives "defgh",
        // and ids of five characters or fewer are sent whole.
        val dhint: String = DeviceIdProvider.deviceId().let {
            if (it.length > 5) it.substring(it.length - 5) else it
        }
        val url = "$baseUrl/services/api/files/public/track/push-message.phtml".toHttpUrlOrNull()?.newBuilder().also { builder ->
            builder?.addQueryParameter("category", category)
            builder?.addQueryParameter("mid", mid)
            builder?.addQueryParameter("handler", typeLog.name.lowercase(Locale.ENGLISH))
            builder?.addQueryParameter("sentTime", sentTime)
            builder?.addQueryParameter("timestamp", timestamp)
            builder?.addQueryParameter("dhint", dhint)
        }?.build().toString()
        val request = Request.Builder()
            .url(url)
            .build()

        try {
            // The response is closed without being read, and only an IOException is caught and
            // printed.
            FirebasePerfOkHttpClient.execute(client.newCall(request)).close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    // Background and Foreground share one receive event, while Click records a separate click
    // event. A category of "promo" yields "userPushNotificationsRecieveNotifPromo", because
    // capitalize uppercases only the first character.
    when (typeLog) {
        NotificationHandler.Background, NotificationHandler.Foreground -> AtInternetTracker.trackAtInternetEventWithBundle(
            featureId = enrollmentInfo.name,
            eventName = "receive_background::$category",
            atInternetEventName = "userPushNotificationsRecieveNotif" + category.capitalize(Locale.ROOT)
        )
        NotificationHandler.Click -> {
            AtInternetTracker.trackEventWithBundle(
                featureId = enrollmentInfo.name,
                eventName = "notif::$category",
                action = "userPushNotificationsClickNotif" + category.capitalize(Locale.ROOT)
            )
        }
    }
}

/**
 * Makes enrollmentInfo known to FeatureRegistry.
 */
fun register() {
    FeatureRegistry.add(enrollmentInfo)
}
