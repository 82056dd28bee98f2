/*
 * Produces a ViewModelStore by calling the owner producer each time and returning that owner's
 * store.
 */
package com.gallario.android.subscription.bankaccount.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class SummaryViewModelStoreSupplier(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStore {
    override operator fun invoke() = ownerProducer().viewModelStore
}
