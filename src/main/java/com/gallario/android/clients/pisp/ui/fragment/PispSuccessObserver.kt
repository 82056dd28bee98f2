/*
 * Watches the final confirmation. A success whose data is true is tracked, starts a view intent
 * for the fragment's success redirect URL when one is set, and finishes the activity in every
 * case. A false success does nothing, errors open the error dialog, and loading shows the loader.
 */
package com.gallario.android.clients.pisp.ui.fragment

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.Observer
import com.gallario.android.clients.core.api.ApiError
import com.gallario.android.clients.core.api.ApiState
import com.gallario.android.clients.core.api.LoadingState
import com.gallario.android.clients.core.api.SuccessState
import com.gallario.android.clients.tracking.AtInternetTracker

class PispSuccessObserver(private val fragment: PispFragment) : Observer<ApiState<*>?> {
    override fun onChanged(state: ApiState<*>?) {
        if (state is SuccessState<*>) {
            // The data must be a non-null Boolean; null or any other type throws at this cast.
            if (state.data as Boolean) {
                AtInternetTracker.trackAtInternetEventWithBundle(fragment.featurePath, "success_pisp", "PispSuccess")
                val successRedirect = fragment.successRedirect
                if (successRedirect != null) {
                    val url = Uri.parse(successRedirect)
                    val intent = Intent(
                        Intent.ACTION_VIEW, url
                    )
                    try {
                        fragment.requireActivity().startActivity(intent)
                    } finally {
                        fragment.requireActivity().finish()
                    }
                } else {
                    fragment.requireActivity().finish()
                }
            }
        } else if (state is ApiError<*>) {
            fragment.showErrorDialog(state.error)
        } else if (state is LoadingState<*>) {
            fragment.setLoading(true)
        }
    }
}
