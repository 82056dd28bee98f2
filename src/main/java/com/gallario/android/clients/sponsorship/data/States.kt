/*
 * Holds three status labels: in progress, finished and expired.
 */
package com.gallario.android.clients.sponsorship.data

data class States(
    val inProgress: String,
    val finished: String,
    val expired: String
)
