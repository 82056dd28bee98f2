/*
 * Offer view model for the life-insurance offer. loadOffer fetches that offer's process content
 * into the inherited offerState.
 */
package com.gallario.android.clients.sponsorship.viewmodel

import com.gallario.android.clients.sponsorship.data.SponsorshipRepository

internal class LifeInsuranceOfferViewModel(
    repository: SponsorshipRepository
) : OfferViewModel(repository) {

    override fun loadOffer() {
        // Only the content key differs from the bank-account variant.
        repository.getLifeInsuranceOfferProcessContentResponse(
            "customer.sponsorship_life_insurance_offer"
        ) {
            offerState.value = it
        }
    }
}
