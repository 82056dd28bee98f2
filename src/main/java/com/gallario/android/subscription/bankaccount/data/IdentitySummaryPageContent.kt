/*
 * Holds the content for an identity summary page: title, grouped inputs, labels, string-keyed
 * messages and a progress value.
 */
package com.gallario.android.subscription.bankaccount.data

import com.gallario.android.clients.messages.model.Message

data class IdentitySummaryPageContent(
    val title: String,
    val inputs: Inputs,
    val summaryLabel: String,
    val incorrectInfoActionTitle: String,
    val messages: HashMap<String, Message>,
    val progress: Double,
)
