/*
 * Factory that builds OperationViewModel from the operation and feature id it was given.
 */
package com.gallario.android.clients.accounts.ui.viewmodel.operation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gallario.android.clients.accounts.model.Operation

internal class OperationViewModelFactory(private val operation: Operation, private val featureId: String) :
    ViewModelProvider.Factory {

    /**
     * Any class assignable from OperationViewModel gets a new instance holding the operation;
     * every other class throws IllegalArgumentException.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(OperationViewModel::class.java)) {
            return OperationViewModel(operation = operation, featureId = featureId) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
