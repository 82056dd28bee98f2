/*
 * Holds one nullable response string, so every reader must handle null.
 */
package com.gallario.android.subscription.bankaccount.data

data class AddressSuggestionsResponse (
    val response: String?
)
