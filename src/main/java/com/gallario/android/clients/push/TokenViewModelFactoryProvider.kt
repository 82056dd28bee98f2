/*
 * A function object that builds a new view-model factory bound to PushNotificationRepository each
 * time it is called. The activity's viewModels delegate calls the shared companion instance.
 */
package com.gallario.android.clients.push

import androidx.lifecycle.ViewModelProvider
import com.gallario.android.clients.notifications.data.PushNotificationRepository
import com.gallario.android.clients.push.viewmodel.PushNotificationProposalViewModelFactory

/**
 * Provides [PushNotificationProposalViewModelFactory]
 */
internal class TokenViewModelFactoryProvider() : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return PushNotificationProposalViewModelFactory(PushNotificationRepository)
    }

    companion object {
        val instance = TokenViewModelFactoryProvider()
    }
}
