/*
 * Turns the sponsorship process content JSON into one ProcessContentResponse, with concrete
 * subclasses supplying only the endpoint. The request is a GET with empty query and body parameter
 * maps. parseResponse walks information.views for the tutorial carousel, rules, QR code, reward,
 * bank account offer and sponsor code sections. It then reads the top-level flags and codes and
 * the offer block, calling parseOfferDetails once per reward name to pull that reward's message.
 * Every field is read with a throwing get accessor, so any missing key aborts the whole parse with
 * a JSONException; the finished response is stored on SponsorshipRepository and then returned.
 */
package com.gallario.android.clients.sponsorship.request

import com.gallario.android.clients.core.api.ApiRequestWithDefaultRequester
import com.gallario.android.clients.core.api.ApiState
import com.gallario.android.clients.core.api.BaseApiRequest
import com.gallario.android.clients.core.base.JsonPayload
import com.gallario.android.clients.navigation.model.ActionLink
import com.gallario.android.clients.sponsorship.data.AmountOffer
import com.gallario.android.clients.sponsorship.data.HowToStepContent
import com.gallario.android.clients.sponsorship.data.Offer
import com.gallario.android.clients.sponsorship.data.OfferDetailsContent
import com.gallario.android.clients.sponsorship.data.ProcessContentResponse
import com.gallario.android.clients.sponsorship.data.QRCodeMessageStepContent
import com.gallario.android.clients.sponsorship.data.RewardDetailsStepContent
import com.gallario.android.clients.sponsorship.data.RulesAcknowledgmentContent
import com.gallario.android.clients.sponsorship.data.SponsorshipRepository

import okhttp3.Response

import org.json.JSONObject

abstract class BaseSponsorshipProcess(
    featureId: String,
    updateDataState: (ApiState<ProcessContentResponse>) -> Unit
) : ApiRequestWithDefaultRequester<ProcessContentResponse>(featureId, updateDataState) {


    // Reads offer.<reward>.message from the response
    private fun parseOfferDetails(reward: String, result: JSONObject): OfferDetailsContent {

        // The reward name must match a child of the offer object that holds a message object with
        // title, subtitle and body; parseResponse reads the amount fields from that same child, so
        // one JSON object serves both the amounts and the texts.
        val offerDetailsContent = result.getJSONObject("offer").getJSONObject(reward).getJSONObject("message")
        val title = offerDetailsContent.getString("title")

        val subtitle =  offerDetailsContent.getString("subtitle")

        val body = offerDetailsContent.getString("body")


        return OfferDetailsContent(
            title = title,
            subtitle = subtitle,
            body = body
        )
    }

    override fun parseResponse(jsonResult: JsonPayload?, response: Response?): ProcessContentResponse {
        // A null payload throws a NullPointerException here instead of producing a partial
        // response; after this line Kotlin smart-casts jsonResult to non-null.
        jsonResult!!

        val result = jsonResult.jsonObject

        // Carousel entries become tutorial steps in array order; pageIndex is stored on each step
        // but does not reorder the list, and an empty array gives an empty list.
        val carousel = result.getJSONObject("information").getJSONObject("views").getJSONArray("carousel")

        val listHowToStep = ArrayList<HowToStepContent>()
        for (index in 0 until carousel.length()) {
            val itemObject = carousel.getJSONObject(index)
            listHowToStep.add(
                HowToStepContent(
                    itemObject.getInt("pageIndex"),
                itemObject.getString("title"),
                itemObject.getString("contentText"),
                itemObject.getString("appSubContentText"),
                    itemObject.getString("appAssetName"),
                    itemObject.getString("actionTitle")
                )
            )
        }

        val pageTitle = result.getJSONObject("information").getString("pageTitle")

        val rulesAcknowledgmentStep = result.getJSONObject("information").getJSONObject("views").getJSONObject("rulesAcknowledgmentStep")
        val rulesTitle = rulesAcknowledgmentStep.getString("title")
        val rulesLabel = rulesAcknowledgmentStep.getString("label")
        val rulesAcknowledgmentContent = RulesAcknowledgmentContent(rulesTitle, rulesLabel)

        val qrCodeMessage = result.getJSONObject("information").getJSONObject("views").getJSONObject("qrCodeMessage")
        val title = qrCodeMessage.getString("title")
        val body = qrCodeMessage.getString("body")
        val firstActionLabel = qrCodeMessage.getString("firstActionLabel")
        val secondActionLabel = qrCodeMessage.getString("secondActionLabel")
        val savedSuccessTitle = qrCodeMessage.getString("savedSuccessTitle")
        val savedSuccessBody = qrCodeMessage.getString("savedSuccessBody")
        val sharedSuccessTitle = qrCodeMessage.getString("sharedSuccessTitle")
        val sharedSuccessBody = qrCodeMessage.getString("sharedSuccessBody")
        // All nine QR message strings are required, and the saved and shared success texts are
        // kept apart from the main title and body.
        val qrCodeMessageStepContent = QRCodeMessageStepContent(
            title = title,
            body = body,
            firstActionLabel = firstActionLabel,
            secondActionLabel = secondActionLabel,
            savedSuccessTitle = savedSuccessTitle,
            savedSuccessBody = savedSuccessBody,
            sharedSuccessTitle = sharedSuccessTitle,
            sharedSuccessBody = sharedSuccessBody,
            qrCodeText = qrCodeMessage.getString("qrCodeText")
        )

        val rewardDetails = result.getJSONObject("information").getJSONObject("views").getJSONObject("rewardDetails")
        val rewardDetailsTitle = rewardDetails.getString("title")
        val noRewardMessage = rewardDetails.getString("noRewardMessage")
        // The share link is built empty and filled field by field; only featureId and label are
        // set here, while the two legal links below also get web.
        val shareActionLink = ActionLink()

        shareActionLink.featureId = rewardDetails.getJSONObject("shareAction").getString("featureId")
        shareActionLink.label = rewardDetails.getJSONObject("shareAction").getString("label")

        // The sharing subject and raw message come from a sibling of shareAction, and rawMessage
        // is passed on unchanged as shareMessage.
        val mailSubject = rewardDetails.getJSONObject("sharing").getString("mailSubject")
        val rawMessage =  rewardDetails.getJSONObject("sharing").getString("rawMessage")

        val rewardDetailsContent = RewardDetailsStepContent(
            title = rewardDetailsTitle,
            noRewardMessage = noRewardMessage,
            shareAction = shareActionLink,
            mailSubject = mailSubject,
            shareMessage = rawMessage
        )

        // Both flags sit at the top level of the payload, not under information.
        val displayTutorial = result.getBoolean("displayTutorial")
        val displayRulesAcknowledgment = result.getBoolean("displayRulesAcknowledgment")


        // Each of the two legal links requires label, featureId and web.
        val bankAccountOffer = result.getJSONObject("information").getJSONObject("views").getJSONObject("bankAccountOffer");
        val rulesActionLink = bankAccountOffer.getJSONObject("rulesActionLink")
        val legalObligationsActionLink = bankAccountOffer.getJSONObject("legalObligationsActionLink")

        val rulesActionSponsorshipOfferProcess = ActionLink()
        rulesActionSponsorshipOfferProcess.label = rulesActionLink.getString("label")
        rulesActionSponsorshipOfferProcess.featureId = rulesActionLink.getString("featureId")
        // The rules link takes its web value from rulesActionLink, so each map entry keeps
        // its own web target.
        rulesActionSponsorshipOfferProcess.web = rulesActionLink.getString("web")

        val legalObligationsActionLinkSponsorshipOfferProcess = ActionLink()
        legalObligationsActionLinkSponsorshipOfferProcess.label = legalObligationsActionLink.getString("label")
        legalObligationsActionLinkSponsorshipOfferProcess.featureId = legalObligationsActionLink.getString("featureId")
        legalObligationsActionLinkSponsorshipOfferProcess.web = legalObligationsActionLink.getString("web")

        // The map keys are the same strings as the JSON field names each link was read from.
        val legalLinkHashMap = HashMap<String, ActionLink>().apply {
            put("rulesActionLink", rulesActionSponsorshipOfferProcess)
            put("legalObligationsActionLink", legalObligationsActionLinkSponsorshipOfferProcess)
        }

        // sponsorCode and qrCode are top-level strings, separate from the qrCodeText of the QR
        // message view.
        val sponsorCode = result.getString("sponsorCode")
        val qrCode = result.getString("qrCode")

        val sponsorCodeExplanations = result.getJSONObject("information").getJSONObject("views").getJSONObject("sponsorCodeExplanations")
        val sponsorCodeExplanationsTitle = sponsorCodeExplanations.getString("title")
        val sponsorCodeExplanationsBody = sponsorCodeExplanations.getString("body")
        // The explanation is passed on as a two-entry map keyed title and body rather than as a
        // dedicated type.
        val sponsorCodeExplanation = HashMap<String, String> ().apply {
            put("title", sponsorCodeExplanationsTitle)
            put("body", sponsorCodeExplanationsBody)
        }

        // This object feeds both the Offer amounts below and the per-reward messages read through
        // parseOfferDetails.
        val sponsorshipOffer = result.getJSONObject("offer")

        val isBoosted = sponsorshipOffer.getBoolean("isBoosted")
        val startDate = sponsorshipOffer.getString("startDate")
        val endDate = sponsorshipOffer.getString("endDate")
        // Each of the four rewards is read the same way: amount as an integer, currency and
        // exponent as strings, wrapped in AmountOffer in that order; for example {"amount": 20,
        // "currency": "EUR", "exponent": "2"} becomes AmountOffer(20, "EUR", "2").
        val sponsorMainRewardAmount = sponsorshipOffer.getJSONObject("sponsorMainReward").getInt("amount")
        val sponsorMainRewardCurrency = sponsorshipOffer.getJSONObject("sponsorMainReward").getString("currency")
        val sponsorMainRewardExponent = sponsorshipOffer.getJSONObject("sponsorMainReward").getString("exponent")
        val sponsorMainReward = AmountOffer(sponsorMainRewardAmount, sponsorMainRewardCurrency, sponsorMainRewardExponent)
        val sponsorImprovedRewardAmount = sponsorshipOffer.getJSONObject("sponsorImprovedReward").getInt("amount")
        val sponsorImprovedRewardCurrency = sponsorshipOffer.getJSONObject("sponsorImprovedReward").getString("currency")
        val sponsorImprovedRewardExponent = sponsorshipOffer.getJSONObject("sponsorImprovedReward").getString("exponent")
        val sponsorImprovedReward = AmountOffer(sponsorImprovedRewardAmount, sponsorImprovedRewardCurrency, sponsorImprovedRewardExponent)
        val sponseeAlternateRewardAmount = sponsorshipOffer.getJSONObject("sponseeAlternateReward").getInt("amount")
        val sponseeAlternateRewardCurrency = sponsorshipOffer.getJSONObject("sponseeAlternateReward").getString("currency")
        val sponseeAlternateRewardExponent = sponsorshipOffer.getJSONObject("sponseeAlternateReward").getString("exponent")
        val sponseeAlternateReward = AmountOffer(sponseeAlternateRewardAmount, sponseeAlternateRewardCurrency, sponseeAlternateRewardExponent)
        val sponseeMainRewardAmount = sponsorshipOffer.getJSONObject("sponseeMainReward").getInt("amount")
        val sponseeMainRewardCurrency = sponsorshipOffer.getJSONObject("sponseeMainReward").getString("currency")
        val sponseeMainRewardExponent = sponsorshipOffer.getJSONObject("sponseeMainReward").getString("exponent")
        val sponseeMainReward = AmountOffer(sponseeMainRewardAmount, sponseeMainRewardCurrency, sponseeMainRewardExponent)

        // The start and end dates stay as the raw strings from the payload, with no parsing.
        val offerItem = Offer(
            isBoosted = isBoosted,
            starDate = startDate,
            endDate = endDate,
            sponsorMainRewardAmount = sponsorMainReward,
            sponsorImprovedRewardAmount = sponsorImprovedReward,
            sponseeAlternateRewardAmount = sponseeAlternateReward,
            sponseeMainRewardAmount = sponseeMainReward
        )
        // Each call reads only from result and changes nothing, so the order of these four calls
        // does not matter.
        val sponsorMainRewardDetails = parseOfferDetails("sponsorMainReward", result)
        val sponsorImprovedRewardDetails = parseOfferDetails("sponsorImprovedReward", result)
        val sponseeMainRewardDetails = parseOfferDetails("sponseeMainReward",  result)
        val sponseeAlternateRewardDetails = parseOfferDetails("sponseeAlternateReward", result)

        // The keys are the same reward names passed to parseOfferDetails, with one entry per
        // reward.
        val offerDetailsMap = HashMap<String, OfferDetailsContent>().apply {
            put("sponsorMainReward", sponsorMainRewardDetails)
            put("sponsorImprovedReward", sponsorImprovedRewardDetails)
            put("sponseeMainReward", sponseeMainRewardDetails)
            put("sponseeAlternateReward", sponseeAlternateRewardDetails)
        }

        // The arguments are positional, so their order must match the ProcessContentResponse
        // constructor parameters.
        val processContentResponse = ProcessContentResponse(pageTitle, listHowToStep, rulesAcknowledgmentContent, qrCodeMessageStepContent, rewardDetailsContent, displayTutorial, displayRulesAcknowledgment, legalLinkHashMap, sponsorCode, qrCode, sponsorCodeExplanation, offerItem, offerDetailsMap)

        // The repository gets the same instance that is returned, and only after parsing
        // completes; a thrown JSONException leaves its previous value untouched.
        SponsorshipRepository.processContentResponse = processContentResponse

        return processContentResponse
    }

    /**
     * Subclasses fetch with GET and send no query or body parameters.
     */
    override fun getMethod(): BaseApiRequest.HttpMethod {
        return BaseApiRequest.HttpMethod.GET
    }

    override fun getQueryParams(): HashMap<String, String> {
        return hashMapOf()
    }

    override fun getBodyParams(): HashMap<String, String> {
        return hashMapOf()
    }
}
