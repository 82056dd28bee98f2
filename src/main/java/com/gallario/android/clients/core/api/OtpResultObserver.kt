/*
 * Resumes a request after an OTP step by observing OTP results. ErrorState re-runs the request.
 * ErrorResult reports an ApiError, with the message falling back to the default error string and
 * the code to 598. Both cases then detach all of the current activity's observers on OTP results,
 * while other states leave this observer attached.
 */
package com.gallario.android.clients.core.api

import androidx.lifecycle.Observer
import com.gallario.android.clients.R
import com.gallario.android.clients.core.BaseActivity
import com.gallario.android.clients.session.otp.OtpRepository

class OtpResultObserver<T>(private val apiRequest: BaseApiRequest<*>) : Observer<T> {

    override fun onChanged(t: T) {
        val apiState = t as ApiResult<*>
        when (apiState) {
            is ErrorState -> {
                apiRequest.execute()
                OtpRepository.otpResult.removeObservers(BaseActivity.getCurrentActivity())
            }
            is ErrorResult -> {
                apiRequest.updateDataState(
                    ApiError(apiState.error
                        ?: BaseActivity.getCurrentActivity().getString(R.string.error_default),
                        apiState.code ?: 598,
                        apiState.details)
                )
                OtpRepository.otpResult.removeObservers(BaseActivity.getCurrentActivity())
            }
            else -> {}
        }
    }
}
