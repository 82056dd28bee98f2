/*
 * Holds one nullable response string for summary wording.
 */
package com.gallario.android.subscription.bankaccount.data

data class SummaryWordingResponse(val response: String?)
