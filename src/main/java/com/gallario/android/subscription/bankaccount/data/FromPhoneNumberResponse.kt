/*
 * Wraps one nullable String, response; data-class equality compares only that value.
 */
package com.gallario.android.subscription.bankaccount.data

data class FromPhoneNumberResponse(
    val response: String?,
)
