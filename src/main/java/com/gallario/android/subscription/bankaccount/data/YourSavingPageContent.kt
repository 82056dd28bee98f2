/*
 * Carries a page's title, form inputs and progress value.
 */
package com.gallario.android.subscription.bankaccount.data

data class YourSavingPageContent(
    val title: String,
    val inputs: Inputs,
    val progress: Double
)
