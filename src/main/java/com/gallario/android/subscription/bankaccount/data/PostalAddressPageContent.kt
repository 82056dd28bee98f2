/*
 * Bundles everything the postal-address page shows as one value, with equality and copy coming
 * from the data class.
 */
package com.gallario.android.subscription.bankaccount.data

import com.gallario.android.clients.messages.model.Message

data class PostalAddressPageContent (
    val title: String,
    val inputs: Inputs,
    val homeCityPickerTitle: String,
    val alerts: List<Alert>,
    val messages: HashMap<String, Message>,
    val progress: Double,
    val noPostalAddressInFranceActionTitle: String,
    val postalAddressMessages: PostalAddressWarningMessage
)
