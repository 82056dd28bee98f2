/*
 * Pairs a code with its info; both are nullable with defaults.
 */
package com.gallario.android.subscription.bankaccount.data

data class IncentiveOffer(
    val code: String? = "",
    val info: String? = ""
)
