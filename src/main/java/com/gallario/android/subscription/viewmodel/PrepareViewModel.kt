/*
 * Requests prepare responses for a feature and sets the user key on the repository. A request with
 * a non-empty resource id replaces prepareResponseById; an empty one replaces
 * prepareResponseWithoutId. Both fields start as DefaultState until the first request. Reassigning
 * a field does not move observers already attached to the old object, so callers should observe
 * the LiveData that requestPrepareResponse returns.
 */
package com.gallario.android.subscription.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.gallario.android.clients.core.api.ApiResult
import com.gallario.android.clients.core.api.DefaultState
import com.gallario.android.subscription.bankaccount.data.PrepareResponse
import com.gallario.android.subscription.bankaccount.data.SubscriptionRepository
import com.gallario.android.subscription.bankaccount.data.UserKey

/*
 * PrepareViewModel
 *
 * ViewModel dedicated to prepare dependencies.
 */
class PrepareViewModel(
    private val repository: SubscriptionRepository,
    private val featureId: String
) : ViewModel() {


    var prepareResponseWithoutId: MutableLiveData<ApiResult<PrepareResponse>> =
        MutableLiveData(DefaultState())
    var prepareResponseById: MutableLiveData<ApiResult<PrepareResponse>> =
        MutableLiveData(DefaultState())

    fun requestPrepareResponse(resourceId: String): MutableLiveData<ApiResult<PrepareResponse>> {
       // Both branches make the same repository call and differ only in which field keeps the
       // result; for example, an empty resourceId updates prepareResponseWithoutId.
       return  when (resourceId.isNotEmpty()) {
            true -> {
                val result = repository.getPrepareResponse(featureId, resourceId = resourceId).also {
                    prepareResponseById = it
                }
                result
            }
            false -> {
                val result = repository.getPrepareResponse(featureId, resourceId = resourceId).also {
                    prepareResponseWithoutId = it
                }
                result
            }
        }
    }

    /********** Observers ******************************************************************************************/

    //reset the user key and set the value to the repository
    fun resetUserKey() {
        // Replaces the repository's key with the value of a newly constructed UserKey.
        repository.userKey = UserKey().value
    }

    //update the user key and set the value to the repository the provided value
    fun updateUserKey(userKey: String) {
        repository.userKey = userKey
    }


}
