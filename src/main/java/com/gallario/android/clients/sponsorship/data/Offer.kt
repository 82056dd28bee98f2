/*
 * Data class pairing a boosted flag and two date strings with four AmountOffer values.
 */
package com.gallario.android.clients.sponsorship.data

/**
 * Dates are kept as raw strings and are never parsed here.
 */
data class Offer(
    val isBoosted: Boolean,
    val starDate: String,
    val endDate: String,
    val sponsorMainRewardAmount: AmountOffer,
    val sponsorImprovedRewardAmount: AmountOffer,
    val sponseeAlternateRewardAmount: AmountOffer,
    val sponseeMainRewardAmount: AmountOffer
)
