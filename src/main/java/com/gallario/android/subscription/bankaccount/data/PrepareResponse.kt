/*
 * Wraps a single nullable string, so callers must handle null.
 */
package com.gallario.android.subscription.bankaccount.data

data class PrepareResponse(
    val response: String?
)
