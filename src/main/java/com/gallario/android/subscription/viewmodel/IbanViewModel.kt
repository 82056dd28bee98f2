/*
 * Backs the IBAN step by exposing the page content and checking each typed IBAN against the
 * pattern that content supplies. The check result becomes a FULFILLED or NOT_FULFILLED status.
 * Until watchIban sees a keystroke, status holds no value. setIban stores the value in both the
 * page content and the repository's subscription data. requestSummaryWording then asks the
 * repository for summary wording, whose response is exposed through summaryWordingResource.
 */
package com.gallario.android.subscription.viewmodel

import android.text.Editable
import androidx.lifecycle.map
import android.text.TextWatcher
import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.util.CommonUtils
import com.gallario.android.clients.core.api.ApiResult
import com.gallario.android.subscription.bankaccount.data.IbanPageContent
import com.gallario.android.subscription.bankaccount.data.StatusEnum
import com.gallario.android.subscription.bankaccount.data.SubscriptionRepository
import com.gallario.android.subscription.bankaccount.data.SummaryWordingResponse
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class IbanViewModel(private val subscriptionRepository: SubscriptionRepository, private val featureId: String) :
    ViewModel() {

    private val ibanResource = subscriptionRepository.getIbanStepPageContent()
    var ibanContent = ibanResource.map(IbanPageContentMapper::apply)
        private set

    /**
     * Starts false and becomes true only in requestSummaryWording. Unlike ibanValidityLive, it
     * does not follow the typed text.
     */
    val ibanValidityFlag: MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)
    /**
     * Holds the result of the latest pattern check. It has no value until the first keystroke, and
     * updateStatus treats that as invalid.
     */
    val ibanValidityLive: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    val summaryWordingResource: LiveData<ApiResult<SummaryWordingResponse>> = subscriptionRepository.mutableLiveDataSummaryWordingResponse

    private val statusLive by lazy { MutableLiveData<StatusEnum>() }
    val status: MutableLiveData<StatusEnum> by this::statusLive


    // Extracts the page content carried by the API result.
    private companion object IbanPageContentMapper : Function<ApiResult<IbanPageContent>, IbanPageContent?> {
        override fun apply(result: ApiResult<IbanPageContent>): IbanPageContent? {
            return result.data
        }
    }

    /**
     * Marks status LOADING before posting the contactInfo key, the current subscription data
     * (possibly null) and the feature id.
     */
    fun requestSummaryWording() {
        status.setValue(StatusEnum.LOADING)
        ibanValidityFlag.setValue(true)
        subscriptionRepository.postSummaryWording(listOf("contactInfo"), subscriptionRepository.mutableLiveDataSubscriptionData.value,featureId)
    }

    fun clearSummaryWording() {
        CommonUtils.setDefaultObserver(subscriptionRepository.mutableLiveDataSummaryWordingResponse)
    }

    private fun updateStatus() {
        status.setValue(if (ibanValidityLive.value == true) StatusEnum.FULFILLED else StatusEnum.NOT_FULFILLED)
    }

    /**
     * Each write is skipped if its target is null, so the repository copy is not updated when no
     * subscription data is loaded.
     */
    fun setIban(iban: String) {
        ibanContent.value?.inputs?.fields?.get("iban")?.text = iban
        subscriptionRepository.mutableLiveDataSubscriptionData.value?.iban = iban
    }

    fun watchIban(textInputEditText: TextInputEditText, textInputLayout: TextInputLayout) {
        textInputEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
                // The pattern is read on every keystroke, so a pattern from newly loaded content
                // applies at once. matches requires the whole normalized value to fit the pattern,
                // not just part of it.
                val pattern = ibanContent.value?.inputs?.fields?.get("iban")?.pattern ?: ""
                val ibanValue = textInputEditText.text.toString()
                // The typed value is converted before being checked against the page's pattern.
                val matcher = Regex(pattern).matches(androidx.core.content.util.AppUtils.normalizeIban(ibanValue))
                ibanValidityLive.setValue(matcher)
                textInputLayout.error = if (!matcher) " " else ""
                updateStatus()
            }

            override fun afterTextChanged(editable: Editable?) {
            }
        })
    }

}
