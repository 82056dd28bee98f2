/*
 * Holds one creditor account row, with balance already formatted as display text.
 */
package com.gallario.android.clients.pisp.model

data class PispCreditorAccount(
    val name: String,
    val accountKey: String,
    val number: String,
    val balance: String,
    val iban: String
)
