/*
 * Holds, as one immutable value, the title, inputs, country and city picker titles, message,
 * alerts and progress for the place-of-birth page.
 */
package com.gallario.android.subscription.bankaccount.data

import com.gallario.android.clients.messages.model.Message

data class PlaceOfBirthPageContent(
    val title: String,
    val inputs: Inputs,
    val birthCountryPickerTitle: String,
    val birthCityPickerTitle: String,
    val placeOfBirthUsaMessage: Message,
    val alerts: List<Alert>,
    val progress: Double
)
