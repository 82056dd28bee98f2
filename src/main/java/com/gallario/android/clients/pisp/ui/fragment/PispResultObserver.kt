/*
 * Watches the payment-details request. On success its data is bound into the fragment, errors open
 * the error dialog, and loading shows the loader.
 */
package com.gallario.android.clients.pisp.ui.fragment

import androidx.lifecycle.Observer
import com.gallario.android.clients.core.api.ApiError
import com.gallario.android.clients.core.api.ApiState
import com.gallario.android.clients.core.api.LoadingState
import com.gallario.android.clients.core.api.SuccessState
import com.gallario.android.clients.pisp.model.PispClientInfo

class PispResultObserver(private val fragment: PispFragment) : Observer<ApiState<*>?> {
    override fun onChanged(state: ApiState<*>?) {
        if (state is SuccessState<*>) {
            // A success whose data is not a PispClientInfo throws ClassCastException here.
            fragment.bindPaymentDetails(state.data as PispClientInfo)
        } else if (state is ApiError<*>) {
            fragment.showErrorDialog(state.error)
        } else if (state is LoadingState<*>) {
            fragment.setLoading(true)
        }
    }
}
