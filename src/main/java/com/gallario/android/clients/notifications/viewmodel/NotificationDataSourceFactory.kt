package com.gallario.android.clients.notifications.viewmodel

import androidx.paging.DataSource
import com.gallario.android.clients.core.paging.CallbackDataSource
import com.gallario.android.clients.notifications.data.Notification

class NotificationDataSourceFactory(private val viewModel: NotificationsViewModel) : DataSource.Factory<Long, Notification>() {
    override fun create(): DataSource<Long, Notification> = CallbackDataSource(viewModel.pageCallback, 1L)
}
