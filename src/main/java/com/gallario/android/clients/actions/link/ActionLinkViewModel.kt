/*
 * Exposes two LiveData streams for action links: one resolved link to open, and the list of
 * pending actions for a feature. handleIntent either publishes a link carried by the intent
 * directly or starts a RedirectRequest whose UriResolveCallback later writes into actionLinkData.
 * fetchPendingActions runs PendingActionsRequest and copies its states into actionsData. Values
 * are set from callbacks, so observers see loading, success or error as each arrives.
 */
package com.gallario.android.clients.actions.link

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.gallario.android.clients.actions.pending.PendingActionsRequest
import com.gallario.android.clients.core.BaseApplication
import com.gallario.android.clients.core.api.ApiError
import com.gallario.android.clients.core.api.ApiState
import com.gallario.android.clients.core.api.LoadingState
import com.gallario.android.clients.core.api.SuccessState
import com.gallario.android.clients.core.api.UnloggedApiRequest
import com.gallario.android.clients.core.api.UserAgentApiConfig
import com.gallario.android.clients.navigation.request.RedirectRequest
import com.gallario.android.clients.navigation.model.ActionLink

class ActionLinkViewModel(private val featureId: String) : ViewModel() {

    /**
     * Pending action list; in this code only fetchPendingActions writes it.
     */
    val actionsData = MutableLiveData<ApiState<ArrayList<ActionLink>>>()
    /**
     * Resolved link; a null inside a SuccessState means the intent carried nothing to open.
     */
    val actionLinkData = MutableLiveData<ApiState<ActionLink?>>()

    fun handleIntent(intent: Intent) {
        val actionLink = intent.getParcelableExtra<ActionLink>("appActionLinkData")
        val data = intent.data

        actionLink?.run {
            // Inside run, featureId is the link's own, not the view model's constructor value.
            if (featureId.contains("ext.www_authenticated")) {
                // authenticated links are resolved through a redirect request first
                val url = Uri.parse(web)
                RedirectRequest(url.toString(), this.featureId, UriResolveCallback(this@ActionLinkViewModel, url)).execute()
            } else {
                actionLinkData.value = SuccessState(actionLink, 200)
            }
        } ?: data?.let {
            RedirectRequest(it.toString(), featureId, UriResolveCallback(this, it)).execute()
        } ?: run {
            actionLinkData.value = SuccessState(null, 200)
        }
    }

    fun fetchPendingActions() {
        // The client is chosen by login state at the moment of the call.
        PendingActionsRequest(featureId, if (BaseApplication.getAuthentication().isLoggedIn) UserAgentApiConfig.getClient() else UnloggedApiRequest.getClient()) { dataState ->
            when (dataState) {
                is SuccessState<ArrayList<ActionLink>> -> actionsData.value = SuccessState(dataState.data, 200)
                is ApiError<ArrayList<ActionLink>> -> actionsData.value = ApiError(dataState.error)
                is LoadingState<ArrayList<ActionLink>> -> actionsData.value = LoadingState()
                else -> {
                }
            }
        }.execute()
    }
}
