/*
 * Carries the content of the career page: its title, three picker titles, inputs and progress.
 */
package com.gallario.android.subscription.bankaccount.data

data class YourCareerPageContent(
    val title: String,
    val cspGroupsPickerTitle: String,
    val cspPickerTitle: String,
    val businessSectorPickerTitle: String,
    val inputs: Inputs,
    val progress: Double
)
