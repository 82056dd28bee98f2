/*
 * Exposes the repository's first-password confirmation result as two LiveData streams, one
 * carrying the response data and one the error text. Both are derived from the same repository
 * LiveData, so one ApiResult updates both. confirmPassword only asks the repository to post the
 * confirmation for featureId; its outcome reaches observers through that shared LiveData, never as
 * a return value.
 */
package com.gallario.android.firstConnection.viewmodel

import androidx.arch.core.util.Function
import androidx.lifecycle.map
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.gallario.android.clients.core.api.ApiResult
import com.gallario.android.firstConnection.response.ConfirmFirstPasswordResponse
import com.gallario.android.firstConnection.model.PasswordCreationRepository

class ConfirmPasswordViewModel(
    private val featureId: String,
    repository: PasswordCreationRepository
) : ViewModel() {

    private val response = repository.mutableLiveDataConfirmFirstPasswordResponse

    /**
     * map re-runs only while the derived LiveData has an active observer, so an unobserved stream
     * skips emissions.
     */
    val value: LiveData<ConfirmFirstPasswordResponse?> = response.map(ConfirmValueMapper::apply)
    val error: LiveData<String?> = response.map(ConfirmErrorMapper::apply)

    /**
     * Kept as a property because the constructor parameter of the same name is not one, and
     * confirmPassword needs it.
     */
    private val repository: PasswordCreationRepository = repository

    object ConfirmValueMapper : Function<ApiResult<ConfirmFirstPasswordResponse>, ConfirmFirstPasswordResponse?> {
        override fun apply(o: ApiResult<ConfirmFirstPasswordResponse>): ConfirmFirstPasswordResponse? {
            return o.data
        }
    }

    object ConfirmErrorMapper : Function<ApiResult<ConfirmFirstPasswordResponse>, String?> {
        override fun apply(o: ApiResult<ConfirmFirstPasswordResponse>): String? {
            return o.error
        }
    }

    fun confirmPassword() {
        repository.postConfirmPassword(featureId)
    }
}
