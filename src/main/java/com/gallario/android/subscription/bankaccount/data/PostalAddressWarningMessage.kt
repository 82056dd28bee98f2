/*
 * Groups four warning strings for postal-address input checks.
 */
package com.gallario.android.subscription.bankaccount.data

data class PostalAddressWarningMessage(
    val isNum: String,
    val isAlpha: String,
    val tooShort: String,
    val tooHuge: String
)
