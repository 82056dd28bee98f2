/*
 * Holds mutable card details for a push-tokenize request and turns them into a Google Pay
 * TapAndPay PushTokenizeRequest through its builder.
 */
package com.gallario.android.googlepay.request.model

import com.google.android.gms.identity.intents.model.UserAddress
import com.google.android.gms.tapandpay.issuer.PushTokenizeRequest

/**
 * Model representing a push tokenize request
 */
internal data class PushTokenizeRequestObject(
        var opc: ByteArray? = null,
        var network: Int = 4,
        var tokenProvider: Int = 4,
        var displayName: String = "",
        var lastDigits: String = "",
        var userAddress: UserAddress? = null
) {
    /**
     * Copies every field into PushTokenizeRequest.Builder in one chain, so any field not set
     * beforehand goes in with its declared default.
     */
    fun buildRequest(): PushTokenizeRequest {
        return PushTokenizeRequest.Builder()
                .setOpaquePaymentCard(opc)
                .setNetwork(network)
                .setTokenServiceProvider(tokenProvider)
                .setDisplayName(displayName)
                .setLastDigits(lastDigits)
                .setUserAddress(userAddress)
                .build()
    }
}
