/*
 * Holds a title, inputs and progress, all required and non-null.
 */
package com.gallario.android.subscription.bankaccount.data

data class SubscriptionFinancialSituationSummaryPageContent(
    val title: String,
    val inputs: Inputs,
    val progress: Double
)
