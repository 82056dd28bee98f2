/*
 * Reacts to the OTP result to decide how a pending legacy request goes on: a success runs the
 * request, and an error is handed to the request's updateDataState. After either outcome, every
 * otpResult observer tied to the current activity is removed.
 */
package com.gallario.android.clients.core.api

import androidx.lifecycle.Observer
import com.gallario.android.clients.R
import com.gallario.android.clients.core.BaseActivity
import com.gallario.android.clients.session.otp.OtpRepository

class ResultObserver<T>(private val request: ApiRequestLegacy) : Observer<T> {

    override fun onChanged(apiResultLive: T) {
        // The cast is unchecked; any other state, such as loading, falls into the empty branch and
        // changes nothing.
        when (val apiResult = apiResultLive as ApiResult<T>) {
            is SuccessResult<*> -> {
                request.execute()
                OtpRepository.otpResult.removeObservers(BaseActivity.getCurrentActivity())
            }
            is ErrorResult<*> -> {
                // A missing message becomes the default error string, and a missing code becomes
                // 598.
                request.updateDataState.invoke(
                    ErrorResult(
                        error = apiResult.error
                            ?: BaseActivity.getCurrentActivity().getString(R.string.error_default),
                        code = apiResult.code ?: 598,
                        details = apiResult.details
                    )
                )
                OtpRepository.otpResult.removeObservers(BaseActivity.getCurrentActivity())
            }
            else -> {}
        }
    }
}
