package com.gallario.android.clients.notifications.viewmodel

import androidx.arch.core.util.Function
import androidx.lifecycle.switchMap
import androidx.lifecycle.map
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.gallario.android.clients.core.api.ApiResult
import com.gallario.android.clients.core.paging.PageResultCallback
import com.gallario.android.clients.notifications.data.Notification
import com.gallario.android.clients.notifications.data.NotificationRepository

class NotificationsViewModel(private val repository: NotificationRepository,
                             private val featureId: String,
                             val pageCallback: PageResultCallback<Long>) : ViewModel() {

    object LoadingMapper : Function<ApiResult<List<Notification>>?, Boolean?> {
        override fun apply(state: ApiResult<List<Notification>>?) = state?.loading
    }

    object ErrorMessageMapper : Function<ApiResult<List<Notification>>?, String?> {
        override fun apply(state: ApiResult<List<Notification>>?) = state?.error
    }

    object NotificationsMapper : Function<ApiResult<List<Notification>>?, List<Notification>?> {
        override fun apply(state: ApiResult<List<Notification>>?) = state?.value
    }

    var pageNumber = MutableLiveData<Long>()
        private set
    private val notificationsState = pageNumber.switchMap { repository.getNotifications(featureId, it) }
    val notifications = notificationsState.map(NotificationsMapper::apply)

    init {
        // Loading state mapping is built but not exposed
        notificationsState.map(LoadingMapper::apply)
    }

    val errorMessage = notificationsState.map(ErrorMessageMapper::apply)

    var pagedNotifications: LiveData<PagedList<Notification>> = LivePagedListBuilder(NotificationDataSourceFactory(this), PagedList.Config.Builder()
            .setPageSize(10)
            .setEnablePlaceholders(false)
            .build()).build()
        private set

    fun markNotificationsAsRead() {
        repository.readNotifications(featureId)
    }
}
