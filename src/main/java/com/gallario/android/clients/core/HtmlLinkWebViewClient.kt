/*
 * WebViewClient for HtmlTextView. It forwards page-finished events and routes every clicked link
 * out of the WebView. Dial and messaging schemes go to system intents, matching PDF links open in
 * custom tabs without SSO, and everything else becomes an ActionLink. Each handled click is
 * tracked under the feature id.
 */
package com.gallario.android.clients.core

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import android.webkit.WebViewClient
import com.gallario.android.clients.navigation.model.ActionLink
import com.gallario.android.clients.navigation.model.NavigationInstance
import com.gallario.android.clients.tracking.AtInternetTracker

class HtmlLinkWebViewClient internal constructor(
        private val view: HtmlTextView,
        private val featureId: String,
        private val linkName: String?,
        private val trackingLabel: String?) : WebViewClient() {

    override fun onPageFinished(webView: WebView?, url: String?) {
        super.onPageFinished(webView, url)
        // The listener is optional. When it is null, only the redraw below happens.
        view.listenerHtml?.onPageFinished(webView, url)
        // Redraws the host view once content has loaded.
        view.invalidate()
    }

    override fun shouldOverrideUrlLoading(webView: WebView?, url: String?): Boolean {
        val uri = Uri.parse(url)
        if (url?.startsWith("tel:") == true) {
            val intent = Intent(Intent.ACTION_DIAL, uri)
            try {
                view.context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // If no dialer exists, returning false lets the WebView try the URL itself, and
                // the tracking call is skipped.
                return false
            }
        } else if (url?.startsWith("sms:") == true
                || url?.startsWith("smsto:") == true
                || url?.startsWith("mms:") == true
                || url?.startsWith("mmsto:") == true) {
            val intent = Intent(Intent.ACTION_SENDTO, uri)
            // The extra holds just the body text taken from the Uri.
            intent.putExtra("sms_body", smsBody(uri))
            try {
                view.context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                return false
            }
        } else if (url != null && url.contains(".pdf") && url.contains("s.brsimg")) {
            NavigationInstance.getInstance().loadCustomTabsWithoutSso(
                    ActionLink().also {
                        it.web = url
                        it.featureId = featureId
                    }, featureId
            )
        } else {
            // Any other URL, including plain http(s), is opened as an ActionLink by the navigation
            // activity rather than inside this WebView.
            NavigationInstance.getInstance().activity.openActionLink(ActionLink(uri), featureId)

        }
        // The event label combines the literal prefix with the link name, so a null linkName
        // yields "link::null".
        AtInternetTracker.trackEventWithBundle(featureId, "link::$linkName", trackingLabel)
        // Returning true means the WebView never loads the URL itself.
        return true
    }

    private fun smsBody(uri: Uri): String? {
        // For "sms:123?body=hi%20there" the part after '?' is "body=hi%20there". With no '?', the
        // result is "", which contains no body and so returns null.
        val query = uri.encodedSchemeSpecificPart?.substringAfter('?', "") ?: return null
        val body = query.split('&').firstOrNull { it.startsWith("body=") } ?: return null
        // Decoding "hi%20there" gives "hi there". Only the first body= parameter is used.
        return Uri.decode(body.substringAfter('='))
    }
}
