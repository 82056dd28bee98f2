package com.gallario.android.clients.notifications.channel

import android.annotation.TargetApi
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import com.gallario.android.clients.R
import com.gallario.android.clients.core.BaseApplication
import com.gallario.android.clients.core.helpers.DeviceIdProvider
import com.gallario.android.clients.push.DevicePushStatusRequest
import com.gallario.android.clients.notifications.data.PushNotificationRepository
import com.gallario.android.clients.push.enrollmentInfo
import com.gallario.android.clients.tracking.AtInternetTracker

class NotificationChannelHelper(context: Context?) : ContextWrapper(context) {

    companion object {
        /**
         * Evaluated once per process; channels exist only from Android O (API 26), where
         * createSecurityChannel returns early below it.
         */
        private val canHandleNotificationsChannelsFeature = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

        /**
         * ID of the Android notification channel used for push notifications.
         */
        const val ANDROID_CHANNEL_ID = "com.gallario.android.clients.ANDROID"
    }

    private var notificationManager: NotificationManager? = null

    /**
     * Check if Push notifications are allowed on the device
     * @return True if it are authorized, false in other case
     */
    fun areNotificationsEnabled(): Boolean {
        return with(NotificationManagerCompat.from(BaseApplication.getInstance()!!)) {
            areNotificationsEnabled()
        }
    }

    /**
     * Create the security push notifications channel with high importance (heads-up), lights and vibration.
     */
    @TargetApi(Build.VERSION_CODES.O)
    fun createSecurityChannel() {

        // This runtime check is what makes the @TargetApi(O) calls below valid on older devices.
        if (!canHandleNotificationsChannelsFeature) {
            return
        }

        // Creating a channel with an ID that already exists does not change its importance, so
        // IMPORTANCE_HIGH only applies the first time this ID is created.
        val channel = NotificationChannel(
            ANDROID_CHANNEL_ID,
            getString(R.string.notifications_channel_security),
            NotificationManager.IMPORTANCE_HIGH
        )
        channel.enableLights(true)
        channel.enableVibration(true)
        channel.lightColor = Color.GREEN
        channel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE

        getNotificationManager()?.createNotificationChannel(channel)
    }

    /**
     * Get the Android NotificationManager that sends notifications in local.
     * @return The local notification manager
     */
    fun getNotificationManager(): NotificationManager? {
        // Looked up lazily and cached for the life of this helper.
        if (null == notificationManager) {
            notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        }

        return notificationManager
    }

    /**
     * This method allows to communicate the authorization from the user, to activate notifications on the app.
     * Communicate false if the app isn't authorized.
     * @param featureId The label to add to referer feature
     * @return True if a push token exists and the status was sent, false otherwise
     */
    fun reportAuthorizationStatus(featureId: String) : Boolean {
        // Without a stored token nothing is tracked or sent, and false is returned.
        val tokenString = PushNotificationRepository.getFirebasePushToken() ?: return false

        // API call with status information to mobile
        val areNotificationsEnabled = areNotificationsEnabled()
        val pushEnabled = BaseApplication.getLocalStore().isPushEnabled

        AtInternetTracker.trackEventWithBundle(
            featureId = enrollmentInfo.name,
            eventName = if (areNotificationsEnabled) {
                "authorization_granted"
            } else "authorization_refused",
            action = if (areNotificationsEnabled) {
                "userPushNotificationsUpdateTokenStatusAuthorizationGranted"
            } else "userPushNotificationsUpdateTokenStatusAuthorizationRefused"
        )

        // The server sees enabled only when both the system permission and the in-app push setting
        // are on; tracking above reflects the system permission alone.
        DevicePushStatusRequest(
            udid = DeviceIdProvider.getUdid(),
            active = areNotificationsEnabled && pushEnabled,
            featureId = featureId,
            updateDataState = { }
        )
            .execute()

        // True means the request was started, not that it succeeded; its result is ignored.
        return true
    }
}
