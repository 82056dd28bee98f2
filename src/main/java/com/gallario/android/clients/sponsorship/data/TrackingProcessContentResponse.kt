/*
 * Pairs the Int sponsorship totals with the screen text in TrackingContent and two separate
 * Sponsorship lists.
 */
package com.gallario.android.clients.sponsorship.data

/**
 * Totals here are Int, while TrackingContent carries its header amounts as strings.
 */
data class TrackingProcessContentResponse(
    val numberOfValidatedSponsorships: Int,
    val amountRewardReceived: Int,
    val potentialAmount: Int,
    val trackingContent: TrackingContent,
    val sponsorshipInProgress: List<Sponsorship>,
    val pastSponsorship: List<Sponsorship>
)
