/*
 * Callbacks fired once a session retry or an integrity retry has actually run.
 */
package com.welnolin.idcheckio.sdk.manager

interface IRetry {
    fun onSessionRetryExecuted()
    fun onIntegrityRetryExecuted()
}
