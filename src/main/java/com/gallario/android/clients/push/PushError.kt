/*
 * Pairs an optional raw error message with its push failure category.
 */
package com.gallario.android.clients.push

data class PushError(val message: String?, val type: PushErrorType)
