/*
 * Loads the sponsorship messages with a GET and maps each element of the "messages" array to a
 * SponsorshipMessageResponse. Each response carries the message's type, title, text, amount,
 * currency and two action links. The companion constants hold every JSON key that parseResponse
 * reads.
 */
package com.gallario.android.clients.sponsorship.request

import com.gallario.android.clients.core.api.ApiRequestWithDefaultRequester
import com.gallario.android.clients.core.api.ApiState
import com.gallario.android.clients.core.api.BaseApiRequest.HttpMethod
import com.gallario.android.clients.core.base.JsonPayload
import com.gallario.android.clients.navigation.model.ActionLink
import com.gallario.android.clients.sponsorship.data.SponsorshipMessageResponse
import okhttp3.Response

class SponsorshipMessagesRequest(
    featureId: String,
    updateDataState: (ApiState<List<SponsorshipMessageResponse>>) -> Unit
) : ApiRequestWithDefaultRequester<List<SponsorshipMessageResponse>>(featureId, updateDataState) {

    override fun parseResponse(jsonResult: JsonPayload?, response: Response?): List<SponsorshipMessageResponse> {
        jsonResult!!
        val sponsorshipMessagesResponse = mutableListOf<SponsorshipMessageResponse>()
        // "messages" is required, so a missing key throws JSONException, while an empty array
        // yields an empty list. The array is looked up again for each index below.
        val nbMessages = jsonResult.jsonObject.getJSONArray(JSON_MESSAGES).length()
        (0 until (nbMessages)).forEach { index ->
            val messageObject = jsonResult.jsonObject.getJSONArray(JSON_MESSAGES).getJSONObject(index)
            // optString returns an empty string for absent text fields, so a missing type, title
            // or message never fails the parse.
            val type = messageObject.optString(JSON_TYPE)
            val title = messageObject.optString(JSON_TITLE)
            val message = messageObject.optString(JSON_MESSAGE)
            // "infos" must be an object, but amount and currency fall back to empty strings when
            // they are absent inside it.
            val amount = messageObject.getJSONObject(JSON_INFOS).optString(JSON_AMOUNT)
            val currency = messageObject.getJSONObject(JSON_INFOS).optString(JSON_CURRENCY)
            // "actions" and both its "sponsorshipOffer" and "sponsorshipTracking" objects are
            // required; if any one is missing, the call throws and the whole list is lost.
            val offerAction = messageObject.getJSONObject(JSON_ACTIONS).getJSONObject(JSON_OFFER)
            val actionLink1 = ActionLink(offerAction)
            val trackingAction = messageObject.getJSONObject(JSON_ACTIONS).getJSONObject(JSON_TRACKING)
            val actionLink2 = ActionLink(trackingAction)
            // The list always holds the offer link at index 0 and the tracking link at index 1.
            val actionLinks = arrayListOf(actionLink1, actionLink2)
            sponsorshipMessagesResponse.add(
                SponsorshipMessageResponse(
                    type,
                    title,
                    message,
                    amount,
                    currency,
                    actionLinks
                )
            )
        }
        return sponsorshipMessagesResponse
    }

    override fun getMethod(): HttpMethod {
        return HttpMethod.GET
    }

    override fun getQueryParams(): HashMap<String, String> {
        return HashMap()
    }

    override fun getBodyParams(): HashMap<String, out Any> {
        return HashMap()
    }

    override fun getEndpoint(): String {
        return "/_user_/_{userHash}_/bank/sponsorship/messages"
    }

    companion object {
        const val JSON_MESSAGES = "messages"
        const val JSON_INFOS = "infos"
        const val JSON_ACTIONS = "actions"
        const val JSON_TYPE = "type"
        const val JSON_TITLE = "title"
        const val JSON_MESSAGE = "message"
        const val JSON_AMOUNT = "amount"
        const val JSON_CURRENCY = "currency"
        const val JSON_OFFER = "sponsorshipOffer"
        const val JSON_TRACKING = "sponsorshipTracking"
    }
}
