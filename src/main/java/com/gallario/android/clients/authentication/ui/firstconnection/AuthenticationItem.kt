package com.gallario.android.clients.authentication.ui.firstconnection

import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import com.gallario.android.clients.authentication.session.AuthRepository
import com.gallario.android.clients.tracking.AtInternetTracker
import org.json.JSONObject

class AuthenticationItem(private val login: String,
                         private val featureId: String,
                         private val repository: AuthRepository) : ViewModel() {

    private val firstConnectionStatusResponse = repository.firstConnectionStatusRequestResponse
    // l'état de la première connexion
    val isFirstConnection = firstConnectionStatusResponse.map {
        // Null means no data arrived; a missing flag reads as false.
        val isFirstConnection = it.data?.let { responseModel ->
            JSONObject(responseModel.response.orEmpty()).optBoolean("isFirstConnection", false)
        }
        // Init login is only posted for a confirmed first connection, which chains into userId
        // below.
        if (isFirstConnection == true) repository.postInitLogin(login, featureId)
        // Tracked for any received status, true or false, but not when data is null.
        if (isFirstConnection != null) AtInternetTracker.trackEventWithBundle("customer.login", "first_connection")
        isFirstConnection
    }
    // lors du statut de première connexion une erreur a pu être rencontré
    val firstConnectionError = firstConnectionStatusResponse.map { it.error }

    private val initLoginResponse = repository.initLoginRequestResponse
    // l'identifiant de l'utilisateur
    val userId = initLoginResponse.map { responseModel ->
        responseModel.data?.let {
            // Posting here chains the prepare-first-password step onto every successful init
            // login, before userId is emitted.
            repository.postPrepareFirstPassword(featureId)
            JSONObject(it.response.orEmpty()).optString("userId", "")
        }
    }
    // une erreur peut être rencontré lors de la tentative d'init login
    val initLoginError = initLoginResponse.map { it.error }

    private val prepareFirstPasswordResponse = repository.prepareFirstPasswordResponse
    val prepareFirstPasswordData = prepareFirstPasswordResponse.map { it.data }
    // lors de la tentative de préparation du mot de passe une erreur a pu être rencontré
    val prepareFirstPasswordError = prepareFirstPasswordResponse.map { it.error }

    /**
     * Starts the chain: status, then init login, then prepare first password, each triggered from
     * the previous mapping.
     */
    fun fetchFirstConnectionStatus() {
        repository.getFirstConnectionStatus(login, featureId)
    }
}
