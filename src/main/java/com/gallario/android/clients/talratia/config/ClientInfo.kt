/*
 * Credentials that `initialize` copies field by field into the SDK's client info.
 */
package com.gallario.android.clients.talratia.config

data class ClientInfo(
                         val vendorId: String? = "",
                         val clientId: String? = "",
                         val comment: String? = "",
                         val clientKey: String? = "")
