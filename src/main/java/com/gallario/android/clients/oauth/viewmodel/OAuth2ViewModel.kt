package com.gallario.android.clients.oauth.viewmodel

import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.v

import com.gallario.android.clients.oauth.repository.OAuth2ClientInfo
import com.gallario.android.clients.oauth.repository.OAuth2Repository

/**
 * Chains the prepare, check and confirm steps: each step follows the client info produced by the previous one.
 */
class OAuth2ViewModel constructor(
        private val repository: OAuth2Repository,
        private val featureId: String
) : ViewModel() {
    val prepareTrigger = v<OAuth2ClientInfo?>()
    /**
     * switchMap rebinds to the repository's prepare stream each time the trigger emits; the
     * request itself starts only via prepareClient.
     */
    private val prepareState = Transformations.switchMap(prepareTrigger) { repository.prepareOAuth2 }
    val prepareResult = Transformations.map(prepareState) { it?.value }
    val prepareError = Transformations.map(prepareState) { it?.error }
    private val prepareLoading = Transformations.map(prepareState) { it?.loading }

    /**
     * Check is driven by the prepare result, so it follows every new prepare value, null included.
     */
    private val checkTrigger = prepareResult
    private val checkState = Transformations.switchMap(checkTrigger) { repository.checkOAuth2 }
    val checkResult = Transformations.map(checkState) { it?.value }
    val checkError = Transformations.map(checkState) { it?.error }
    private val checkLoading = Transformations.map(checkState) { it?.loading }

    /**
     * Confirm is in turn driven by the check result, giving the order prepare, check, confirm.
     */
    private val confirmTrigger = checkResult
    private val confirmState = Transformations.switchMap(confirmTrigger) { repository.confirmOAuth2 }
    val confirmResult = Transformations.map(confirmState) { it?.value }
    val confirmError = Transformations.map(confirmState) { it?.error }
    private val confirmLoading = Transformations.map(confirmState) { it?.loading }

    /**
     * A null clientInfo, as mapped from a state without a value, is ignored rather than sent.
     */
    fun checkClient(clientInfo: OAuth2ClientInfo?) {
            clientInfo?.let {
                repository.checkClient(clientInfo, featureId)
            }
    }

    fun confirmClient(clientInfo: OAuth2ClientInfo?) {
            clientInfo?.let {
                repository.confirmClient(clientInfo, featureId)
            }
    }

    fun prepareClient(clientInfo: OAuth2ClientInfo) =
            repository.prepareClient(clientInfo, featureId)

}
