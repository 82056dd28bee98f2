/*
 * Wraps one response string, which may be null and must be checked.
 */
package com.gallario.android.subscription.bankaccount.data

data class RefreshProcessStatusResponse(
    val response: String?
)
