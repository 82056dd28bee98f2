/*
 * Wraps a callback so selected document type strings reach it unchanged.
 */
package com.gallario.android.subscription.identitycheck.adapter

class DocumentSelectionHandler(private val callback: (String) -> Unit) {
    fun onTypeSelected(type: String) {
        callback(type)
    }
}
