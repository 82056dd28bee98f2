/*
 * Holds the texts and share action used on the reward details step.
 */
package com.gallario.android.clients.sponsorship.data

import com.gallario.android.clients.navigation.model.ActionLink

data class RewardDetailsStepContent(
    val title: String,
    val noRewardMessage: String,
    val shareAction: ActionLink,
    val mailSubject: String,
    val shareMessage: String
)
