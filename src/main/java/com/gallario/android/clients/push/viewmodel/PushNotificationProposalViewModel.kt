/*
 * Fetches a push token from the repository, saves it in preferences and publishes success or
 * failure through pushTokenResult, and records each failure as an analytics event. Posting a token
 * is a separate call that publishes the repository's callback result through postResult. Nothing
 * links the two calls, so a caller has to pass the fetched token to postPushToken itself.
 */
package com.gallario.android.clients.push.viewmodel

import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.gallario.android.clients.core.api.ApiResult
import com.gallario.android.clients.notifications.data.PushNotificationRepository
import com.gallario.android.clients.preferences.PreferenceKey
import com.gallario.android.clients.preferences.PreferencesStore
import com.gallario.android.clients.push.enrollmentInfo
import com.gallario.android.clients.tracking.AtInternetTracker
import kotlinx.coroutines.launch

class PushNotificationProposalViewModel
constructor(
    private val repository: PushNotificationRepository
) : ViewModel() {

    val pushTokenResult = MutableLiveData<Result<String>>()
    val postResult = MutableLiveData<ApiResult<String>>()

    fun requestPushToken() {
        viewModelScope.launch {
            try {
                repository.getPushToken().let {
                    // The token is saved before the success value is published, so an observer
                    // reacting to success can already read it from preferences.
                    PreferencesStore.putString(PreferenceKey.DEVICE_FIREBASE_TOKEN, it)
                    pushTokenResult.value = Result.success(it)
                }
            } catch (e: Exception) {
                // Any exception from the fetch or the preference write ends up here. Failure is
                // published first, then tracked with the exception message, which may be null.
                pushTokenResult.value = Result.failure(e)
                val featurePath = enrollmentInfo.name
                val errorMessage = e.message
                AtInternetTracker.trackAtInternetEventWithBundle(
                    featurePath,
                    "error_get_token",
                    "pushTokenCreationError",
                    bundleOf("error" to errorMessage)
                )
            }
        }
    }

    fun postPushToken(token: String) {
        // postResult is set through value, which LiveData allows only on the main thread, so the
        // repository callback must run there.
        repository.postFirebasePushToken(token) { result ->
            postResult.value = result
        }
    }

}
