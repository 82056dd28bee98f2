/*
 * Lazy supplier that returns the activity's ViewModelStore on each call.
 */
package com.gallario.android.clients.core

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val activity: ComponentActivity) :
        () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
