/*
 * Loads the sponsorship tracking screen with a GET, optionally scoped to one contact, and parses
 * the reply into a TrackingProcessContentResponse. parseResponse first reads the totals and item
 * lists under "sponsorships". It then reads the display texts under
 * informations.views.sponsorshipsTracking, nesting States inside a Ticket and the Ticket inside
 * TrackingContent. parseItems turns the "inProgress" and "past" arrays into Sponsorship lists. The
 * finished response is also stored in SponsorshipRepository as shared state before it is returned.
 */
package com.gallario.android.clients.sponsorship.request

import com.gallario.android.clients.core.api.ApiRequestWithDefaultRequester
import com.gallario.android.clients.core.api.ApiState
import com.gallario.android.clients.core.api.BaseApiRequest.HttpMethod
import com.gallario.android.clients.core.base.JsonPayload
import com.gallario.android.clients.sponsorship.data.Sponsorship
import com.gallario.android.clients.sponsorship.data.SponsorshipRepository
import com.gallario.android.clients.sponsorship.data.States
import com.gallario.android.clients.sponsorship.data.Ticket
import com.gallario.android.clients.sponsorship.data.TrackingContent
import com.gallario.android.clients.sponsorship.data.TrackingProcessContentResponse
import okhttp3.Response
import org.json.JSONObject

/**
 * contactId drives both getEndpoint and getQueryParams, so the path and the query map always
 * change together.
 */
class TrackingProcessRequest(
    featureId: String,
    private val contactId: String?,
    updateDataState: (ApiState<TrackingProcessContentResponse>) -> Unit
) : ApiRequestWithDefaultRequester<TrackingProcessContentResponse>(featureId, updateDataState) {

    /**
     * Reads the array named itemName from items. A missing array, or a missing required field in
     * any element, throws JSONException and fails the whole response; an empty array gives an
     * empty list.
     */
    private fun parseItems(
        itemName: String,
        items: JSONObject
    ): List<Sponsorship> {
        val itemsParsed = mutableListOf<Sponsorship>()
        val itemsObject = items.getJSONArray(itemName)
        for (i in 0 until itemsObject.length()) {
            val itemObject = itemsObject.getJSONObject(i)
            val sponsorshipId = itemObject.getLong("sponsorshipId")
            // sponsorshipProductId falls back to 10 when it is absent or not numeric, unlike the
            // required integer fields around it.
            val sponsorshipProductId = itemObject.optInt("sponsorshipProductId", 10)
            val sponsorshipCreationDate = itemObject.getString("sponsorshipCreationDate")
            // A sponsorship without a validation date gets an empty string, and a missing
            // sponsorshipToken also yields an empty string, because optString defaults to empty.
            val sponsorshipValidationDate = itemObject.optString("sponsorshipValidationDate", "")
            val sponsorshipStatus = itemObject.getInt("sponsorshipStatus")
            val sponseeFirstName = itemObject.getString("sponseeFirstName")
            val sponseeLastName = itemObject.getString("sponseeLastName")
            val sponseeRewardAmount = itemObject.getInt("sponseeRewardAmount")
            val sponsorRewardAmount = itemObject.getInt("sponsorRewardAmount")
            val token = itemObject.optString("sponsorshipToken")
            val item = Sponsorship(
                sponsorshipId,
                sponsorshipProductId,
                sponsorshipCreationDate,
                sponsorshipValidationDate,
                sponsorshipStatus,
                sponseeFirstName,
                sponseeLastName,
                sponseeRewardAmount,
                sponsorRewardAmount,
                token
            )
            itemsParsed.add(item)
        }
        return itemsParsed
    }

    override fun parseResponse(jsonResult: JsonPayload?, response: Response?): TrackingProcessContentResponse {
        // A null payload throws NullPointerException here. Each getX call below is required and
        // throws JSONException if its key is missing or has the wrong type.
        jsonResult!!
        val sponsorships = jsonResult.jsonObject.getJSONObject("sponsorships")
        val numberOfReferrals = sponsorships.getInt("numberOfReferrals")
        val amountRewardReceived = sponsorships.getInt("amountRewardReceived")
        val potentialAmount = sponsorships.getInt("potentialAmount")
        val items = sponsorships.getJSONObject("items")

        val content = jsonResult.jsonObject.getJSONObject("informations").getJSONObject("views").getJSONObject("sponsorshipsTracking")

        val potentialDatabox = content.getJSONObject("potentialDatabox")
        val pastDatabox = content.getJSONObject("pastDatabox")
        val cardContent = content.getJSONObject("ticket")
        val noSponsorshipContent = content.getJSONObject("noSponsorships")
        val ticketContent = content.getJSONObject("ticket")

        val potentialDataBoxAmount = potentialDatabox.getString("amount")
        val potentialDataBoxText1 = potentialDatabox.getString("text1")
        val potentialDataBoxText2 = potentialDatabox.getString("text2")

        val pastDataBoxAmount = pastDatabox.getString("amount")
        val pastDataBoxText1 = pastDatabox.getString("text1")
        val pastDataBoxText2 = pastDatabox.getString("text2")

        val segmentedControlContentInProgressSegment = content.getJSONObject("segmentedControl").getString("inProgressSegment")
        val segmentedControlContentPastSegment = content.getJSONObject("segmentedControl").getString("pastSegment")

        val cardSponsoringLabel = cardContent.getString("sponsorBonus")
        val cardSponseeLabel = cardContent.getString("sponseeBonus")
        val cardResendButtonLabel = cardContent.getString("resendButton")

        val noSponsorshipProgressText = noSponsorshipContent.getString("inProgressText")
        val noSponsorshipPastText = noSponsorshipContent.getString("pastText")
        val noSponsorshipButton = noSponsorshipContent.getString("button")

        val noSponsorshipText = noSponsorshipContent.getString("shareText")

        // "states" is required, but its three labels and the ticket's bonus and button labels
        // below default to empty strings when absent.
        val ticketStates = ticketContent.getJSONObject("states")

        val bonusSponsor = ticketContent.optString("sponsorBonus", "")
        val bonusSponsee = ticketContent.optString("sponseeBonus", "")
        val shareButton = ticketContent.optString("resendButton", "")

        val inProgress = ticketStates.optString("inProgress", "")
        val finished = ticketStates.optString("finished", "")
        val expired = ticketStates.optString("expired", "")
        val states =
            States(inProgress, finished, expired)
        val ticket =
            Ticket(
                bonusSponsor,
                bonusSponsee,
                shareButton,
                states,
            )

        // The arguments are positional: the potential databox amount and texts, the past databox
        // amount and texts, the two segment titles, the three card labels, the four no-sponsorship
        // texts, then the ticket. Reordering them silently swaps labels.
        val trackingProcessContentContent =
            TrackingContent(potentialDataBoxAmount, potentialDataBoxText1, potentialDataBoxText2, pastDataBoxAmount, pastDataBoxText1, pastDataBoxText2, segmentedControlContentInProgressSegment, segmentedControlContentPastSegment, cardSponsoringLabel, cardSponseeLabel, cardResendButtonLabel, noSponsorshipProgressText, noSponsorshipPastText, noSponsorshipButton, noSponsorshipText, ticket)

        // Both the "inProgress" and "past" arrays must exist under items.
        val sponsorshipsInProgress = parseItems("inProgress", items)
        val sponsorshipsPast = parseItems("past", items)
        val trackingProcessContentResponse = TrackingProcessContentResponse(
            numberOfReferrals,
            amountRewardReceived,
            potentialAmount,
            trackingProcessContentContent,
            sponsorshipsInProgress,
            sponsorshipsPast,
        )
        // The result is stored in SponsorshipRepository before being returned, so code reading
        // that field sees the latest parsed tracking data; a parse failure above leaves the
        // previous value in place.
        SponsorshipRepository.trackingProcessContentResponse = trackingProcessContentResponse
        return trackingProcessContentResponse
    }

    override fun getMethod() =
        HttpMethod.GET

    override fun getEndpoint(): String {
        // With a contact id, the path gains a {contactId} placeholder, and getQueryParams supplies
        // a contactId entry of the same name.
        return if (contactId != null) {
            "/_user_/_{userHash}_/bank/sponsorship/trackingprocesscontent/{contactId}"
        } else {
            "/_user_/_{userHash}_/bank/sponsorship/trackingprocesscontent"
        }
    }

    override fun getQueryParams(): HashMap<String, String> = if (contactId != null) {
        hashMapOf("contactId" to contactId)
    } else {
        hashMapOf()
    }

    override fun getBodyParams() = hashMapOf<String, String>()
}
