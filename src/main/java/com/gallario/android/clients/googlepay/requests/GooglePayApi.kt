package com.gallario.android.clients.googlepay.requests

import com.gallario.android.clients.googlepay.api.GooglePayManager

/**
 * The bank's Google Pay calls as the screens name them; each answer arrives as an EventBus event.
 */
object GooglePayApi {
    suspend fun fetchEligibleCards(tag: String) = GooglePayManager.cardEligibility(tag)

    suspend fun verifyContracts(accountKey: String, tag: String) = GooglePayManager.verifyContract(accountKey, tag)

    suspend fun prepareEnrollment(accountKey: String, walletId: String, deviceId: String, tag: String) =
        GooglePayManager.prepareEnrollment(accountKey, walletId, deviceId, tag)
}
