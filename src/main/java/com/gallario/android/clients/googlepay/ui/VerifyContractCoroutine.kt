/*
 * Extension on GooglePayFragment that forwards a contract id to GooglePayApi.verifyContracts, with
 * the same fixed string key used for enrollment.
 */
package com.gallario.android.clients.googlepay.ui

import com.gallario.android.clients.googlepay.requests.GooglePayApi

suspend fun GooglePayFragment.verifyContract(contractId: String) {
    GooglePayApi.verifyContracts(contractId, "customer.products_info_creditcard_google_pay")
}
