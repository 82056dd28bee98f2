/*
 * Factory that passes a feature id to ActionLinkViewModel, which has no no-argument constructor.
 */
package com.gallario.android.clients.actions.link

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ActionLinkViewModelFactory(private val featureId: String) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            // Any other class throws IllegalArgumentException; the cast is unchecked.
            modelClass.isAssignableFrom(ActionLinkViewModel::class.java)
            -> ActionLinkViewModel(featureId) as T
            else -> throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
