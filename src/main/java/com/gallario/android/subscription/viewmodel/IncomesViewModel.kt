/*
 * Backs the incomes page by exposing the repository's page content and subscription data and
 * publishing FULFILLED or NOT_FULFILLED through status. Each setter and the csp text watcher
 * changes one private flag and then calls updateStatus, so status follows the latest combination
 * of flags. saveIncomes writes the chosen labels into the page content selects and the chosen
 * values into the shared SubscriptionData, and sets the repository's incomesHasBeenSet flag.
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
import com.gallario.android.subscription.bankaccount.data.YourIncomesPageContent
import com.google.android.material.textfield.TextInputEditText

class IncomesViewModel(
    private val repository: SubscriptionRepository,
    featureId: String
) : ViewModel() {

    /**
     * Each repository state is unwrapped to its data, and a state whose data is null makes !!
     * throw. As a mapped LiveData, its value stays null until it has an active observer, and while
     * it is null saveIncomes skips the label writes.
     */
    val incomesPageContent: LiveData<YourIncomesPageContent> =
        repository.getYourIncomesPageContent().map { state -> state.data!! }
    val subscriptionData: LiveData<SubscriptionData> = repository.mutableLiveDataSubscriptionData
    val incomesHasBeenSet: MutableLiveData<Boolean> = repository.incomesHasBeenSet
    val status = MutableLiveData(StatusEnum.NOT_FULFILLED)

    val csp: String
        get() {
            // Returns an empty string when no subscription data is loaded yet.
            return repository.mutableLiveDataSubscriptionData.value?.csp ?: ""
        }

    fun saveIncomes(
        incomesNature: String,
        incomesNatureItems: List<Option>,
        profits: Option,
        mainBank: Option,
        cspAgreements: Boolean
    ) {
        incomesHasBeenSet.value = true
        incomesPageContent.value?.inputs?.selects?.get("incomesNature")?.label = incomesNature
        incomesPageContent.value?.inputs?.selects?.get("profits")?.label = profits.label
        incomesPageContent.value?.inputs?.selects?.get("mainBank")?.label = mainBank.label
        // Changes the existing SubscriptionData object in place without setting a new value, so
        // observers are not notified. Nothing is written when no data is loaded.
        subscriptionData.value?.run {
            this.profits = profits.value
            // parseBoolean gives true only for "true" in any letter case, so "yes", "1" or a null
            // value all give false.
            this.mainBank = java.lang.Boolean.parseBoolean(mainBank.value)
            this.cspAgreements = cspAgreements
            this.incomesNature = incomesNatureItems.map {
                 it.value
            }
        }
    }

    private var cspFilled = false
    private var profitsSelected = false
    private var mainBankSelected = false

    /**
     * Starts true, so the agreement counts as accepted until setAgreementAccepted(false) is
     * called. The other three flags start false.
     */
    private var agreementAccepted = true

    // The page is complete only when every required input has been provided
    private fun updateStatus() {
        // Example: the csp is typed, profits and main bank are selected and the agreement is left
        // alone, so all four flags are true and the status is FULFILLED. Unchecking the agreement
        // turns it back to NOT_FULFILLED.
        val isFulfilled = cspFilled && profitsSelected && mainBankSelected &&agreementAccepted
        status.value =
            if (isFulfilled) StatusEnum.FULFILLED
            else StatusEnum.NOT_FULFILLED
    }

    /**
     * This only ever sets the flag to true, so this model has no way to withdraw a selection.
     */
    fun setProfitsSelected(){
        profitsSelected = true
        updateStatus()
    }

    fun setMainBankSelected(){
        mainBankSelected = true
        updateStatus()
    }

    fun setAgreementAccepted(isAccepted: Boolean) {
        agreementAccepted = isAccepted
        updateStatus()
    }

    fun watchCspInput(textInputEditText: TextInputEditText) {

        textInputEditText.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                // Reads the field's current text rather than charSequence. Clearing the field sets
                // cspFilled back to false.
                cspFilled = (textInputEditText.text?.length ?: 0) > 0

                updateStatus()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable?) {}
        })
    }
}
