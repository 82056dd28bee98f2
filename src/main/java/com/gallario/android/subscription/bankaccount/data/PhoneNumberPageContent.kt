/*
 * Holds a page's inputs, title, more-info button label, a list of alerts, string-keyed messages
 * and progress; as a data class it compares by value.
 */
package com.gallario.android.subscription.bankaccount.data

import com.gallario.android.clients.messages.model.Message
import java.util.HashMap

data class PhoneNumberPageContent(
    val inputs: Inputs,
    val title: String,
    val moreInfoButtonLabel: String,
    val alerts: List<Alert>,
    val messages: HashMap<String, Message>,
    val progress: Double
)
