/*
 * Singleton supplier that builds a fresh ActionLinkViewModelFactory, keyed by the 3-D Secure
 * feature name, on each call.
 */
package com.gallario.android.clients.core

import com.gallario.android.clients.actions.link.ActionLinkViewModelFactory
import com.gallario.android.clients.transaction3dsecure.feature.transaction3DSecureFeature

internal object CurrentFeatureSupplier : () -> ActionLinkViewModelFactory {
    override fun invoke():
            ActionLinkViewModelFactory {
        return ActionLinkViewModelFactory(transaction3DSecureFeature.getName())
    }
}
