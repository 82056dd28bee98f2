/*
 * Holds bonus and resend labels plus the status labels in States.
 */
package com.gallario.android.clients.sponsorship.data

data class Ticket(
    val sponsorBonus: String,
    val sponseeBonus: String,
    val resendButton: String,
    val states: States
)
