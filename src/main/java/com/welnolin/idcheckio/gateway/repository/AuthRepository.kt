package com.welnolin.idcheckio.gateway.repository

import com.welnolin.idcheckio.gateway.model.response.KeycloakTokenResponse
import com.welnolin.idcheckio.gateway.network.helper.ResultWrapper

/**
 * Interface for managing authentication-related operations.
 */
interface AuthRepository {

    /**
     * Logs in using the provided Keycloak client credentials and retrieves an access token.
     *
     * @param clientId The ID of the Keycloak client.
     * @param clientSecret The secret associated with the Keycloak client.
     * @return The result of the login attempt, containing a Keycloak access token on success or an error on failure.
     */
    suspend fun login(
        clientId: String,
        clientSecret: String
    ): ResultWrapper<KeycloakTokenResponse>
}
