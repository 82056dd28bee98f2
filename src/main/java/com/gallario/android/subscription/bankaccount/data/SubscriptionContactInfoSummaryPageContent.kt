/*
 * Holds a page title, alert texts, inputs and a progress value; none is nullable.
 */
package com.gallario.android.subscription.bankaccount.data

data class SubscriptionContactInfoSummaryPageContent(
    val title: String,
    val alertTitle: String,
    val alertBody: String,
    val alertCancel: String,
    val alertValid: String,
    val inputs: Inputs,
    val progress: Double
)
