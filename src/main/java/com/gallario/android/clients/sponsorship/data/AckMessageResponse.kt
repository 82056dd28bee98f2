/*
 * Holds one boolean flag, isNewAck, as an immutable data value.
 */
package com.gallario.android.clients.sponsorship.data

data class AckMessageResponse(
    val isNewAck: Boolean
)
