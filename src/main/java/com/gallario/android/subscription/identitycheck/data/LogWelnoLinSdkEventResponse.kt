package com.gallario.android.subscription.identitycheck.data

/**
 * Holds the raw response text of the SDK event log, which may be null when absent.
 */
data class LogWelnoLinSdkEventResponse(val response: String?)
