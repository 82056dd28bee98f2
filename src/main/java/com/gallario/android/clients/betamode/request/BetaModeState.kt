/*
 * Immutable holder for the parsed enabled flag, read back through getEnabled.
 */
package com.gallario.android.clients.betamode.request

class BetaModeState(
    private val enabled : Boolean
) {

    fun getEnabled() = enabled
}
