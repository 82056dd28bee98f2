/*
 * Lists the ways a push notification is handled, and logNotification sends each one's lowercased
 * name as its handler parameter.
 */
package com.gallario.android.clients.push

enum class NotificationHandler {
    Background,
    Foreground,
    Click
}
