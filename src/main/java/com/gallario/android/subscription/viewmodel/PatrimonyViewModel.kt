/*
 * Backs the patrimony page by tracking whether the housing input is filled and whether the
 * patrimony has been confirmed, and publishes FULFILLED only when both hold. The housing text
 * watcher sets its flag and then calls updateStatus, while setPatrimonyConfirmed computes the
 * status itself. savePatrimony copies the chosen housing text and patrimony option into the page
 * content labels and the repository's shared SubscriptionData, and sets patrimonyHasBeenSet.
 */
package com.gallario.android.subscription.viewmodel

import android.text.Editable
import androidx.lifecycle.map
import android.text.TextWatcher
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.gallario.android.clients.core.model.common.Option
import com.gallario.android.subscription.bankaccount.data.StatusEnum
import com.gallario.android.subscription.bankaccount.data.SubscriptionData
import com.gallario.android.subscription.bankaccount.data.SubscriptionRepository
import com.gallario.android.subscription.bankaccount.data.YourPatrimonyPageContent
import com.google.android.material.textfield.TextInputEditText

class PatrimonyViewModel(
    private val repository: SubscriptionRepository,
    featureId: String
) : ViewModel() {
    private var housingSituationSet: Boolean = false
    private var patrimonyConfirmed: Boolean = false

    private val patrimonyPageContent = repository.getYourPatrimonyPageContent()
    private val patrimonyPageContentState: LiveData<YourPatrimonyPageContent> =
        patrimonyPageContent.map { state -> state.data!! }

    fun getPatrimonyPageContent(): LiveData<YourPatrimonyPageContent> = patrimonyPageContentState

    val status: MutableLiveData<StatusEnum> = MutableLiveData(StatusEnum.NOT_FULFILLED)

    val subscriptionData: LiveData<SubscriptionData> = repository.mutableLiveDataSubscriptionData
    val patrimonyHasBeenSet: MutableLiveData<Boolean> = repository.patrimonyHasBeenSet

    /**
     * Only stores the flag. The status changes only when updateStatus or setPatrimonyConfirmed
     * runs afterwards.
     */
    fun setHousingSituationSet(isSet: Boolean) {
        housingSituationSet = isSet
    }

    fun savePatrimony(housingSituation: String, patrimony: Option) {
        patrimonyHasBeenSet.value = true
        patrimonyPageContentState.value?.inputs?.selects?.get("housingSituation")?.label =
            housingSituation
        patrimonyPageContentState.value?.inputs?.selects?.get("patrimony")?.label = patrimony.label
        // Fields are set on the existing object in place, so observers of the LiveData are not
        // notified. Nothing is written when no subscription data is loaded.
        val data = repository.mutableLiveDataSubscriptionData.value
        data?.housingSituation = housingSituation
        data?.patrimony = patrimony.value
    }

    // The page is complete once the housing input is filled and the patrimony is confirmed
    fun updateStatus() {
        val isFulfilled = housingSituationSet && patrimonyConfirmed
        status.value =
            if (isFulfilled) StatusEnum.FULFILLED else StatusEnum.NOT_FULFILLED
    }

    fun watchHousingInput(textInputEditText: TextInputEditText) {

        textInputEditText.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Example: typing "a" into an empty field gives a length of 1, which is greater
                // than 0, so the flag becomes true. Deleting it gives a length of 0 and false,
                // which drops the status back to NOT_FULFILLED.
                setHousingSituationSet((textInputEditText.text?.length ?: 0) > 0)

                updateStatus()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    fun setPatrimonyConfirmed() {
        // Confirmation can be set but never cleared. Once both flags are true, only emptying the
        // housing field returns the status to NOT_FULFILLED.
        patrimonyConfirmed = true
        status.value =
            if (housingSituationSet && patrimonyConfirmed) StatusEnum.FULFILLED else StatusEnum.NOT_FULFILLED
    }
}
