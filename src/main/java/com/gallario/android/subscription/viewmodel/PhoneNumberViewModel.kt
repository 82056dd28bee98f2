/*
 * Backs the phone number step: page content is extracted from the repository's result, typed input
 * is checked against the pattern that content supplies, and the check becomes a status the view
 * observes. The TextWatcher from addPhoneNumberValidator writes phoneNumberValidState, then
 * recomputes statusState. submitPhoneNumber sets LOADING and asks the repository for incentive
 * offers.
 */
package com.gallario.android.subscription.viewmodel

import android.text.Editable
import androidx.lifecycle.map
import android.text.TextWatcher
import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.gallario.android.clients.core.api.ApiResult
import com.gallario.android.subscription.bankaccount.data.FromPhoneNumberResponse
import com.gallario.android.subscription.bankaccount.data.PhoneNumberPageContent
import com.gallario.android.subscription.bankaccount.data.StatusEnum
import com.gallario.android.subscription.bankaccount.data.StatusEnum.FULFILLED
import com.gallario.android.subscription.bankaccount.data.StatusEnum.LOADING
import com.gallario.android.subscription.bankaccount.data.StatusEnum.NOT_FULFILLED
import com.gallario.android.subscription.bankaccount.data.SubscriptionRepository
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class PhoneNumberViewModel(private val repository: SubscriptionRepository, private val featureId: String) :
    ViewModel() {
    private val pageContentSource = repository.getPhoneNumberPageContent()

    /**
     * map is lazy, so pageContent only holds a value while something observes it; the validator
     * and updateMobilePhoneNumber read that value, so the view should observe it before typing
     * starts.
     */
    var pageContent: LiveData<PhoneNumberPageContent?> =
        pageContentSource.map(PhoneNumberContentExtractor::apply)
        private set

    // live data filling
    val phoneNumberValidState by lazy {
        BooleanLiveDataFactory.invoke()
    }

    /**
     * Unset until the first text change or submission; only updateStatus and submitPhoneNumber
     * write it.
     */
    val statusState by lazy {
        StatusLiveDataFactory.invoke()
    }

    val phoneNumberResponse: LiveData<ApiResult<FromPhoneNumberResponse>> =
        repository.mutableLiveDataFromPhoneNumberResponse


    fun submitPhoneNumber(phoneNumber: String) {
        // LOADING holds until the next text change calls updateStatus; nothing else here clears
        // it.
        statusState.value = LOADING
        repository.getIncentiveOffers(featureId, phoneNumber)
    }

    fun clearOfferCodeInfo() {
        // Swaps in a fresh LiveData rather than clearing the value, so observers of the old
        // instance are not moved over and must read the property again.
        repository.mutableLiveDataOfferCodeInfoResponse = MutableLiveData()
    }


    /**
     * Both writes change fields inside objects already held by LiveData without setValue, so
     * observers are not notified, and each write is skipped when its chain reaches null.
     */
    fun updateMobilePhoneNumber(phoneNumber: String) {
        // set the page content with the fetched phone number
        pageContent.value?.inputs?.fields?.get("mobilePhoneNumber")?.text = phoneNumber
        // save phone number
        repository.mutableLiveDataSubscriptionData.value?.mobilePhoneNumber = phoneNumber
    }

    fun addPhoneNumberValidator(
        textInputEditText: TextInputEditText,
        textInputLayout: TextInputLayout
    ) {
        textInputEditText.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // validate phone number against defined regex
                    val pattern = pageContent.value?.inputs?.fields?.get("mobilePhoneNumber")?.pattern.orEmpty()
                    // The regex must match the whole field text, not a substring; before page
                    // content arrives, orEmpty supplies the pattern.
                    val isValid = pattern.toRegex().matches(textInputEditText.text.toString())
                    // The flag is set before updateStatus because updateStatus reads it back; a
                    // single-space error puts the layout in error state with no visible text, and
                    // an empty string clears it.
                    phoneNumberValidState.value = isValid
                    // error on fail
                    textInputLayout.error = if (!isValid) " " else ""
                    updateStatus()
                }

                override fun afterTextChanged(s: Editable?) {}
            }
        )
    }

    private fun updateStatus() {
        statusState.value = if (phoneNumberValidState.value == true) FULFILLED else NOT_FULFILLED
    }

    private object PhoneNumberContentExtractor :
        Function<ApiResult<PhoneNumberPageContent>, PhoneNumberPageContent?> {
        override fun apply(input: ApiResult<PhoneNumberPageContent>?): PhoneNumberPageContent? = input?.data
    }

    private object BooleanLiveDataFactory : () -> MutableLiveData<Boolean> {
        override fun invoke(): MutableLiveData<Boolean> = MutableLiveData()
    }

    private object StatusLiveDataFactory : () -> MutableLiveData<StatusEnum> {
        override fun invoke(): MutableLiveData<StatusEnum> = MutableLiveData()

    }

}
