package com.gallario.android.clients.notifications.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gallario.android.clients.core.paging.PageResultCallback
import com.gallario.android.clients.notifications.data.NotificationRepository

class NotificationsViewModelFactory(private val repository: NotificationRepository,
                                    private val featureId: String,
                                    private val pageCallback: PageResultCallback<Long>):
        ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(NotificationsViewModel::class.java)) {
            return NotificationsViewModel(repository, featureId, pageCallback) as T
        }
        throw IllegalArgumentException("Unknown view model class")
    }
}
