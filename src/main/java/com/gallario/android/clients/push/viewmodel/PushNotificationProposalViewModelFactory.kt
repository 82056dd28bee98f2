/*
 * Lets ViewModelProvider build PushNotificationProposalViewModel with the supplied repository. Any
 * other requested class fails with IllegalArgumentException.
 */
package com.gallario.android.clients.push.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gallario.android.clients.notifications.data.PushNotificationRepository

class PushNotificationProposalViewModelFactory
constructor(
    private val repository: PushNotificationRepository
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts ViewModel itself, and this view model is returned for it.
        if (modelClass.isAssignableFrom(PushNotificationProposalViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return PushNotificationProposalViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
