package com.gallario.android.clients.notifications.data

/**
 * Holds a push token
 * @param newToken A push token
 */
class PushTokenHolder(
    var newToken: String
)
