/*
 * Manages the device's Firebase push token: it reads the copy stored in preferences, fetches a
 * fresh one from Firebase Messaging with a timeout, deletes both copies, and posts either the
 * token registration or a retrieval error to the backend. Deletion can run fire-and-forget on an
 * IO coroutine, where any exception becomes a tracking event instead of being thrown. Registration
 * first logs an enroll event. It then builds a DeviceRegistration from the token, the user agent
 * data and the device name, and executes the request, whose result goes to the caller's callback.
 */
package com.gallario.android.clients.notifications.data

import android.os.Build
import androidx.core.os.bundleOf
import com.gallario.android.clients.core.BaseApplication
import com.gallario.android.clients.core.api.ApiResult
import com.gallario.android.clients.core.base.ResultBase
import com.gallario.android.clients.core.model.UserAgent
import com.gallario.android.clients.push.PushError
import com.gallario.android.clients.push.PushErrorReport
import com.gallario.android.clients.push.PushTokenRegisterRequest
import com.gallario.android.clients.preferences.PreferenceKey
import com.gallario.android.clients.preferences.PreferencesStore
import com.gallario.android.clients.push.enrollmentInfo
import com.gallario.android.clients.tracking.AtInternetTracker
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withTimeout

object PushNotificationRepository : ResultBase() {

    /**
     * Delete a push token in background
     */
    @JvmStatic
    fun deletePushTokenAsync() {
        // A new scope is created on each call and not kept, so the coroutine is tied to no
        // lifecycle and nothing here can cancel it.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                deletePushToken()
            } catch (e: Exception) {
                AtInternetTracker.trackAtInternetEventWithBundle(
                    featureId = enrollmentInfo.name,
                    eventName = "error_delete_token",
                    atInternetEventName = "pushTokenDeletionError",
                    bundle = bundleOf("error" to e)
                )
            }
        }
    }

    /**
     * Delete the locally stored push token and the Firebase push token
     */
    suspend fun deletePushToken() {
        // The stored copy is removed first, so getFirebasePushToken returns null even if the
        // Firebase deletion below then fails.
        PreferencesStore.remove(PreferenceKey.DEVICE_FIREBASE_TOKEN)
        FirebaseMessaging.getInstance().deleteToken().await()
    }

    /**
     * try to get local firebase push token, return null if none
     */
    fun getFirebasePushToken(): String? {
        return PreferencesStore.getString(PreferenceKey.DEVICE_FIREBASE_TOKEN)
    }

    /**
     * Get push token, failing after a 40 seconds timeout
     * @return The push token
     */
    suspend fun getPushToken(): String {
        // 40 * 1000L gives 40000 ms; past that, withTimeout throws TimeoutCancellationException to
        // the caller.
        return withTimeout(40 * 1000L) {
            FirebaseMessaging.getInstance().token.await()
        }
    }

    /**
     * Posts the push token enrollment of this device
     */
    fun postFirebasePushToken(
        token: String,
        updateDataState: (ApiResult<String>) -> Unit
    ) {
        AtInternetTracker.trackEventWithBundle(
            featureId = enrollmentInfo.name,
            eventName = "enroll",
            action = "userPushNotificationsEnroll"
        )

        val userAgent = UserAgent(BaseApplication.getInstance()!!.applicationContext)
        // Model first, then manufacturer, separated by a space.
        val deviceName = "${Build.MODEL} ${Build.MANUFACTURER}"

        val registration = DeviceRegistration(
            token,
            userAgent.userAgent,
            userAgent.uuid,
            deviceName
        )

        PushTokenRegisterRequest(
            pushToken = registration,
            featureId = "customer.dashboard_home",
            updateDataState = updateDataState
        )
            .execute()
    }

    /**
     * The error is sent with an empty callback, so the request's result is ignored.
     */
    fun postPushTokenRetrievalError(
        error: PushError
    ) {
        PushErrorReport(
            error = error,
            featureId = "customer.dashboard_home",
            updateDataState = { }
        )
            .execute()
    }
}
