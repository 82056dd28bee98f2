package com.gallario.android.googlepay.callback

/**
 * Implemented by callers that need to reload after a change.
 */
internal interface RefreshListener {
    fun onRefresh()
}
