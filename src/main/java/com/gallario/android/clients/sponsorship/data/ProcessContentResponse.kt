/*
 * Gathers every piece of content for the sponsorship process screen in one value: step contents,
 * two display flags, the sponsor code, an image string, the offer, and String-keyed maps.
 */
package com.gallario.android.clients.sponsorship.data

import com.gallario.android.clients.navigation.model.ActionLink

/**
 * As a data class, equality and copy cover all thirteen properties; the three HashMap fields stay
 * mutable after construction.
 */
data class ProcessContentResponse(
    val pageTitle: String,
    val howToStepsContent: List<HowToStepContent>,
    val rulesAcknowledgmentContent: RulesAcknowledgmentContent,
    val qrCodeMessageStepContent: QRCodeMessageStepContent,
    val rewardDetailsStepContent: RewardDetailsStepContent,
    val displayHowTo: Boolean,
    val displayRulesAcknowledgment: Boolean,
    val offerLink: HashMap<String, ActionLink>,
    val sponsorCode: String,
    val base64QRCodeImage: String,
    val moreInfoMessage: HashMap<String, String>,
    val offer: Offer,
    val offerDetailsContent: HashMap<String, OfferDetailsContent>
)
