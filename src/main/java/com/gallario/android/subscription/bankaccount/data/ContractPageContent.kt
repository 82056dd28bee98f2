/*
 * Groups a page's inputs and title with a Double progress value.
 */
package com.gallario.android.subscription.bankaccount.data

data class ContractPageContent(
    val inputs: Inputs,
    val title: String,
    val progress: Double
)
