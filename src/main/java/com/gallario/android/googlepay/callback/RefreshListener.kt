/*
 * One-method callback interface; implementers react when onRefresh is called.
 */
package com.gallario.android.googlepay.callback

interface RefreshListener {
    fun onRefresh()
}
