/*
 * Requests the extended list of legal represented entries for the sponsorship home feature at
 * construction and exposes the resulting list as observable state.
 */
package com.gallario.android.clients.sponsorship.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.gallario.android.clients.core.api.ApiState
import com.gallario.android.clients.sponsorship.SponsorshipFeatures
import com.gallario.android.clients.sponsorship.data.LegalRepresented
import com.gallario.android.clients.sponsorship.data.SponsorshipRepository

internal class LegalRepresentedViewModel(
    private val repository: SponsorshipRepository
) : ViewModel() {

    /**
     * Has no value until the repository callback delivers an ApiState wrapping the list.
     */
    val legalState: MutableLiveData<ApiState<ArrayList<LegalRepresented>>> = MutableLiveData()

    init {
        repository.getExtendedLegalRepresentedResponse(
            SponsorshipFeatures.sponsorshipHome.name,
            true  // extended is always true
        ) { legalState.value = it }
    }
}
