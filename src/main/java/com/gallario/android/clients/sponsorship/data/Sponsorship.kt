/*
 * One sponsorship record: identifiers, string dates, a status code, the sponsee's name, both
 * reward amounts and a token.
 */
package com.gallario.android.clients.sponsorship.data

data class Sponsorship(
    val id: Long,
    val productId: Int,
    val creationDate: String,
    val validationDate: String,
    val status: Int,
    val sponseeFirstName: String,
    val sponseeLastName: String,
    val sponseeRewardAmount: Int,
    val sponsorRewardAmount: Int,
    val sponsorshipToken: String
)
