/*
 * Builds the exit message shown to the user from the raw response of the latest refresh-process
 * status call held by the repository.
 */
package com.gallario.android.subscription.viewmodel

import androidx.lifecycle.ViewModel
import com.gallario.android.clients.messages.model.Message
import com.gallario.android.subscription.bankaccount.data.SubscriptionRepository
import org.json.JSONObject

class ExitMessageViewModel(private val repository: SubscriptionRepository, featureId: String) :
    ViewModel() {
    /**
     * This is recomputed on every read: the stored response text is parsed as JSON and its
     * exitMessage object is converted by the repository. org.json throws JSONException if the text
     * is not a JSON object or lacks that key.
     */
    val exitMessage: Message
        get() = repository.getMessage(
            JSONObject(repository.mutableLiveDataRefreshProcessStatusResponse.value?.data?.response ?: "").getJSONObject(
                "exitMessage"
            )
        )
}
