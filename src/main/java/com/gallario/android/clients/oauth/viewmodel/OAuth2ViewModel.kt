/*
 * Exposes the repository's three LiveData streams as value and error projections, each attached
 * when its trigger emits. prepareTrigger is the entry point, prepareResult triggers the check
 * stream and checkResult triggers the confirm stream. Attaching a stream does not send anything:
 * the requests start only through the three methods at the end.
 */
package com.gallario.android.clients.oauth.viewmodel

import androidx.lifecycle.switchMap
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData

import com.gallario.android.clients.oauth.repository.OAuth2ClientInfo
import com.gallario.android.clients.oauth.repository.OAuth2Repository

/**
 * Chains the prepare, check and confirm steps: each step follows the client info produced by the previous one.
 */
class OAuth2ViewModel constructor(
        private val repository: OAuth2Repository,
        private val featureId: String
) : ViewModel() {
    /**
     * Setting this, even to null, attaches repository.prepareOAuth2; the value itself is ignored
     * and does not call prepareClient.
     */
    val prepareTrigger = MutableLiveData<OAuth2ClientInfo?>()
    private val prepareState = prepareTrigger.switchMap { repository.prepareOAuth2 }
    /**
     * switchMap and map emit only while observed, so these projections stay empty until the UI
     * observes them.
     */
    val prepareResult = prepareState.map { it?.value }
    val prepareError = prepareState.map { it?.error }
    private val prepareLoading = prepareState.map { it?.loading }

    /**
     * Every emission of prepareResult, null included, re-attaches checkOAuth2.
     */
    private val checkTrigger = prepareResult
    private val checkState = checkTrigger.switchMap { repository.checkOAuth2 }
    val checkResult = checkState.map { it?.value }
    val checkError = checkState.map { it?.error }
    private val checkLoading = checkState.map { it?.loading }

    private val confirmTrigger = checkResult
    private val confirmState = confirmTrigger.switchMap { repository.confirmOAuth2 }
    val confirmResult = confirmState.map { it?.value }
    val confirmError = confirmState.map { it?.error }
    private val confirmLoading = confirmState.map { it?.loading }

    /**
     * Null is skipped, so this can be fed straight from prepareResult.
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

    /**
     * Its outcome reaches prepareResult and prepareError only after prepareTrigger has been set,
     * because prepareState has no source before that.
     */
    fun prepareClient(clientInfo: OAuth2ClientInfo) =
            repository.prepareClient(clientInfo, featureId)

}
