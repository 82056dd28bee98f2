/*
 * Adapts ImageUtils to IFileReader: byte reads use the context held from the constructor, while
 * Base64 reads use the context passed in.
 */
package com.welnolin.idcheckio.sdk.utils

import android.content.Context

class FileReader(private val context: Context) : IFileReader {
    override fun getBase64FromPath(context: Context, imagePath: String): String {
        return ImageUtils.getBase64FromPath(context, imagePath)
    }

    override fun getByteArrayFromPath(imagePath: String): ByteArray {
        return ImageUtils.getByteArrayFromPath(context, imagePath)
    }
}
