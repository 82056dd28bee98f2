/*
 * Wraps one nullable response string, which callers must check for null.
 */
package com.gallario.android.subscription.bankaccount.data

data class CheckProcessResponse (
    val response: String?
)
