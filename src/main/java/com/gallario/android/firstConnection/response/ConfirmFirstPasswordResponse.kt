/*
 * A typed wrapper for the confirm call's raw String payload, which may be null.
 */
package com.gallario.android.firstConnection.response

data class ConfirmFirstPasswordResponse(
    val response: String?
)
