@file:JvmName("FileUtilsKt")

package com.welnolin.idcheckio.sdk.utils

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap

import com.welnolin.idcheckio.sdk.bean.EnumLogLevel
import com.welnolin.idcheckio.sdk.service.log.LoggingService

import java.io.File

private const val LOG_TAG = "FileUtils"

/**
 * Returns the folder where images should be stored
 * @return the folder
 */
fun getImageOutputCacheFolder(context: Context): File {
    // Every temp image is written under cacheDir/images, so clearing this folder removes them all.
    return File("${context.cacheDir.absolutePath}", "images")
}

/**
 * Method to remove the image folder
 */
fun clearImageOutputCacheFolder(context: Context) {
    val folderPath = getImageOutputCacheFolder(context)
    // Nothing happens when the folder does not exist yet.
    if (folderPath.exists()) {
        folderPath.deleteRecursively()
    }
}

/**
 * Writes bytes in a temporary file of the image cache folder and returns the path of the created file
 * @param bytes the bytes to write
 * @param prefix the prefix of the file name (optional)
 * @param fileSuffix the suffix of the file name (optional)
 * @return the path of the written file, or an empty string on error
 */
fun writeInTempFile(
    context: Context,
    bytes: ByteArray,
    prefix: String = "image",
    fileSuffix: String? = ".jpg"
): String {
    return try {
        // The images folder must already exist. Any failure, including a missing folder, is logged
        // and gives an empty path. A null fileSuffix makes createTempFile use ".tmp".
        val tempFile = File.createTempFile(prefix, fileSuffix, getImageOutputCacheFolder(context))
        tempFile.writeBytes(bytes)
        tempFile.absolutePath
    } catch (exception: Throwable) {
        LoggingService.writeLog(LOG_TAG, "writeInTempFile: $exception", EnumLogLevel.DEBUG)
        ""
    }
}

/**
 * Extracts extension from uri depending on uri scheme
 */
fun extractExtensionFromUri(context: Context, uri: Uri?): String? {
    // A null uri gives null.
    return uri?.let { fileUri ->
        when (fileUri.scheme) {
            // For content uris, the extension comes from the MIME type the resolver reports. An
            // unknown type gives null.
            ContentResolver.SCHEME_CONTENT -> {
                val mime = context.contentResolver.getType(fileUri)
                MimeTypeMap.getSingleton().getExtensionFromMimeType(mime)
            }
            else -> {
                // For other schemes, the extension is taken from the file name in the path. A
                // blank result becomes null.
                fileUri.path?.let {
                    val fileName = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(File(it)).toString())
                    if (fileName.isNotBlank()) {
                        fileName
                    } else null
                }
            }
        }
    }
}
