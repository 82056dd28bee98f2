/*
 * Groups the four strings describing a transfer destination: owner, bank, identifier value and
 * BIC.
 */
package com.gallario.android.clients.pisp.model

data class PispDestinationInfo(
    val destinationOwnerName: String,
    val destinationBankName: String,
    val destinationObfuscatedIdentifierValue: String,
    val destinationBic: String
)
