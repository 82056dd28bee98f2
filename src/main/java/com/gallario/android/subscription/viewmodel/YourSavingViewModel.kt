/*
 * Tracks the savings step: page content is mapped from a repository state LiveData. The user's two
 * choices are copied into the shared SubscriptionData and into the page's select labels. A
 * completion status is derived from two flags that are never reset.
 */
package com.gallario.android.subscription.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import com.gallario.android.clients.core.model.common.Option
import com.gallario.android.subscription.bankaccount.data.StatusEnum
import com.gallario.android.subscription.bankaccount.data.SubscriptionRepository

class YourSavingViewModel(private val repository: SubscriptionRepository, featureId: String) : ViewModel() {

    private val savingPageState = repository.getYourSavingPageContent()
    val savingPageContent = savingPageState.map { state -> state.data }
    val subscriptionData = repository.mutableLiveDataSubscriptionData
    val savingHasBeenSet = repository.savingHasBeenSet

    private val statusLiveData: MutableLiveData<StatusEnum> by lazy { MutableLiveData<StatusEnum>() }
    val status: MutableLiveData<StatusEnum>
        get() = statusLiveData

    private var capacitiesSelected = false
    private var savingSelected = false

    private fun updateStatus() {
        // Example: after markCapacitiesSelected alone the value is NOT_FULFILLED; once
        // markSavingSelected is also called it becomes FULFILLED.
        statusLiveData.value = if (capacitiesSelected && savingSelected) StatusEnum.FULFILLED else StatusEnum.NOT_FULFILLED
    }

    fun setSavingSelections(savingCapacities: Option, saving: Option) {
        savingHasBeenSet.value = true
        savingPageContent.value?.inputs?.selects?.get("savingCapacities")?.label =
            savingCapacities.label
        savingPageContent.value?.inputs?.selects?.get("saving")?.label = saving.label

        val data = repository.mutableLiveDataSubscriptionData.value
        // Nothing is written when the repository holds no data. Values are parsed from text: "3"
        // gives 3, non-numeric text throws NumberFormatException, and toBoolean gives true only
        // for "true", ignoring case.
        data?.savingCapacities = savingCapacities.value.toString().toInt()
        data?.saving = saving.value.toString().toBoolean()
    }

    fun markCapacitiesSelected() {
        capacitiesSelected = true
        updateStatus()
    }

    fun markSavingSelected() {
        savingSelected = true
        updateStatus()
    }
}
