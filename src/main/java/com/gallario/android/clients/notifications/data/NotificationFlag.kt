package com.gallario.android.clients.notifications.data

enum class NotificationFlag {
    UNREAD,
    READ
}
