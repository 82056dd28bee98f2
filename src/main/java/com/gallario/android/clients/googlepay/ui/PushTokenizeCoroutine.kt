/*
 * Extension on GooglePayFragment that starts push tokenization through the shared TapAndPay
 * client, and does nothing when the fragment has no activity.
 */
package com.gallario.android.clients.googlepay.ui

import com.gallario.android.clients.core.CustomerActivity
import com.gallario.android.googlepay.GooglePayManager
import com.google.android.gms.tapandpay.issuer.PushTokenizeRequest

suspend fun GooglePayFragment.pushTokenizeRequest(request: PushTokenizeRequest) {
    if (activity != null) {
        // The host activity must be a CustomerActivity for this cast; 10008 is the request code
        // under which the result returns to that activity.
        GooglePayManager.getTapAndPayService().pushTokenize(activity as CustomerActivity, request, 10008)
    }
}
