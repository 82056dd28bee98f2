/*
 * Holds an optional map of URLs and returns the entry under the download key, or null.
 */
package com.gallario.android.clients.bankidentifier.data

class IdentifierPdfResponse {
    private var urls: Map<String, String>? = null

    fun getDownloadPdfUrl(): String? {
        return urls?.get("download")
    }
}
