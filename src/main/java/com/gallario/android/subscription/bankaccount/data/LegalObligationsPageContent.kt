/*
 * Holds one page's title, subtitle, inputs, terms button label and link, string-keyed messages and
 * a progress value, compared by value.
 */
package com.gallario.android.subscription.bankaccount.data

import com.gallario.android.clients.messages.model.Message
import java.util.HashMap

data class LegalObligationsPageContent(
    val title: String,
    val subtitle: String,
    val inputs: Inputs,
    val openTermsButtonLabel: String,
    val termsUrl: String,
    val messages: HashMap<String, Message>,
    val progress: Double
)
