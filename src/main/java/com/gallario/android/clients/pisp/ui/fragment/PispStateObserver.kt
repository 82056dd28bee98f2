/*
 * Watches the transfer-state request and ends the host activity on either outcome. Success and
 * error both set RESULT_OK before finishing, so the caller gets the same result code either way.
 * Loading shows the loader.
 */
package com.gallario.android.clients.pisp.ui.fragment

import android.app.Activity
import androidx.lifecycle.Observer
import com.gallario.android.clients.core.api.ApiError
import com.gallario.android.clients.core.api.ApiState
import com.gallario.android.clients.core.api.LoadingState
import com.gallario.android.clients.core.api.SuccessState

class PispStateObserver(private val fragment: PispFragment) : Observer<ApiState<*>?> {
    override fun onChanged(state: ApiState<*>?) {
        if (state is SuccessState<*>) {
            fragment.requireActivity().setResult(Activity.RESULT_OK)
            fragment.requireActivity().finish()
        } else if (state is ApiError<*>) {
            fragment.requireActivity().setResult(Activity.RESULT_OK)
            fragment.requireActivity().finish()
        } else if (state is LoadingState<*>) {
            fragment.setLoading(true)
        }
    }
}
