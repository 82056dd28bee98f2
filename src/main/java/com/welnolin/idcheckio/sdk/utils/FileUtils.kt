/*
 * Exposes image cache cleanup through IFileUtils, using the constructor-held context.
 */
package com.welnolin.idcheckio.sdk.utils

import android.content.Context

class FileUtils(private val context: Context) : IFileUtils {
    override fun clearImageCacheFolder() {
        clearImageOutputCacheFolder(context)
    }
}
