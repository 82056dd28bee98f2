/*
 * Abstract WebView subclass that only passes its three constructor arguments through to WebView.
 */
package com.gallario.android.clients.core

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

abstract class LollipopFixWebView(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
) : WebView(
        context,
        attrs,
        defStyleAttr
)
