/*
 * Tracks the two consent checkboxes on the conditions page and turns them into one status. Each
 * flag setter recomputes that status right away. The page content comes from the repository and is
 * unwrapped from its ApiResult. The final choices are written into the repository's shared
 * subscription data.
 */
package com.gallario.android.subscription.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.gallario.android.clients.core.api.ApiResult
import com.gallario.android.subscription.bankaccount.data.ContractPageContent
import com.gallario.android.subscription.bankaccount.data.StatusEnum
import com.gallario.android.subscription.bankaccount.data.SubscriptionRepository

class ConditionsViewModel(private val repository: SubscriptionRepository) : ViewModel() {

    private val contractPageContentState: LiveData<ApiResult<ContractPageContent>> =
        repository.getContractPageContent()
    val contractContent =
        contractPageContentState.map { apiResult -> apiResult.data }

    val status: MutableLiveData<StatusEnum> by lazy {
        MutableLiveData<StatusEnum>()
    }
    private val certifyTaxFlag: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }
    private val generalConditionsFlag: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }

    /**
     * Status becomes FULFILLED only when both flags are exactly true, and an unset or null flag
     * counts as false. For example, general conditions true with tax null gives NOT_FULFILLED.
     */
    private fun updateStatus() {
        val enabledFlag =
            certifyTaxFlag.value == true && generalConditionsFlag.value == true
        status.value =
            if (enabledFlag) StatusEnum.FULFILLED else StatusEnum.NOT_FULFILLED
    }

    /**
     * This changes fields on the object the repository's LiveData already holds and posts no new
     * value, so observers are not notified. When no data is held, nothing is written.
     */
    fun setConditions(generalConditionsGallario: Boolean, certifyTaxInformation: Boolean) {
        val subscriptionData = repository.mutableLiveDataSubscriptionData.value
        subscriptionData?.generalConditionsGallario = generalConditionsGallario
        subscriptionData?.certifyTaxInformation = certifyTaxInformation
    }

    /**
     * Each setter updates its own flag before calling updateStatus, so the status always reflects
     * both current flags.
     */
    fun setGeneralConditionsFlag(flag: Boolean?) {
        generalConditionsFlag.value = flag
        updateStatus()
    }

    fun setCertifyTaxFlag(flag: Boolean?) {
        certifyTaxFlag.value = flag
        updateStatus()
    }
}
