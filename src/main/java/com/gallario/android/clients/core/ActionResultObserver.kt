/*
 * Handles the result of fetching a single action link. On success it stores the link on the
 * activity and resolves the pending link. On error it clears the stored link and shows an error
 * dialog, whose OK button resolves the pending link anyway.
 */
package com.gallario.android.clients.core

import androidx.lifecycle.Observer
import com.gallario.android.clients.R
import com.gallario.android.clients.core.api.ApiError
import com.gallario.android.clients.core.api.SuccessState
import com.gallario.android.clients.navigation.model.ActionLink
import com.gallario.android.clients.utilities.DialogHelper

internal class ActionResultObserver<T>(val activity: ExternalRedirectActivity) : Observer<Any?> {

    override fun onChanged(apiState: Any?) {
        when (apiState) {
            is SuccessState<*> -> {
                // The link must be stored before the resolve step so that step can read it. A null
                // payload is stored as null.
                ExternalRedirectActivity.setActionLink(this.activity, apiState.data as ActionLink?)
                ExternalRedirectActivity.triggerResolvePendingLink(this.activity)
            }

            is ApiError<*> -> {
                ExternalRedirectActivity.setActionLink(this.activity, null)
                // The error dialog uses the activity's fallback feature id. The observer is handed
                // to the callback so the callback can reach the activity later.
                DialogHelper.showErrorDialogWithDefaults(this.activity,
                        ExternalRedirectActivity.getFallbackFeatureId(this.activity),
                        this.activity.getString(R.string.error_default_title),
                        apiState.error,
                        this.activity.getString(R.string.ok),
                        callback = RedirectDialogListener(this@ActionResultObserver))
            }
        }
    }


}
