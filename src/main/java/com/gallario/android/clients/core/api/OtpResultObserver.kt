package com.gallario.android.clients.core.api

import androidx.lifecycle.Observer
import com.gallario.android.clients.R
import com.gallario.android.clients.core.BaseActivity
import com.gallario.android.clients.session.otp.OtpRepository

class OtpResultObserver<T>(private val apiRequest: AbstractApiRequest<*>) : Observer<T> {

    /**
     * An ErrorState replays the original request; an ErrorResult is turned into an ApiError, with
     * code 598 when none is given. Both paths drop every observer so the outcome is handled once.
     */
    override fun onChanged(t: T) {
        // The cast throws ClassCastException if the LiveData emits anything other than an
        // ApiResult.
        val apiState = t as ApiResult<*>
        when (apiState) {
            is ErrorState -> {
                apiRequest.execute()
                OtpRepository.getOtpResult().removeObservers(BaseActivity.getInstance())
            }
            is ErrorResult -> {
                apiRequest.updateDataState(
                    ApiError(apiState.error
                        ?: BaseActivity.getInstance().getString(R.string.error_default),
                        apiState.code ?: 598,
                        apiState.details)
                )
                OtpRepository.getOtpResult().removeObservers(BaseActivity.getInstance())
            }
        }
    }
}
