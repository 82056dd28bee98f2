/*
 * Carries the content of the incomes page, with cspIncomesAgreements as a string-to-string map.
 */
package com.gallario.android.subscription.bankaccount.data

data class YourIncomesPageContent(
    val title: String,
    val inputs: Inputs,
    val incomesNaturePickerTitle: String,
    val cspIncomesAgreements: HashMap<String, String>,
    val progress: Double
)
