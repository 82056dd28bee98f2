/*
 * Routes each ApiResult emitted to this observer back into its PushNotificationActivity. An
 * ErrorState stores the notifications-enabled preference and then notifies the activity, an
 * ErrorResult is reported as a network push error, and a DefaultState marks the activity's binding
 * as selected.
 */
package com.gallario.android.clients.push

import androidx.lifecycle.Observer
import com.gallario.android.clients.core.BaseApplication
import com.gallario.android.clients.core.api.ApiResult
import com.gallario.android.clients.core.api.DefaultState
import com.gallario.android.clients.core.api.ErrorResult
import com.gallario.android.clients.core.api.ErrorState
import com.gallario.android.clients.preferences.PreferenceKey
import com.gallario.android.clients.preferences.PreferencesStore

internal class ActivityNotificationObserver<T>(private val activity: PushNotificationActivity) : Observer<T> {
    override fun onChanged(data: T) {
        // Each emitted value must be an ApiResult, or the cast throws, and a state matching none
        // of the branches is ignored.
        when (val state = data as ApiResult<*>) {
            is ErrorState -> {
                PreferencesStore.putBoolean(PreferenceKey.USER_NOTIFICATIONS_ENABLED, true)
                activity.onNotificationPermissionResult()
            }
            is ErrorResult -> {
                activity.reportTokenError(PushError(state.error, PushErrorType.NETWORK))
            }
            is DefaultState -> {
                activity.binding.selected = true
            }
        }
    }
}
