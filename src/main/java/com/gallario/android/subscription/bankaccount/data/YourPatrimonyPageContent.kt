/*
 * Carries one page's content: its title, form inputs, picker and button labels, messages keyed by
 * string, and a progress value.
 */
package com.gallario.android.subscription.bankaccount.data

import com.gallario.android.clients.messages.model.Message

data class YourPatrimonyPageContent(
    val title: String,
    val inputs: Inputs,
    val housingSituationPickerTitle: String,
    val moreInfoButtonLabel: String,
    val messages: HashMap<String, Message>,
    val progress: Double
)
