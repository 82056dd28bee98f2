package com.gallario.android.clients.core.api

/**
 * The result built without data (DefaultState), as the callers name it.
 */
typealias WarningState<T> = DefaultState<T>
