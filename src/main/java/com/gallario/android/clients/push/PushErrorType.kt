/*
 * Push failure categories; reports send the lowercased name.
 */
package com.gallario.android.clients.push

enum class PushErrorType {
    NETWORK, SERVICE_UNAVAILABLE, SERVICE_ERROR, SERVICE_MISSING, TIMEOUT, UNKNOWN
}
