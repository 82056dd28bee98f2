/*
 * Backs the career step. It exposes the page content plus option lists for CSP group, CSP and
 * business sector fetched from the repository. Chosen options are written into both the page
 * content and the shared subscription data. A text field drives the status: each text change sets
 * textEntered and recomputes status, which starts as NOT_FULFILLED and is FULFILLED only while the
 * field holds text. Option selections never affect status.
 */
package com.gallario.android.subscription.viewmodel

import android.text.Editable
import androidx.lifecycle.map
import android.text.TextWatcher
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.gallario.android.clients.core.api.ApiResult
import com.gallario.android.clients.core.model.common.Option
import com.gallario.android.subscription.bankaccount.data.StatusEnum
import com.gallario.android.subscription.bankaccount.data.SubscriptionData
import com.gallario.android.subscription.bankaccount.data.SubscriptionRepository
import com.gallario.android.subscription.bankaccount.data.YourCareerPageContent
import com.google.android.material.textfield.TextInputEditText

/*
 * YourCareerViewModel
 *
 * ViewModel dedicated to the context of the Your Career step
 */
class YourCareerViewModel(private val repository: SubscriptionRepository, featureId: String) : ViewModel() {


    private val yourCareerResource: LiveData<ApiResult<YourCareerPageContent>> =
        repository.getYourCareerPageContent()

    /**
     * Unwraps each ApiResult; null data throws once this is observed.
     */
    private val yourCareerContent: LiveData<YourCareerPageContent> =
        yourCareerResource.map { state -> state.data!! }

    private val status: MutableLiveData<StatusEnum> =
        MutableLiveData(StatusEnum.NOT_FULFILLED)
    /**
     * Read only by refreshStatus; written through setTextEntered.
     */
    private var textEntered = false


    /********** Getters/Setters ***************************************************************************************/

    fun getStatus(): MutableLiveData<StatusEnum> = status
    fun getYourCareerContent(): LiveData<YourCareerPageContent> = yourCareerContent

    /**
     * Sectors are requested for a given csp and cspDetails pair, so the caller passes the earlier
     * selections.
     */
    fun getBusinessSectors(csp: String, cspDetails: String): LiveData<List<Option>> {
        return repository.getBusinessSector(csp, cspDetails)
    }

    fun getCspGroups(): LiveData<List<Option>> {
        return repository.getCspGroup()
    }

    /**
     * Options are requested per CSP group, so call again after the group changes.
     */
    fun getCsps(cspGroup: String): LiveData<List<Option>> {
        return repository.getCsp(cspGroup)
    }



    /**
     * Setting this alone leaves status unchanged; only the text watcher recomputes it.
     */
    fun setTextEntered(textEntered: Boolean) {
        this.textEntered = textEntered
    }

    // Shows the selected labels in the page content, then stores the selected values
    fun updateSelections(cspGroupItem: Option, cspItem: Option, businessSectorItem: Option) {
        // Edits the select entries inside the current content object in place without re-emitting
        // it, so observers see the new labels only on their next read. Nothing happens when
        // content has not loaded or a key is absent.
        yourCareerContent.value?.inputs?.selects?.get("csp")
            ?.label = cspItem.label
        yourCareerContent.value?.inputs?.selects?.get("cspGroup")
            ?.label = cspGroupItem.label
        yourCareerContent.value?.inputs?.selects?.get("businessSector")
            ?.label = businessSectorItem.label

        // Writes go straight into the repository's SubscriptionData and are skipped when none is
        // held.
        val subscriptionData: SubscriptionData? = repository.mutableLiveDataSubscriptionData.value
        subscriptionData?.csp = cspItem.value
        subscriptionData?.cspGroup = cspGroupItem.value
        // An empty sector value is stored as an empty string; any other value is stored as given.
        when (businessSectorItem.value.isNotEmpty()) {
            true -> subscriptionData?.businessSector = businessSectorItem.value
            false -> subscriptionData?.businessSector = ""
        }
    }

    /**
     * Each call adds another listener to the field, and the listener refers to this view model.
     */
    fun bindTextWatcher(textInputEditText: TextInputEditText) {
        textInputEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Null text counts as empty. For example, typing "a" gives true, and clearing the
                // field gives false.
                setTextEntered(textInputEditText.text?.length?.let { it > 0 } ?: kotlin.run { false })
                refreshStatus(this@YourCareerViewModel)
            }
            override fun afterTextChanged(s: Editable?) {}
        })

    }

    /********** Private  ******************************************************************************************/
    private fun refreshStatus(viewModel: YourCareerViewModel) {
        // Status follows textEntered alone: FULFILLED while text is present, NOT_FULFILLED
        // otherwise.
        viewModel.status.value = when {
            viewModel.textEntered ->  StatusEnum.FULFILLED
            else -> StatusEnum.NOT_FULFILLED
        }
    }
}
