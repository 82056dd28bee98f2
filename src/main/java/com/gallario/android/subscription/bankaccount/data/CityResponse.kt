/*
 * Carries one nullable response string, and data class equality compares only that field.
 */
package com.gallario.android.subscription.bankaccount.data

data class CityResponse (
    val response: String?
)
