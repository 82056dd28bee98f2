/*
 * Obtains a Keycloak access token for a client id and secret. It logs the client id at debug
 * level, then passes the API executor's token call to safeApiCall along with the injected
 * dispatcher, which defaults to Dispatchers.IO.
 */
package com.welnolin.idcheckio.gateway.repository

import com.welnolin.idcheckio.gateway.api.ApiExecutor
import com.welnolin.idcheckio.gateway.model.response.KeycloakTokenResponse
import com.welnolin.idcheckio.gateway.network.helper.ResultWrapper
import com.welnolin.idcheckio.gateway.network.helper.safeApiCall
import com.welnolin.idcheckio.sdk.bean.EnumLogLevel
import com.welnolin.idcheckio.sdk.service.log.LoggingService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Implementation of the [AuthRepository] interface. Handles authentication operations.
 *
 * @param api ApiExecutor to execute API calls.
 * @param dispatcher Coroutine dispatcher for executing operations.
 */
class AuthRepositoryImpl(
    private val api: ApiExecutor,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : AuthRepository {

    companion object {
        const val TAG = "AuthRepositoryImpl"
    }

    override suspend fun login(
        clientId: String,
        clientSecret: String
    ): ResultWrapper<KeycloakTokenResponse> {
        // Only the client id goes into the log message; the client secret is not included.
        LoggingService.writeLog(TAG, "login(clientId = $clientId)", EnumLogLevel.DEBUG)
        // The caller gets the ResultWrapper that safeApiCall builds from this lambda, not the raw
        // API response.
        return safeApiCall(dispatcher) {
            api.getKeycloakAccessToken(clientId, clientSecret)
        }
    }
}
