/*
 * Backs the email and incentive-offer page. It loads page content, offer-code validation content
 * and the incentive offer from the repository and unwraps each ApiResult to its data. Typed input
 * is copied both into the loaded page fields and into the repository's subscription data. An
 * attached text watcher checks the email against the pattern from the loaded content on every
 * change and publishes the outcome as a status.
 */
package com.gallario.android.subscription.viewmodel

import android.text.Editable
import androidx.lifecycle.map
import android.text.TextWatcher
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.util.CommonUtils
import com.gallario.android.clients.core.api.ApiResult
import com.gallario.android.subscription.bankaccount.data.EmailPageContent
import com.gallario.android.subscription.bankaccount.data.IncentiveOffer
import com.gallario.android.subscription.bankaccount.data.IncentiveOfferCodeInfoResponse
import com.gallario.android.subscription.bankaccount.data.OfferCodeValidationPageContent
import com.gallario.android.subscription.bankaccount.data.StatusEnum
import com.gallario.android.subscription.bankaccount.data.SubscriptionRepository
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class EmailViewModel(private val repository: SubscriptionRepository) : ViewModel() {

    private val emailPageContentState: LiveData<ApiResult<EmailPageContent>> =
        repository.getEmailPageContent()
    val emailContent = emailPageContentState.map { apiResult -> apiResult.data }

    private val offerCodeValidationState: LiveData<ApiResult<OfferCodeValidationPageContent>> =
        repository.getOfferCodeValidationContent()
    val offerCodeValidation =
        offerCodeValidationState.map { apiResult -> apiResult.data }

    private val incentiveOfferState: LiveData<ApiResult<IncentiveOffer>> =
        repository.getIncentiveOffer()
    val incentiveOffer =
        incentiveOfferState.map { apiResult -> apiResult.data }

    /**
     * The code from the loaded incentive offer wins. Only when that code is null or empty is the
     * saved subscription code used. For example, an offer code "A1" returns "A1" even if a
     * different code was saved.
     */
    val incentiveOfferCode: String
        get() {
            val incentiveOfferCode = if (incentiveOffer.value?.code.isNullOrEmpty()) {
                // The stored code may hold the literal text "null"
                val savedCode = repository.mutableLiveDataSubscriptionData.value?.incentiveOfferCode ?: ""
                if (savedCode == "null") "" else savedCode
            } else {
                incentiveOffer.value?.code ?: ""
            }
            return incentiveOfferCode
        }

    /**
     * This is the repository's own LiveData instance, so every holder of the repository sees the
     * same offer-code info.
     */
    val offerCodeInfoState: MutableLiveData<ApiResult<IncentiveOfferCodeInfoResponse>> =
        repository.mutableLiveDataOfferCodeInfoResponse

    val offerCodeStatus: MutableLiveData<StatusEnum> by lazy {
        MutableLiveData<StatusEnum>()
    }

    init {
        val featureId =
            repository.currentFeatureId
        CommonUtils.setDefaultObserver(repository.mutableLiveDataFromPhoneNumberResponse)
    }

    /**
     * Every write is null-safe. If the page content or subscription data has not loaded yet, that
     * write is skipped without error.
     */
    fun updateSubscriptionInputs(email: String, incentiveOffer: String) {
        this.emailContent.value?.inputs?.fields?.get("email")?.text = email
        this.emailContent.value?.inputs?.fields?.get("incentiveOfferCode")?.text = incentiveOffer
        val subscriptionData = repository.mutableLiveDataSubscriptionData.value
        subscriptionData?.email = email
        subscriptionData?.incentiveOfferCode = incentiveOffer

    }

    fun requestIncentiveOfferCodeInfo(offerCode: String) {
        repository.getIncentiveOfferCodeInfo(offerCode)
    }

    fun bindEmailValidation(
        textInputEditText: TextInputEditText,
        textInputLayout: TextInputLayout
    ) {
        textInputEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // The pattern is read again on each change, so validation follows the most recently
            // loaded page content.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val pattern = emailContent.value?.inputs?.fields?.get("email")?.pattern ?: ""
                val regex = Regex(pattern)
                // Regex.matches requires the whole text to match the pattern, not just a part of
                // it.
                val emailStatus = if (regex.matches(textInputEditText.text.toString())) {
                    textInputLayout.error = ""
                    StatusEnum.FULFILLED
                } else {
                    // A single space puts the layout into its error state without showing any
                    // message text.
                    textInputLayout.error = " "
                    StatusEnum.NOT_FULFILLED
                }
                // The email result is published through offerCodeStatus, which is the status that
                // observers of this view model receive.
                offerCodeStatus.value = emailStatus
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }
}
