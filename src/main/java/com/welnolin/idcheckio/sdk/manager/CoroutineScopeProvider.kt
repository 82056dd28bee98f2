/*
 * Runs a suspending block inside a coroutine scope that the implementer picks and owns.
 */
package com.welnolin.idcheckio.sdk.manager

import kotlinx.coroutines.CoroutineScope

interface CoroutineScopeProvider {
    fun executeSuspended(block: suspend CoroutineScope.() -> Unit)
}
