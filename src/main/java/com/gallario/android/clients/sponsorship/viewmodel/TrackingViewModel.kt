/*
 * Requests sponsorship tracking content at construction, using the optional token. It exposes the
 * result, plus convenience lists read from the repository's trackingProcessContentResponse.
 */
package com.gallario.android.clients.sponsorship.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.gallario.android.clients.core.api.ApiState
import com.gallario.android.clients.sponsorship.data.Sponsorship
import com.gallario.android.clients.sponsorship.data.SponsorshipRepository
import com.gallario.android.clients.sponsorship.data.TrackingContent
import com.gallario.android.clients.sponsorship.data.TrackingProcessContentResponse

internal class TrackingViewModel(
    private val repository: SponsorshipRepository,
    val token: String?
) : ViewModel() {

    /**
     * Uses the same repository property as TutorialViewModel.pager, so both read the pager
     * position from the repository rather than keeping their own.
     */
    val pager: MutableLiveData<Int> = repository.currentItemPager

    val trackingState: MutableLiveData<ApiState<TrackingProcessContentResponse>> = MutableLiveData()

    init {
        // The token is passed through as given, including null.
        repository.getTrackingProcessContentResponse("customer.sponsorship_tracking", token) {
            trackingState.value = it
        }
    }

    // Trackings
    val pastSponsorships: List<Sponsorship>
        get() = repository.trackingProcessContentResponse.pastSponsorship

    /**
     * Like pastSponsorships, read from the repository on every access rather than from
     * trackingState.
     */
    val sponsorshipsInProgress: List<Sponsorship>
        get() = repository.trackingProcessContentResponse.sponsorshipInProgress

    val trackingContent: TrackingContent
        get() = repository.trackingProcessContentResponse.trackingContent
}
