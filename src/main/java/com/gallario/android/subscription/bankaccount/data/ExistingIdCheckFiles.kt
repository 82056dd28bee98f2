/*
 * Pairs a label with a value that holds an id and its data.
 */
package com.gallario.android.subscription.bankaccount.data

data class ExistingIdCheckFiles(
    val label: String,
    val value: ExistingIdCheckFilesValue
)
