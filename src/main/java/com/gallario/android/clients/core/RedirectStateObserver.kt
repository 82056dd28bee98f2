/*
 * Reacts to redirect API states. An ErrorState only reprocesses the intent. An ErrorResult first
 * switches strong auth off and marks the activity disconnected, then reprocesses. Other states do
 * nothing.
 */
package com.gallario.android.clients.core

import androidx.lifecycle.Observer
import com.gallario.android.clients.core.api.ApiResult
import com.gallario.android.clients.core.api.ErrorResult
import com.gallario.android.clients.core.api.ErrorState

internal class RedirectStateObserver(
        val activity: ExternalRedirectActivity) : Observer<Any?> {

    override fun onChanged(state: Any?) {
        // A null state or a non-ApiResult value throws ClassCastException here.
        state as ApiResult<*>
        when (state) {
            is ErrorState<*> -> ExternalRedirectActivity.triggerProcessIntent(activity)
            is ErrorResult<*> -> {
                // Both flags must be set before reprocessing so the intent is handled in the
                // disconnected state.
                BaseApplication.authentication.strongAuthEnabled = false
                ExternalRedirectActivity.setDisconnected(activity, true)
                ExternalRedirectActivity.triggerProcessIntent(activity)
            }
            else -> {}
        }
    }

}
