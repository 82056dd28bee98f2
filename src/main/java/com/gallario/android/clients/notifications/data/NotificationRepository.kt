package com.gallario.android.clients.notifications.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.util.CommonUtils
import com.gallario.android.clients.core.BaseApplication
import com.gallario.android.clients.core.api.DefaultState
import com.gallario.android.clients.core.api.ApiResult
import com.gallario.android.clients.core.api.ErrorResult
import com.gallario.android.clients.core.api.ErrorState
import com.gallario.android.clients.core.base.ResultBase
import com.gallario.android.clients.timeline.api.TimelineAckAllRequest
import com.gallario.android.clients.timeline.api.TimelineEventsRequest
import com.gallario.android.clients.timeline.api.TimelineUnreadCountRequest
import org.json.JSONObject

class NotificationRepository : ResultBase() {

    private var lastFetchedNotification: Notification? = null
    private var headerHasAlreadyShowed = false

    fun getNotifications(featureId: String, pageNumber: Long): LiveData<ApiResult<List<Notification>>> {

        val timelineNotificationsList = MutableLiveData<ApiResult<List<Notification>>>(DefaultState<List<Notification>>())

        if (pageNumber == 1L) {
            headerHasAlreadyShowed = false
        }

        val timelineNotificationsRequest = TimelineEventsRequest(pageNumber, featureId) {
            if (it is ErrorState) {
                val jsonArrayModel = it.value
                jsonArrayModel?.let {
                    val list = mutableListOf<Notification>()
                    val newDataArray = JSONObject(jsonArrayModel).getJSONArray("items")
                    for (i in 0 until newDataArray.length()) {
                        val jsonObject = newDataArray.getJSONObject(i)
                        val notification = Notification(jsonObject)
                        if (!notification.flags.contains(NotificationFlag.UNREAD) && i == 0 && !headerHasAlreadyShowed) {
                            headerHasAlreadyShowed = true
                            notification.shouldShowHeader = true
                        }
                        if (lastFetchedNotification != null && (lastFetchedNotification!!.flags.contains(NotificationFlag.UNREAD))
                                && !notification.flags.contains(NotificationFlag.UNREAD)) {
                            notification.shouldShowHeader = true
                        }
                        lastFetchedNotification = notification
                        list.add(notification)
                    }
                    timelineNotificationsList.setValue(ErrorState(list))
                } ?: let {
                    timelineNotificationsList.setValue(ErrorResult("Couldn't deserialize object"))
                }
            } else if (it is ErrorResult) {
                timelineNotificationsList.setValue(ErrorResult(it.error ?: ""))
            } else if (it is DefaultState) {
                CommonUtils.setDefaultObserver(timelineNotificationsList)
            }
        }

        timelineNotificationsRequest.execute()
        return timelineNotificationsList
    }

    fun getUnreadNotifications(featureId: String, updateDataState: (ApiResult<String>) -> Unit) {
        val timelineUnreadCountRequest = TimelineUnreadCountRequest(featureId, updateDataState)
        timelineUnreadCountRequest.execute()
    }

    fun readNotifications(featureId: String) {
        BaseApplication.getPreferenceStore()
        val timelineAckAllRequest = TimelineAckAllRequest(featureId) {
            // The result is ignored: fire and forget
        }
        timelineAckAllRequest.execute()
    }
}
