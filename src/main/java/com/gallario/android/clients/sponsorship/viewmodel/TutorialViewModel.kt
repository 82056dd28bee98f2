/*
 * Drives the sponsorship tutorial. It exposes how-to step content by index, tracks the current
 * page through the repository's pager, posts the tutorial-shown acknowledgment and holds a
 * fulfillment status.
 */
package com.gallario.android.clients.sponsorship.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.gallario.android.clients.core.api.ApiState
import com.gallario.android.clients.core.base.LoadState
import com.gallario.android.clients.sponsorship.data.AckMessageResponse
import com.gallario.android.clients.sponsorship.data.HowToStepContent
import com.gallario.android.clients.sponsorship.data.SponsorshipRepository

internal class TutorialViewModel(
    private val repository: SponsorshipRepository
) : ViewModel() {

    /**
     * Same repository property as TrackingViewModel.pager; setPage writes its value.
     */
    val pager: MutableLiveData<Int> = repository.currentItemPager

    private val tutorialStatusKey = "status_tutorial_showed"

    val tutorialState: MutableLiveData<ApiState<AckMessageResponse>> = MutableLiveData()

    /**
     * Starts FULFILLED, unlike the rules screen; markLoading and markFulfilled switch it between
     * the two states.
     */
    val fulfillmentState: MutableLiveData<LoadState> = MutableLiveData(LoadState.FULFILLED)

    /**
     * Reads the step directly from the repository's processContentResponse using the given index.
     */
    fun getHowToStep(index: Int): HowToStepContent {
        return repository.processContentResponse.howToStepsContent[index]
    }

    fun acknowledgeFeature(featureId: String) {
        repository.postAckMessage(featureId, tutorialStatusKey) {
            tutorialState.value = it
        }
    }

    fun setPage(index: Int) {
        pager.value = index
    }

    fun markLoading() {
        fulfillmentState.value = LoadState.LOADING
    }

    fun markFulfilled() {
        fulfillmentState.value = LoadState.FULFILLED
    }
}
