package com.gallario.android.clients.core.helpers

import android.graphics.Bitmap

/** Bitmaps the server sends as base64 image data. */
object BitmapHelper {
    @JvmStatic
    fun decodeBitmap(base64Image: String): Bitmap? = QrCodeGenerator.decodeBase64(base64Image)
}
