/*
 * Exposes the introduction page content loaded through the repository, and drives a pager position
 * held by the repository. The content is unwrapped from an ApiResult. The pager is the
 * repository's own LiveData, so anything else holding that repository sees the same page changes.
 */
package com.gallario.android.subscription.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.gallario.android.clients.core.api.ApiResult
import com.gallario.android.subscription.bankaccount.data.IntroductionContent
import com.gallario.android.subscription.bankaccount.data.StatusEnum
import com.gallario.android.subscription.bankaccount.data.SubscriptionRepository

/*
 * IntroductionViewModel
 *
 * ViewModel dedicated to the context of the intro
 */
class IntroductionViewModel(repository: SubscriptionRepository) : ViewModel() {

    /**
     * Starts as FULFILLED, and nothing in this class changes it afterwards.
     */
    private val status: MutableLiveData<StatusEnum> =
        MutableLiveData<StatusEnum>(StatusEnum.FULFILLED)

    val pager: MutableLiveData<Int> = repository.currentItemPager

    private val introductionResource: LiveData<ApiResult<IntroductionContent>> =
        repository.getIntroductionContent()


    /**
     * map runs on each emitted ApiResult, and a result whose data is null throws
     * NullPointerException once this is observed.
     */
    val introductionContent: LiveData<IntroductionContent> =
        introductionResource.map { state -> state.data!! }

    /********** Observers ******************************************************************************************/



    fun getStatus(): MutableLiveData<StatusEnum> = status

    /********** Actions  ***************************************************************************************/

    fun goToFirstPage() {
        // Writes the repository's currentItemPager, notifying all its observers; assigning value
        // must happen on the main thread.
        pager.value = 1
    }

    fun goToSecondPage() {
        pager.value = 2
    }
}
