/*
 * Creates ActionLinkViewModel instances for ViewModelProvider and rejects every other requested
 * class.
 */
package com.gallario.android.clients.actions

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ActionLinkViewModelFactory : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Also true when modelClass is a supertype such as ViewModel; any unrelated class falls
        // through to the exception.
        if (modelClass.isAssignableFrom(ActionLinkViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return ActionLinkViewModel() as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
