/*
 * Reacts to the QR code dialog's buttons. Share tracks the event, rebuilds the QR bitmap from the
 * fragment's string, puts a white background behind it, writes it as a PNG into the app cache, and
 * hands a FileProvider URI to a share chooser. Exit clears the QR code on the offer fragment, and
 * close dismisses the dialog.
 */
package com.gallario.android.clients.sponsorship.ui

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import com.gallario.android.clients.sponsorship.data.QRCodeMessageStepContent
import com.gallario.android.clients.tracking.AtInternetTracker
import com.gallario.android.clients.core.helpers.QrCodeGenerator
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class QrCodeShareListener(
        private val qrCodeFragment: QRCodeFragment,
        private val offerFragment: AbstractOfferFragment,
        qrCodeMessageStepContent: QRCodeMessageStepContent,
        private val parentFragment: QRCodeFragment) : QRCodeFragment.Listener {
    override fun onActionClick() {
        // Tracked before any file work, so the event is sent even when writing the image fails.
        AtInternetTracker.trackEventWithFeature(
                featureId = offerFragment.featureId + "/qrcode",
                eventName = "share_qrcode",
                action = offerFragment.screenPrefix + "ShareQrcode")

        // then share
        val bitMapString = qrCodeFragment.bitMapString
        val bitmap = QrCodeGenerator.generate(bitMapString)
        val title = qrCodeFragment.qrCodeTitle
        val bitmapWithColor = AbstractOfferFragment.applyBackgroundFor(offerFragment, bitmap, Color.WHITE)
        val requestCode = offerFragment.requestCode
        val fragmentActivity = parentFragment.activity as FragmentActivity

        var success = true
        try {
            // Every share overwrites the same cache file, images/temp.png, and that is the file
            // read back below.
            val cachePath = File(fragmentActivity.cacheDir, "images")
            cachePath.mkdirs()
            val stream = FileOutputStream(cachePath.toString() + "/temp.png")
            bitmapWithColor.compress(Bitmap.CompressFormat.PNG, 100, stream)
            stream.close()
        } catch (e: IOException) {
            e.printStackTrace()
            // On a write error nothing is shared and the user sees no message.
            success = false
        }

        if (success) {
            val imagePath = File(fragmentActivity.cacheDir, "images")
            val newFile = File(imagePath, "temp.png")
            // The authority is the package name plus .fileprovider and must match a FileProvider
            // the app declares, or getUriForFile throws IllegalArgumentException.
            val contentUri: Uri? = FileProvider.getUriForFile(
                    fragmentActivity,
                    fragmentActivity.applicationContext.packageName + ".fileprovider",
                    newFile)

            if (contentUri != null) {
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "image/*"
                shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri)
                // The chooser's result comes back to the activity under the offer fragment's
                // requestCode.
                fragmentActivity.startActivityForResult(Intent.createChooser(shareIntent, title), requestCode)
            }
        }
    }

    override fun onExitClick() {
        AbstractOfferFragment.clearQrCode(offerFragment)
    }

    override fun onCloseClick() {
        qrCodeFragment.dismiss()
    }

}
