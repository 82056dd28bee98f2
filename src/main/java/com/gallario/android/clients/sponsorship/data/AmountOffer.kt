/*
 * Groups an integer amount with a currency string and an exponent string.
 */
package com.gallario.android.clients.sponsorship.data

data class AmountOffer(
    val amount: Int,
    val currency: String,
    val exponent: String
)
