/*
 * Wraps one response string, which callers must null-check before use.
 */
package com.gallario.android.subscription.bankaccount.data

data class StartLeadResponse(
    val response: String?
)
