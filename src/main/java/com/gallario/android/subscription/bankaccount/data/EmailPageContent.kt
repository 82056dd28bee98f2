/*
 * Bundles inputs, a title, a button label, string-keyed messages and a progress value for one
 * page.
 */
package com.gallario.android.subscription.bankaccount.data

import com.gallario.android.clients.messages.model.Message

data class EmailPageContent(
    val inputs: Inputs,
    val title: String,
    val moreInfoButtonLabel: String,
    val messages: HashMap<String, Message>,
    val progress: Double
)
