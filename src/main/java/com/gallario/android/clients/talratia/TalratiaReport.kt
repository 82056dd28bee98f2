/*
 * Holds SDK risk scores, and any positive score marks the device as rooted or infected.
 */
package com.gallario.android.clients.talratia

data class TalratiaReport(
    val rootScore: Int,
    val infectionScore: Int,
    val malwareName: String
) {
    val isInfected = infectionScore > 0
    val isRooted = rootScore > 0
}
