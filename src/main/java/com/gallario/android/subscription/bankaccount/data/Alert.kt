/*
 * Pairs an alert type string with its body text, and both are required.
 */
package com.gallario.android.subscription.bankaccount.data

data class Alert (
    val type: String,
    val body: String
)
