/*
 * Fetches the user's commercial offers with a GET request and turns the JSON reply into a
 * CommercialOffers value. The base request class drives the call through the endpoint, method and
 * parameter overrides, and parseResponse builds one CommercialOffer per element of the "offers"
 * array. Parsed offers are collected in order into a list that goes into the result along with the
 * page titles and the action link.
 */
package com.gallario.android.clients.commercialoffers.network

import com.gallario.android.clients.R
import com.gallario.android.clients.commercialoffers.CommercialOffer
import com.gallario.android.clients.commercialoffers.CommercialOffers
import com.gallario.android.clients.core.BaseApplication
import com.gallario.android.clients.core.api.ApiRequestWithDefaultRequester
import com.gallario.android.clients.core.api.ApiState
import com.gallario.android.clients.core.api.BaseApiRequest.HttpMethod
import com.gallario.android.clients.core.base.JsonPayload
import com.gallario.android.clients.navigation.model.ActionLink
import okhttp3.Response

class CommercialOffersRequest(featureId: String, updateDataState: (ApiState<CommercialOffers>) -> Unit) : ApiRequestWithDefaultRequester<CommercialOffers>(featureId, updateDataState) {

    public override fun getEndpoint(): String = URL_ENDPOINT

    override fun getMethod(): HttpMethod = HttpMethod.GET

    /**
     * The appId query value is read from the settings_key string resource through the application
     * singleton.
     */
    public override fun getQueryParams(): HashMap<String, String> = hashMapOf("appId" to BaseApplication.getInstance()!!.getString(R.string.settings_key))

    public override fun getBodyParams(): HashMap<String, String> = hashMapOf()

    /**
     * jsonResult!! throws NullPointerException when no payload is passed.
     */
    override fun parseResponse(jsonResult: JsonPayload?, response: Response?): CommercialOffers {
        jsonResult!!
        val offers: MutableList<CommercialOffer> = mutableListOf()

        // If "offers" is missing or not an array, this block is skipped and the list stays empty.
        jsonResult.jsonObject.optJSONArray("offers")?.run {
            for (i in 0 until length()) {
                val offerInfo = getJSONObject(i)
                // optString gives "" for a missing endDate, so what endDate holds then depends on
                // how parseDate handles that input.
                val endDate =
                        androidx.core.content.util.AppUtils.parseDate(offerInfo.optString("endDate"), "yyyy-MM-dd'T'HH:mm:ss")
                // The offer code is only kept when the template code is not 1 (default)
                val offerCode = (if (offerInfo.isNull("offerCode")) null else offerInfo.optString("offerCode"))
                        ?.run {
                            // A missing templateCode counts as 1. For example, {offerCode:"X"}
                            // alone yields null, while {offerCode:"X", templateCode:3} keeps "X".
                            // A JSON null offerCode is already null before this check.
                            offerInfo.optInt("templateCode", 1).takeIf {
                                it != 1
                            }?.let { _ ->
                                this
                            }
                        }

                // crmLabel and redirectionUrl use getString, so a missing key throws JSONException
                // and aborts the whole parse. optString and optInt fields fall back to "" or 0.
                // Fields read behind isNull become null when the key is missing or holds JSON
                // null.
                offerInfo.run {
                    offers.add(
                            CommercialOffer(
                                    crmLabel = offerInfo.getString("crmLabel"),
                                    icon = if (offerInfo.isNull("icon")) null else offerInfo.getString("icon"),
                                    url = offerInfo.getString("redirectionUrl"),
                                    description = offerInfo.optString("description"),
                                    displayCustomerRewardInfo1 = if (offerInfo.isNull("displayCustomerRewardInfo1")) null else offerInfo.getString("displayCustomerRewardInfo1"),
                                    displayCustomerRewardInfo2 = offerInfo.optInt("displayCustomerRewardInfo2"),
                                    displayCustomerRewardInfo3 = if (offerInfo.isNull("displayCustomerRewardInfo3")) null else offerInfo.getString("displayCustomerRewardInfo3"),
                                    displayCustomerRewardInfo4 = if (offerInfo.isNull("displayCustomerRewardInfo4")) null else offerInfo.getInt("displayCustomerRewardInfo4"),
                                    displayCustomerRewardInfo5 = if (offerInfo.isNull("displayCustomerRewardInfo5")) null else offerInfo.getString("displayCustomerRewardInfo5"),
                                    disclaimer = if (offerInfo.isNull("displayDisclaimer")) null else offerInfo.getString("displayDisclaimer"),
                                    offerId = offerInfo.optInt("commercialOfferId"),
                                    endDate = endDate,
                                    legalNotice = offerInfo.optString("legalNotice"),
                                    offerCode = offerCode,
                                    personalizedMsg = offerInfo.optString("personnalizedMsg")
                            )
                    )
                }
            }
        }

        // totalAmount defaults to 0 when absent. title, subtitle, amountTitle and the action
        // object are required, and a missing one throws JSONException.
        return CommercialOffers(
                totalAmount = jsonResult.jsonObject.optInt("totalAmount"),
                amountTitlePrefix = jsonResult.jsonObject.optString("amountTitlePrefix"),
                list = offers,
                title = jsonResult.jsonObject.getString("title"),
                subtitle = jsonResult.jsonObject.getString("subtitle"),
                subtitleDetails = jsonResult.jsonObject.optString("subtitleDetails"),
                subtitleConditions = jsonResult.jsonObject.optString("subtitleConditions"),
                mainTitle = jsonResult.jsonObject.getString("amountTitle"),
                action = ActionLink(jsonResult.jsonObject.getJSONObject("action"))
        )
    }

    companion object {
        /**
         * The path contains a {userHash} placeholder segment.
         */
        private const val URL_ENDPOINT = "/_user_/_{userHash}_/bank/commercialoffers/offers"
    }
}
