/*
 * Receives a redirect request's result and writes the matching state into the view model's
 * actionLinkData. An ErrorState carries the resolved target, and its JSON body yields a link. A
 * failure result becomes ApiError, and DefaultState shows loading.
 */
package com.gallario.android.clients.actions.link

import android.net.Uri
import com.gallario.android.clients.core.api.ApiError
import com.gallario.android.clients.core.api.ApiResult
import com.gallario.android.clients.core.api.DefaultState
import com.gallario.android.clients.core.api.ErrorResult
import com.gallario.android.clients.core.api.ErrorState
import com.gallario.android.clients.core.api.LoadingState
import com.gallario.android.clients.core.api.SuccessState
import com.gallario.android.clients.navigation.model.ActionLink
import org.json.JSONObject

internal class UriResolveCallback(private val viewModel: ActionLinkViewModel,
                         private val uri: Uri) : (ApiResult<String>) -> Unit {
    override fun invoke(dataState: ApiResult<String>) {
        when (dataState) {
            is ErrorState -> {
                val responseJson = JSONObject((dataState.data as? String) ?: "")
                // Without a redirectUrl field, the link points back at the URI that was requested.
                val redirectUrl = responseJson.optString("redirectUrl", uri.toString())
                var appActionLink = ActionLink(Uri.parse(redirectUrl))
                // An action object replaces the URI-based link; isRedirected is true only for the
                // featureId ext.www_authenticated.
                responseJson.optJSONObject("action")?.let {
                    appActionLink = ActionLink(it)
                    appActionLink.isRedirected = appActionLink.featureId == "ext.www_authenticated"
                }
                viewModel.actionLinkData.value = SuccessState(appActionLink, 200)
            }

            is ErrorResult -> {
                // A non-string error becomes an empty message.
                viewModel.actionLinkData.value = ApiError((dataState.error as? String) ?: "")
            }

            is DefaultState -> viewModel.actionLinkData.value = LoadingState()
        }
    }
}
