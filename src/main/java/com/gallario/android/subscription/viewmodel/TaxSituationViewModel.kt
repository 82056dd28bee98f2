/*
 * Supplies the tax situation page content and a status for the step. updateCrsCountry records the
 * chosen country in the repository's shared subscription data. This class only ever sets status to
 * NOT_FULFILLED, but status is a public MutableLiveData that other code can also write.
 */
package com.gallario.android.subscription.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.gallario.android.clients.core.api.ApiResult
import com.gallario.android.subscription.bankaccount.data.StatusEnum
import com.gallario.android.subscription.bankaccount.data.SubscriptionData
import com.gallario.android.subscription.bankaccount.data.SubscriptionRepository
import com.gallario.android.subscription.bankaccount.data.TaxSituationPageContent

/*
 * TaxSituationViewModel
 *
 * ViewModel dedicated to the context of the Tax situation step
 */
class TaxSituationViewModel(
    private val repository: SubscriptionRepository,
    featureId: String
) :
    ViewModel() {

    private val taxSituationResource: LiveData<ApiResult<TaxSituationPageContent>> =
        repository.getTaxSituationPageContent()


    /**
     * Unwraps each ApiResult; one whose data is null throws once this is observed.
     */
    val taxSituationContent: LiveData<TaxSituationPageContent> =
        taxSituationResource.map { state -> state.data!! }


    /**
     * Created on first access, with no initial value.
     */
    val status: MutableLiveData<StatusEnum> by lazy { MutableLiveData<StatusEnum>() }

    /********** Getters/Setters ***************************************************************************************/



    /********** Functions ******************************************************************************************/

    fun markNotFulfilled() {
        // Assigning value requires the main thread.
        status.value = StatusEnum.NOT_FULFILLED
    }

    fun updateCrsCountry(crsCountry: String) {
        val subscriptionData: SubscriptionData? = repository.mutableLiveDataSubscriptionData.value
        // Edits the current SubscriptionData in place, and choosing a CRS country always sets
        // usTaxPayer to false. When no data is held, both writes are skipped.
        subscriptionData?.crsCountry = crsCountry
        subscriptionData?.usTaxPayer = false
    }

    /********** Observers ******************************************************************************************/


}
