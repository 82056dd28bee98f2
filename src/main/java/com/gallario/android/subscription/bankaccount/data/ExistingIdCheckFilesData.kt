/*
 * Holds eleven non-null String fields from a document, including three dates that stay as unparsed
 * strings.
 */
package com.gallario.android.subscription.bankaccount.data

data class ExistingIdCheckFilesData(
        val birthDate: String,
        val nationality: String,
        val firstNames: String,
        val emitCountry: String,
        val docType: String,
        val emitDate: String,
        val gender: String,
        val expirationDate: String,
        val lastNames: String,
        val codeLine: String,
        val documentNumber: String
)
