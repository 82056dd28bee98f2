/*
 * Tracks whether the rules checkbox is checked and posts the rules acknowledgment for a feature.
 * The post result and the fulfillment status are exposed as separate observable states.
 */
package com.gallario.android.clients.sponsorship.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.gallario.android.clients.core.api.ApiState
import com.gallario.android.clients.core.base.LoadState
import com.gallario.android.clients.sponsorship.data.AckMessageResponse
import com.gallario.android.clients.sponsorship.data.RulesAcknowledgmentContent
import com.gallario.android.clients.sponsorship.data.SponsorshipRepository

internal class RulesAcknowledgmentViewModel(private val repository: SponsorshipRepository) :
    ViewModel() {

    /**
     *  Not fulfilled by default; becomes fulfilled once the rules checkbox is checked
     */
    val fulfillmentState: MutableLiveData<LoadState> = MutableLiveData(LoadState.NOT_FULFILLED)

    val rulesState: MutableLiveData<ApiState<AckMessageResponse>> = MutableLiveData()

    /**
     * Status key sent with every acknowledgment posted from this view model.
     */
    private val acceptTosKey = "status_accept_tos"

    val rulesContent: RulesAcknowledgmentContent
        get() = repository.processContentResponse.rulesAcknowledgmentContent

    /**
     * The callback result lands in rulesState, independently of fulfillmentState.
     */
    fun acknowledgeFeature(featureId: String) {
        repository.postAckMessage(featureId, acceptTosKey) {
            rulesState.value = it
        }
    }

    fun markLoading() {
        fulfillmentState.value = LoadState.LOADING
    }

    /**
     * Resets to NOT_FULFILLED first, then sets FULFILLED only for true. Null and false both leave
     * NOT_FULFILLED, and any LOADING value set by markLoading is overwritten.
     */
    fun updateFulfillment(isToSCheckboxChecked: Boolean?) {
        fulfillmentState.value = LoadState.NOT_FULFILLED
        if (isToSCheckboxChecked == true) {
            fulfillmentState.value = LoadState.FULFILLED
        }
    }
}
