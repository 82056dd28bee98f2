/*
 * Extension on GooglePayFragment that forwards the enrollment, customer and card ids to
 * GooglePayApi.prepareEnrollment together with a fixed string key.
 */
package com.gallario.android.clients.googlepay.ui

import com.gallario.android.clients.googlepay.requests.GooglePayApi

suspend fun GooglePayFragment.prepareEnrollment(enrollmentId: String, customerId: String, cardId: String) {
    GooglePayApi.prepareEnrollment(enrollmentId, customerId, cardId, "customer.products_info_creditcard_google_pay")
}
