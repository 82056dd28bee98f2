/*
 * Drives the family situation form by exposing the page content loaded by the repository and
 * tracking whether the marital status and children count fields hold text. It publishes FULFILLED
 * only when both do. The watch methods attach text listeners to the two fields, and each keystroke
 * sets its flag and recomputes status. saveFamilySituation then writes the chosen labels back into
 * the displayed content and the chosen values into the repository's subscription data. That data
 * is shared with the other view models that read it from the same repository.
 */
package com.gallario.android.subscription.viewmodel

import android.text.Editable
import androidx.lifecycle.map
import android.text.TextWatcher
import androidx.arch.core.util.Function
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.gallario.android.clients.core.api.ApiResult
import com.gallario.android.subscription.bankaccount.data.FamilySituationPageContent
import com.gallario.android.subscription.bankaccount.data.StatusEnum
import com.gallario.android.subscription.bankaccount.data.SubscriptionRepository
import com.google.android.material.textfield.TextInputEditText

class FamilySituationViewModel(private val repository: SubscriptionRepository, featureId: String) : ViewModel() {

    private val familySituationResource = repository.getFamilySituationPageContent()
    /**
     * Unwraps each ApiResult into its data, so observers receive null whenever the result carries
     * no data.
     */
    val familySituationContent = familySituationResource.map(FamilySituationContentMapper::apply)
    private var maritalStatusFilled = false
    private var childrenCountFilled = false
    /**
     * Starts NOT_FULFILLED, so the form counts as incomplete until both watchers report text.
     */
    private val statusLive = MutableLiveData<StatusEnum>(StatusEnum.NOT_FULFILLED)
    val status: MutableLiveData<StatusEnum> by this::statusLive

    // Extracts the page content carried by the API result.
    private companion object FamilySituationContentMapper : Function<ApiResult<FamilySituationPageContent>, FamilySituationPageContent?> {
        override fun apply(result: ApiResult<FamilySituationPageContent>): FamilySituationPageContent? {
            return result.data
        }
    }

    /**
     * Only records the flag; status changes when updateStatus runs, which each watcher calls right
     * after setting its flag.
     */
    fun setMaritalStatusFilled(filled: Boolean) {
        maritalStatusFilled = filled
    }

    fun setChildrenCountFilled(filled: Boolean) {
        childrenCountFilled = filled
    }

    private fun updateStatus() {
        status.setValue(if (maritalStatusFilled && childrenCountFilled) StatusEnum.FULFILLED else StatusEnum.NOT_FULFILLED)
    }

    /**
     * numberOfChildren must parse as an Int, or toInt throws NumberFormatException.
     * maritalStatusValue is stored in the subscription data, while maritalStatus is only the label
     * shown. Each write is skipped when its target is null.
     */
    fun saveFamilySituation(maritalStatusValue:String,maritalStatus: String, numberOfChildren: String) {
        familySituationContent.value?.inputs?.selects?.get("maritalStatus")?.label = maritalStatus
        familySituationContent.value?.inputs?.selects?.get("numberOfChildren")?.label = numberOfChildren
        val subscriptionData = repository.mutableLiveDataSubscriptionData.value
        subscriptionData?.numberOfChildren = numberOfChildren.toInt()
        subscriptionData?.maritalStatus = maritalStatusValue
    }

    fun watchMaritalStatus(textInputEditText: TextInputEditText) {
        textInputEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Reads the field's current text instead of the callback argument. A cleared field
                // gives empty text and sets the flag to false.
                val maritalStatusText = textInputEditText.text
                setMaritalStatusFilled(maritalStatusText != null && maritalStatusText.isNotEmpty())
                updateStatus()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    fun watchChildrenCount(textInputEditText: TextInputEditText) {
        textInputEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Same rule as the marital status watcher: any non-empty text counts as filled, so
                // status turns FULFILLED as soon as both fields hold at least one character.
                val childrenText = textInputEditText.text
                setChildrenCountFilled(childrenText != null && childrenText.isNotEmpty())
                updateStatus()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }


}
