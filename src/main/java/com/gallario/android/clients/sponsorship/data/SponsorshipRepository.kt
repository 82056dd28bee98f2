/*
 * Gathers the sponsorship feature's server calls and some shared screen state in one process-wide
 * singleton. Each fetch or post method builds its request object from the caller's arguments and
 * callback, then calls execute, so results arrive only through that callback as ApiState values.
 * getErrorMessage is the one method that works locally, turning an ApiError body into a Message.
 */
package com.gallario.android.clients.sponsorship.data

import androidx.lifecycle.MutableLiveData
import app.api.ApiError
import com.gallario.android.clients.core.api.ApiState
import com.gallario.android.clients.messages.model.Message
import com.gallario.android.clients.navigation.model.ActionLink
import com.gallario.android.clients.sponsorship.request.BankAccountOfferProcess
import com.gallario.android.clients.sponsorship.request.DescriptionProcess
import com.gallario.android.clients.sponsorship.request.DetailsProcess
import com.gallario.android.clients.sponsorship.request.ExtendedLegalRepresentedRequest
import com.gallario.android.clients.sponsorship.request.LifeInsuranceOfferProcessRequest
import com.gallario.android.clients.sponsorship.request.SponsorshipMessagesRequest
import com.gallario.android.clients.sponsorship.request.TrackingProcessRequest
import com.gallario.android.clients.sponsorship.request.AckMessageRequest

object SponsorshipRepository {

    /**
     * Nothing in this object assigns it, and reading it before another class does throws
     * UninitializedPropertyAccessException.
     */
    lateinit var trackingProcessContentResponse: TrackingProcessContentResponse

    lateinit var processContentResponse: ProcessContentResponse

    /**
     * Starts with no value, so observers get nothing until one is set; replacing this var leaves
     * earlier observers on the old instance.
     */
    var currentItemPager = MutableLiveData<Int>()

    fun getTrackingProcessContentResponse(
        featureId: String,
        contactId: String? = null,
        updateDataState: (ApiState<TrackingProcessContentResponse>) -> Unit
    ) {
        // contactId defaults to null, so callers without a contact can simply omit it.
        TrackingProcessRequest(featureId, contactId, updateDataState).execute()
    }

    fun getBankAccountOfferProcessContentResponse(
        featureId: String,
        updateDataState: (ApiState<ProcessContentResponse>) -> Unit
    ) {
        BankAccountOfferProcess(featureId, updateDataState).execute()
    }

    fun getDescriptionContentResponse(
        featureId: String,
        updateDataState: (ApiState<DescriptionContentResponse>) -> Unit
    ) {
        DescriptionProcess(featureId, updateDataState).execute()
    }


    fun getExtendedLegalRepresentedResponse(
        featureId: String,
        minorOnly: Boolean,
        updateDataState: (ApiState<ArrayList<LegalRepresented>>) -> Unit
    ) {
        // minorOnly is passed through unchanged, and the result arrives as a list of
        // LegalRepresented.
        ExtendedLegalRepresentedRequest(featureId, minorOnly, updateDataState).execute()
    }

    fun getLifeInsuranceOfferProcessContentResponse(
        featureId: String,
        updateDataState: (ApiState<ProcessContentResponse>) -> Unit
    ) {
        LifeInsuranceOfferProcessRequest(featureId, updateDataState).execute()
    }

    fun getDetailsContentResponse(
        featureId: String,
        sponsorshipToken: String,
        updateDataState: (ApiState<DetailsContentResponse>) -> Unit
    ) {
        // Unlike the other fetches, this one needs a sponsorshipToken as well as the featureId.
        DetailsProcess(featureId, sponsorshipToken, updateDataState).execute()
    }

    /**
     * getJSONObject throws a JSONException if the error body has no message object, while the
     * fields below fall back to empty strings and a missing actions array leaves the list empty.
     */
    fun getErrorMessage(apiError: ApiError): Message {
        val jsonObject = apiError.responseJson.getJSONObject("message")
        val actions: ArrayList<ActionLink> = ArrayList<ActionLink>()
        jsonObject.optJSONArray("actions")?.let {
            // iterate through all item in the JSONArray
            repeat((0 until it.length()).count()) { i ->
                val itemJsonObject = it.getJSONObject(i)
                // Gson parses JSON text, so each org.json object is turned back into a string
                // before mapping onto ActionLink.
                val itemString = itemJsonObject.toString()
                actions.add(
                    com.google.gson.Gson().fromJson(itemString, ActionLink::class.java)
                )
            }
        }
        val message = Message()
        with(message) {
            setId(jsonObject.optString("id", ""))
            setType(jsonObject.optString("type", ""))
            setBody(jsonObject.optString("body", ""))
            setVisualTheme(jsonObject.optString("visualTheme", ""))
            setActions(actions)
        }
        return message
    }

    fun getMessageResponse(
        featureId: String,
        updateDataState: (ApiState<List<SponsorshipMessageResponse>>) -> Unit
    ) {
        SponsorshipMessagesRequest(featureId, updateDataState).execute()
    }

    fun postAckMessage(
        featureId: String,
        messageId: String,
        updateDataState: (ApiState<AckMessageResponse>) -> Unit
    ) {
        AckMessageRequest(featureId, messageId, updateDataState).execute()
    }
}
