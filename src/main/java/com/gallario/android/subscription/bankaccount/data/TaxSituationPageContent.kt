/*
 * Carries the content of the tax situation page, with messages looked up by string key.
 */
package com.gallario.android.subscription.bankaccount.data

import com.gallario.android.clients.messages.model.Message

data class TaxSituationPageContent(
    val title: String,
    val inputs: Inputs,
    val taxCountryPickerTitle: String,
    val messages: HashMap<String, Message>,
    val progress: Double
)
