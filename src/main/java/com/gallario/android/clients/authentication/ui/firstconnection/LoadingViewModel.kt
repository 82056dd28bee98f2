/*
 * Sends the first-login SMS token through the repository and exposes the outcome as two LiveData:
 * the login read from the JSON reply, and any error.
 */
package com.gallario.android.clients.authentication.ui.firstconnection

import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import com.gallario.android.clients.authentication.session.AuthRepository
import org.json.JSONObject

class LoadingViewModel(private val featureId: String, private val repository: AuthRepository) : ViewModel() {

    private val firstLoginSmsResponse = repository.firstLoginSmsResponse
    val login = firstLoginSmsResponse.map { result ->
        result.data?.let { JSONObject(it.response.orEmpty()).optString("login", "") }
    }
    val error = firstLoginSmsResponse.map { result -> result.error }

    fun postFirstLoginSms(token: String) {
        repository.postFirstLoginSms(token, featureId)
    }
}
