package com.gallario.android.clients.core

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class ApplicationLifecycleObserver : LifecycleObserver {
    private var wasInBackground = false

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onEnteredBackground() {
        // The flag only records a transition, so foreground entries that never followed an
        // ON_STOP, such as the first start, request no refresh.
        wasInBackground = true
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onEnteredForeground() {
        // needsRefresh is shared and stays set until some activity's ON_RESUME clears it.
        if (wasInBackground) needsRefresh = true
        wasInBackground = false
    }

    companion object {
        // Set when the app comes back from the background, cleared by the activity that handles it
        var needsRefresh = false
    }
}
