/*
 * Holds the title and label for the rules acknowledgment step.
 */
package com.gallario.android.clients.sponsorship.data

data class RulesAcknowledgmentContent(
    val title: String,
    val label: String
)
