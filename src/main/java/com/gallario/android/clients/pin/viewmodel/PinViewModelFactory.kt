package com.gallario.android.clients.pin.viewmodel

import androidx.lifecycle.g0
import androidx.lifecycle.j0

internal class PinViewModelFactory(
    private val featureId: String,
    private val resourceId: String
) : j0.b {
    override fun <T : g0> a(modelClass: Class<T>): T {
        // Only PinViewModel or one of its supertypes is accepted; any other class throws.
        if (!modelClass.isAssignableFrom(PinViewModel::class.java)) {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
        // The unchecked cast holds because the check above ensures T is assignable from
        // PinViewModel.
        return PinViewModel(featureId, resourceId) as T
    }
}
