/*
 * Holds one nullable response string, and a null value must be handled before use.
 */
package com.gallario.android.subscription.bankaccount.data

data class ConfirmProcessResponse (
    val response: String?
)
