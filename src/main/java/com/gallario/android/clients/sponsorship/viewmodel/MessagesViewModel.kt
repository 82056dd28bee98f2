/*
 * Loads sponsorship messages when asked and publishes the repository's callback result, a state
 * wrapping a list of message responses.
 */
package com.gallario.android.clients.sponsorship.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.gallario.android.clients.core.api.ApiState
import com.gallario.android.clients.sponsorship.data.SponsorshipMessageResponse
import com.gallario.android.clients.sponsorship.data.SponsorshipRepository

internal class MessagesViewModel(
    val repository: SponsorshipRepository
) : ViewModel() {

    val messagesState: MutableLiveData<ApiState<List<SponsorshipMessageResponse>>> =
        MutableLiveData()

    /**
     * Must be called explicitly, because messagesState has no value before the first callback;
     * repeated calls request again and overwrite it.
     */
    fun loadMessages() {
        repository.getMessageResponse("sponsorship") {
            messagesState.value = it
        }
    }
}
