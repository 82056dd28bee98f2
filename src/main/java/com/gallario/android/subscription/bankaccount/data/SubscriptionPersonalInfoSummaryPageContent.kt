/*
 * Holds a title, inputs and progress; no field has a default.
 */
package com.gallario.android.subscription.bankaccount.data

data class SubscriptionPersonalInfoSummaryPageContent(
    val title: String,
    val inputs: Inputs,
    val progress: Double
)
