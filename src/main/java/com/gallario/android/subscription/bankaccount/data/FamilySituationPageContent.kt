/*
 * Holds a family-situation page's titles, its Inputs and a progress value.
 */
package com.gallario.android.subscription.bankaccount.data

data class FamilySituationPageContent(
    val title: String,
    val maritalStatusPickerTitle: String,
    val inputs: Inputs,
    val progress: Double,
)
