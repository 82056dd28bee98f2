/*
 * Builds a PinViewModel carrying the feature and resource ids, and rejects with
 * IllegalArgumentException any requested class that PinViewModel cannot be assigned to.
 */
package com.gallario.android.clients.pin.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

internal class PinViewModelFactory(
    private val featureId: String,
    private val resourceId: String
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (!modelClass.isAssignableFrom(PinViewModel::class.java)) {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
        return PinViewModel(featureId, resourceId) as T
    }
}
