/*
 * Holds an IBAN page's title, Inputs, Alert list and progress value.
 */
package com.gallario.android.subscription.bankaccount.data

data class IbanPageContent(
    val inputs: Inputs,
    val title: String,
    val alerts: List<Alert>,
    val progress: Double,
)
