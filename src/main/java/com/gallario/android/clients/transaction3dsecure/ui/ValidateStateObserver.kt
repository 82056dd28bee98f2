/*
 * Reacts to each update of a 3-D Secure transaction result by showing UI on the fragment's host
 * activity. An ErrorState opens a confirmation dialog and sends an analytics event, while an
 * ErrorResult shows an error dialog. Both branches read whether the fragment is awaiting
 * confirmation, so the dialog title and the tracked event always agree on cancel versus confirm.
 */
package com.gallario.android.clients.transaction3dsecure.ui

import androidx.lifecycle.Observer
import com.gallario.android.clients.R
import com.gallario.android.clients.core.BaseActivity
import com.gallario.android.clients.core.BaseApplication
import com.gallario.android.clients.core.api.ApiResult
import com.gallario.android.clients.core.api.DefaultState
import com.gallario.android.clients.core.api.ErrorResult
import com.gallario.android.clients.core.api.ErrorState
import com.gallario.android.clients.tracking.AtInternetTracker
import com.gallario.android.clients.transaction3dsecure.model.Transaction3DSecure

/**
 * Holds the fragment it reports into and reads that fragment's activity, resources and featurePath
 * on every change.
 */
internal class ValidateStateObserver(private val validateFragment: Validate3DSecureFragment) : Observer<ApiResult<Transaction3DSecure>?> {

    override fun onChanged(apiResult: ApiResult<Transaction3DSecure>?) {
        // DefaultState and null updates are ignored, so nothing is shown before a real result
        // arrives.
        when (apiResult) {
            is DefaultState -> {

            }
            is ErrorState -> {

                val activity = validateFragment.activity
                // Without a BaseActivity host there is no supportFragmentManager to show the
                // dialog, so neither the dialog nor the analytics event happens.
                if (activity is BaseActivity) {
                    // Set default title
                    val defaultTitle = if (Validate3DSecureFragment.isAwaitingConfirmation(validateFragment)) {
                        validateFragment.resources.getString(R.string.transaction3DS_validation_title_cancel)
                    } else {
                        validateFragment.resources.getString(R.string.transaction3DS_validation_title_confirm)
                    }

                    // Then Show the confirm dialog
                    val dialogFragment = ConfirmCustomerActionDialogFragment.newInstance(validateFragment.featurePath)
                    // A title sent in the result data takes precedence over the default title; the
                    // message can stay null.
                    dialogFragment.title = apiResult.data?.htmlTitle ?: defaultTitle
                    dialogFragment.message = apiResult.data?.htmlMessage
                    dialogFragment.show(activity.supportFragmentManager, ConfirmCustomerActionDialogFragment.logTag)
                    // ConfirmDialogSetup runs only after the delay configured in
                    // strongAuthTimerBeforeVisibilityButton, not when the dialog is first shown.
                    dialogFragment.runAfterDelay(
                        ConfirmDialogSetup(dialogFragment, activity),
                        BaseApplication.settings.strongAuthTimerBeforeVisibilityButton
                    )

                    // Send to analytics
                    if (Validate3DSecureFragment.isAwaitingConfirmation(validateFragment)) {
                        AtInternetTracker.trackEventWithFeature(validateFragment.featurePath, "cancel", "userDidCancel3dsTransaction")
                    } else {
                        AtInternetTracker.trackEventWithFeature(validateFragment.featurePath, "confirm", "userDidConfirm3dsTransaction")
                    }
                }
            }
            is ErrorResult -> {

                // Falls back to the generic error string when the result carries no error text.
                val errorMessage = apiResult.error ?: validateFragment.getString(R.string.error_default)
                Validate3DSecureFragment.showErrorDialog(validateFragment, message = errorMessage)
            }
            null -> {
            }
        }
    }
}
