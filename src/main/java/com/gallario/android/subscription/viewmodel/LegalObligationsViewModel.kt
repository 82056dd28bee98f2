/*
 * Tracks whether the user has accepted both the terms and the biometry consent for the legal
 * obligations step, and exposes that step's page content from the repository. Each setter stores
 * its flag and then recomputes status, so status always reflects the latest pair of flags.
 * acceptTerms is separate from the flags: it writes both consents into the subscription data held
 * by the repository.
 */
package com.gallario.android.subscription.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.gallario.android.clients.core.api.ApiResult
import com.gallario.android.subscription.bankaccount.data.LegalObligationsPageContent
import com.gallario.android.subscription.bankaccount.data.StatusEnum
import com.gallario.android.subscription.bankaccount.data.SubscriptionData
import com.gallario.android.subscription.bankaccount.data.SubscriptionRepository

/*
 * LegalObligationsViewModel
 *
 * ViewModel dedicated to the context of the Legal Obligations step
 */
class LegalObligationsViewModel(
    private val repository: SubscriptionRepository,
    featureId: String
) : ViewModel() {

    private val legalObligationsResource: LiveData<ApiResult<LegalObligationsPageContent>> =
        repository.getLegalObligationsPageContent()

    /**
     * Observers receive the unwrapped content; an ApiResult with null data makes this map throw.
     */
    val legalObligationsContent: LiveData<LegalObligationsPageContent> =
        legalObligationsResource.map { state -> state.data!! }

    /**
     * Has no value until one of the two setters runs.
     */
    private val status: MutableLiveData<StatusEnum> = MutableLiveData<StatusEnum>()
    private val termsAccepted: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    private val biometryAccepted: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    /********** Getters/Setters ***************************************************************************************/


    fun setTermsAccepted(terms: Boolean?) {
        termsAccepted.value = terms
        // Recomputing after every write keeps status in step with both flags, whichever one
        // changed last.
        updateStatus()
    }

    fun setBiometryAccepted(biometry: Boolean?) {
        biometryAccepted.value = biometry
        updateStatus()
    }

    /********** Functions ******************************************************************************************/

    fun acceptTerms() {
        // Mutates the repository's current SubscriptionData in place. If no data is held yet, both
        // writes are skipped, and no LiveData is notified either way.
        val subscriptionData: SubscriptionData? = repository.mutableLiveDataSubscriptionData.value
        subscriptionData?.termsOfUse = true
        subscriptionData?.biometryTermsOfUse = true

    }

    /********** Observers ******************************************************************************************/

    fun getStatus(): MutableLiveData<StatusEnum> = status

    /********** Private  ******************************************************************************************/

    private fun updateStatus() {
        // Null counts as not accepted. For example, terms true with biometry null gives
        // NOT_FULFILLED; only true and true gives FULFILLED.
        status.value =
            if (termsAccepted.value == true && biometryAccepted.value == true) StatusEnum.FULFILLED else StatusEnum.NOT_FULFILLED
    }
}
