/*
 * Supplies the content of one milestone page, chosen by the milestone id given at construction. It
 * also sends a summary wording request built from the repository's current subscription data, and
 * exposes the repository's summary wording result.
 */
package com.gallario.android.subscription.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.gallario.android.clients.core.api.ApiResult
import com.gallario.android.subscription.bankaccount.data.MilestonePageContent
import com.gallario.android.subscription.bankaccount.data.SubscriptionRepository
import com.gallario.android.subscription.bankaccount.data.SummaryWordingResponse

/*
 * MilestoneViewModel
 *
 * ViewModel dedicated to the context of the milestones steps
 */
class MilestoneViewModel(
    private val repository: SubscriptionRepository,
    milestoneId: String,
    private val featureId: String
) : ViewModel() {

    val milestoneContent: LiveData<MilestonePageContent> =
        repository.getMilestonePageContent(milestoneId)

    /**
     * Hands out the repository's shared LiveData directly, unmapped, so callers see ApiResult
     * states as the repository sets them.
     */
    val summaryWordingResource: LiveData<ApiResult<SummaryWordingResponse>> =
       repository.mutableLiveDataSummaryWordingResponse
    /********** Getters/Setters ***************************************************************************************/


    /********** Functions ******************************************************************************************/

    fun submitSummaryWording() {
        // Sends two fixed section keys, the current subscription data (which can be null if none
        // is held) and the feature id.
        repository.postSummaryWording(
            listOf(
                "financialSituation",
                "personalInfo"
            ),
            repository.mutableLiveDataSubscriptionData.value, featureId
        )
    }

}
