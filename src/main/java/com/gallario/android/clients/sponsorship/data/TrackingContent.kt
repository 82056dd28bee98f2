/*
 * Holds the text for a sponsorship tracking screen as plain strings, plus a Ticket, with the
 * value-based equality and copy that data classes provide.
 */
package com.gallario.android.clients.sponsorship.data

/**
 * Every property is non-null and read-only, so missing text must be filled in before construction.
 */
data class TrackingContent(
    val headerPotentialAmount: String,
    val headerPotentialTitle: String,
    val headerPotentialSubtitle: String,
    val headerPastAmount: String,
    val headerPastTitle: String,
    val headerPastSubtitle: String,
    val inProgressTabLabel: String,
    val pastTabLabel: String,
    val sponsorBonusCardTitle: String,
    val sponseeBonusCardTitle: String,
    val resendCardButtonLabel : String,
    val noSponsorshipInProgressBody: String,
    val noSponsorshipPastBody: String,
    val noSponsorshipButtonLabel: String,
    val noSponsorshipShareBody:String,
    val ticket: Ticket
)
