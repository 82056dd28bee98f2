/*
 * Watches the transfer-check request and chains the confirm step onto it, so a transfer is
 * confirmed only after its check succeeds. Errors open the fragment's error dialog and loading
 * shows the loader. Null and other states are ignored.
 */
package com.gallario.android.clients.pisp.ui.fragment

import androidx.lifecycle.Observer
import com.gallario.android.clients.core.api.ApiError
import com.gallario.android.clients.core.api.ApiState
import com.gallario.android.clients.core.api.LoadingState
import com.gallario.android.clients.core.api.SuccessState

class PispCommandObserver(private val fragment: PispFragment) : Observer<ApiState<*>?> {
    override fun onChanged(state: ApiState<*>?) {
        if (state is SuccessState<*>) {
            fragment.fragmentViewModel.confirmTransfer(fragment.resourceId)
        } else if (state is ApiError<*>) {
            fragment.showErrorDialog(state.error)
        } else if (state is LoadingState<*>) {
            fragment.setLoading(true)
        }
    }
}
