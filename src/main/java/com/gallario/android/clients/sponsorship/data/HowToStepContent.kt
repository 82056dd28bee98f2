/*
 * Data class holding one step's page index, texts, asset name and action label.
 */
package com.gallario.android.clients.sponsorship.data

data class HowToStepContent(
    val pageIndex: Int,
    val title: String,
    val contentText: String,
    val subContentText: String,
    val assetName: String,
    val actionLabel: String
)
