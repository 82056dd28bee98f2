/*
 * Shared base for offer screens. Subclasses implement loadOffer to fetch a specific offer's
 * process content into offerState, while the other members read straight from the repository's
 * processContentResponse. Those getters bypass offerState, so each read returns whatever the
 * repository holds at that moment. Missing offer details and action links are replaced by empty
 * defaults instead of null.
 */
package com.gallario.android.clients.sponsorship.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.api.ApiError
import com.gallario.android.clients.core.api.ApiState
import com.gallario.android.clients.core.api.LoadingState
import com.gallario.android.clients.messages.model.Message
import com.gallario.android.clients.navigation.model.ActionLink
import com.gallario.android.clients.sponsorship.data.Offer
import com.gallario.android.clients.sponsorship.data.OfferDetailsContent
import com.gallario.android.clients.sponsorship.data.ProcessContentResponse
import com.gallario.android.clients.sponsorship.data.QRCodeMessageStepContent
import com.gallario.android.clients.sponsorship.data.RewardDetailsStepContent
import com.gallario.android.clients.sponsorship.data.SponsorshipRepository

internal abstract class OfferViewModel(
    val repository: SponsorshipRepository
) : ViewModel() {

    /**
     * Starts as LoadingState, so observers see loading before a subclass's loadOffer callback
     * replaces it.
     */
    val offerState: MutableLiveData<ApiState<ProcessContentResponse>> =
        MutableLiveData(LoadingState())

    abstract fun loadOffer()

    val isHowToDisplayed
        get() = repository.processContentResponse.displayHowTo

    val isRulesAcknowledgmentDisplayed
        get() = repository.processContentResponse.displayRulesAcknowledgment

    /**
     * Delegates to the repository to turn an API error into a displayable Message.
     */
    fun errorMessageFor(apiError: ApiError): Message {
        return repository.getErrorMessage(apiError)
    }

    val qrCodeImage: String
        get() = repository.processContentResponse.base64QRCodeImage

    val moreInfo: HashMap<String, String>
        get() = repository.processContentResponse.moreInfoMessage

    val offer: Offer
        get() = repository.processContentResponse.offer

    /**
     * Looks up details by offer type. A type absent from the map returns an OfferDetailsContent
     * built from three empty strings.
     */
    fun getOfferDetails(offerType: String): OfferDetailsContent {
        return repository.processContentResponse.offerDetailsContent[offerType]
            ?: OfferDetailsContent("", "", "")
    }

    /**
     * One default instance per view model, returned by both links below whenever their key is
     * missing from offerLink.
     */
    private val defaultActionLink = ActionLink()

    val legalObligationsLink: ActionLink
        get() = repository.processContentResponse.offerLink["legalObligationsActionLink"]
            ?: defaultActionLink

    val rulesLink: ActionLink
        get() = repository.processContentResponse
            .offerLink["rulesActionLink"]
            ?: defaultActionLink

    val qrCodeMessageStep: QRCodeMessageStepContent
        get() = repository.processContentResponse.qrCodeMessageStepContent

    val rewardDetailsStep: RewardDetailsStepContent
        get() = repository.processContentResponse.rewardDetailsStepContent

    val sponsorCode: String
        get() = repository.processContentResponse.sponsorCode
}
