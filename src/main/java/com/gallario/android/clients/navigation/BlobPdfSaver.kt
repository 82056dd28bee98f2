package com.gallario.android.clients.navigation

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.util.Base64
import android.webkit.JavascriptInterface

/**
 * Saves a PDF that a web page offers as a blob: the page script hands over its bytes ("Android"
 * bridge), the user picks where to store them (request 0x65), then the saved file is opened.
 */
class BlobPdfSaver(private val activity: Activity) {

    private var pdfBytes: ByteArray? = null

    @JavascriptInterface
    fun onBlobData(dataUrl: String) {
        pdfBytes = Base64.decode(dataUrl.substringAfter(","), Base64.DEFAULT)
        activity.startActivityForResult(Intent(Intent.ACTION_CREATE_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType("application/pdf"), 0x65)
    }

    fun saveAndOpen(uri: Uri) {
        val bytes = pdfBytes ?: return
        activity.contentResolver.openOutputStream(uri)?.use { it.write(bytes) }
        pdfBytes = null
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/pdf").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION))
        } catch (e: ActivityNotFoundException) {
        }
    }

    companion object {
        /** Script that reads the blob at [url] as a data URL and passes it to [onBlobData]. */
        @JvmStatic
        fun buildBlobScript(url: String) = "javascript:(function(){var x=new XMLHttpRequest();x.open('GET','$url',true);" +
                "x.responseType='blob';x.onload=function(){var r=new FileReader();" +
                "r.onloadend=function(){Android.onBlobData(r.result);};r.readAsDataURL(x.response);};x.send();})()"
    }
}
