/*
 * Callback invoked when a WebView page has finished loading.
 */
package com.gallario.android.clients.core

import android.webkit.WebView

interface PageFinishedListener {

    fun onPageFinished(webView: WebView?, url: String?)
}
