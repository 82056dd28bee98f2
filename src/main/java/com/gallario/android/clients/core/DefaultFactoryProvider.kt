/*
 * Lazy supplier that returns the activity's default ViewModel factory each time it is invoked.
 */
package com.gallario.android.clients.core

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultFactoryProvider(private val activity: ComponentActivity) :
        () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
