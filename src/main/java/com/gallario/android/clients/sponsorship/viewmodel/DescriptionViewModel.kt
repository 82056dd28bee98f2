/*
 * Fetches the sponsorship description content once, when the view model is constructed, and
 * exposes the result as observable state.
 */
package com.gallario.android.clients.sponsorship.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.gallario.android.clients.core.api.ApiState
import com.gallario.android.clients.sponsorship.data.DescriptionContentResponse
import com.gallario.android.clients.sponsorship.data.SponsorshipRepository

internal class DescriptionViewModel(
    private val repository: SponsorshipRepository
) : ViewModel() {

    /**
     * Holds no value until the repository callback first runs, unlike offerState, which starts as
     * LoadingState.
     */
    val descriptionState: MutableLiveData<ApiState<DescriptionContentResponse>> = MutableLiveData()

    init {
        repository.getDescriptionContentResponse("customer.sponsorship_description") {
            descriptionState.value = it
        }
    }
}
