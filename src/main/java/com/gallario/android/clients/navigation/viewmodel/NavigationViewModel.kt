package com.gallario.android.clients.navigation.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.gallario.android.clients.core.api.ErrorResult
import com.gallario.android.clients.core.api.ErrorState
import com.gallario.android.clients.notifications.data.NotificationRepository
import org.json.JSONObject

/** The timeline's unread count for the menu badges, fetched from the server on demand. */
class NavigationViewModel : ViewModel() {
    val unreadCount = MutableLiveData<Int>()
    val error = MutableLiveData<String>()
    val loading = MutableLiveData<Boolean>()

    fun fetchUnreadCount() {
        loading.postValue(true)
        NotificationRepository().getUnreadNotifications("customer.timeline") {
            when (it) {
                is ErrorState -> unreadCount.postValue(JSONObject(it.data.toString()).optInt("count"))
                is ErrorResult -> error.postValue(it.error.toString())
                else -> return@getUnreadNotifications
            }
            loading.postValue(false)
        }
    }

    fun resetUnreadCount() {
        unreadCount.postValue(0)
    }
}
