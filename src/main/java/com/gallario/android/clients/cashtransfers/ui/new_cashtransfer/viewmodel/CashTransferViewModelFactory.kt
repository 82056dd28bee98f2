/*
 * Builds CashTransferViewModel instances tied to a single feature id, for use as a
 * ViewModelProvider.Factory.
 */
package com.gallario.android.clients.cashtransfers.ui.new_cashtransfer.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class CashTransferViewModelFactory(private val cashTransferFeatureId: String) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Accepts CashTransferViewModel or any supertype of it; any other requested class throws
        // IllegalArgumentException.
        if (modelClass.isAssignableFrom(CashTransferViewModel::class.java)) {
            return CashTransferViewModel(cashTransferFeatureId) as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
