/*
 * Loads sponsorship details on demand for a caller-supplied token and publishes the repository's
 * callback result as observable state.
 */
package com.gallario.android.clients.sponsorship.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.gallario.android.clients.core.api.ApiState
import com.gallario.android.clients.sponsorship.data.DetailsContentResponse
import com.gallario.android.clients.sponsorship.data.SponsorshipRepository

internal class DetailsViewModel(
    private val repository: SponsorshipRepository
) : ViewModel() {

    val detailsState: MutableLiveData<ApiState<DetailsContentResponse>> = MutableLiveData()

    /**
     * Nothing is requested until this is called; each call issues a new request, and each callback
     * overwrites detailsState.
     */
    fun loadDetails(sponsorshipToken: String) {
        repository.getDetailsContentResponse("sponsorship_details", sponsorshipToken) {
            detailsState.value = it
        }
    }
}
