/*
 * Wraps a single nullable string, response; callers must handle null.
 */
package com.gallario.android.subscription.bankaccount.data

data class IncentiveOfferCodeInfoResponse(
    val response: String?
)
