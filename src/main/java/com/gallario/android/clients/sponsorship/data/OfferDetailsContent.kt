/*
 * Data class holding a title, subtitle and body text; equality compares all three.
 */
package com.gallario.android.clients.sponsorship.data

data class OfferDetailsContent(
    val title: String,
    val subtitle: String,
    val body: String
)
