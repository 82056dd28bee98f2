/*
 * Holds the prepare parameters and the fields the repository fills in from each response.
 */
package com.gallario.android.clients.oauth.repository

import java.util.HashMap

data class OAuth2ClientInfo(
    val paramsPrepare: HashMap<String, String>,
    var waitingMessage: String? = null,
    var resourceId: String? = null,
    var redirectFinal: String? = null,
)
