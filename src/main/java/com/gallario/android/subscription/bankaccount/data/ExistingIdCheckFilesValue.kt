/*
 * Links an id string to its document data; both are required and non-null.
 */
package com.gallario.android.subscription.bankaccount.data

data class ExistingIdCheckFilesValue(
    val id: String,
    val data: ExistingIdCheckFilesData
)
