/*
 * Lets a ViewModelProvider build PispTransferViewModel with its repository and featureId, which a
 * no-argument construction could not supply.
 */
package com.gallario.android.clients.pisp.transfer.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gallario.android.clients.pisp.model.PispTransferRepository

class PispTransferViewModelFactory(
    private val repository: PispTransferRepository,
    private val featureId: String
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This accepts PispTransferViewModel or any supertype of it, such as ViewModel, so the
        // unchecked cast below cannot fail.
        if (!modelClass.isAssignableFrom(PispTransferViewModel::class.java)) {
            throw IllegalArgumentException("Unknown view model class")
        }
        return PispTransferViewModel(repository, featureId) as T
    }
}
