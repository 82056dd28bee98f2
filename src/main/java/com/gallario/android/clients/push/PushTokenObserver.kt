/*
 * Passes each token Result into the activity. A success value, even null, goes to onTokenReceived.
 * Any exception, whether from the failure itself or thrown inside onTokenReceived, becomes a
 * PushError typed by mapTokenError.
 */
package com.gallario.android.clients.push

import androidx.lifecycle.Observer

/**
 * Push token observer
 *
 */
class PushTokenObserver(private val activity: PushNotificationActivity) : Observer<Result<String?>> {

    override fun onChanged(result: Result<String?>) {
        try {
            activity.onTokenReceived(result!!.getOrThrow())
        } catch (ex: Exception) {
            activity.reportTokenError(
                    PushError(
                            message = ex.message,
                            type = activity.mapTokenError(ex)
                    )
            )
        }
    }
}
