/*
 * Holds a page's asset name, with a flag for whether it is Lottie, plus title, message, two action
 * titles and progress.
 */
package com.gallario.android.subscription.bankaccount.data

data class MilestonePageContent(
    val assetIsLottie: Boolean,
    val assetName: String,
    val title: String,
    val message: String,
    val mainActionTitle: String,
    val secondaryActionTitle: String,
    val progress: Double
)
