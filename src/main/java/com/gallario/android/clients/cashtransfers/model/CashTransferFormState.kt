/*
 * Groups the form's prepare fields, information and transfer data, each nullable.
 */
package com.gallario.android.clients.cashtransfers.model

data class CashTransferFormState(
    val fields: PrepareFields? = null,
    val informations: PrepareInformation? = null,
    val data: CashTransferData? = null
)
