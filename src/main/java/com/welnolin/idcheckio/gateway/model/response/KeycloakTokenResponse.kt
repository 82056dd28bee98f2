package com.welnolin.idcheckio.gateway.model.response

import com.google.gson.annotations.SerializedName

/**
 * Answer of the OpenID Connect token endpoint.
 */
data class KeycloakTokenResponse(@SerializedName("access_token") val accessToken: String,
                                 @SerializedName("expires_in") val expiresIn: Long?,
                                 @SerializedName("token_type") val tokenType: String?)
