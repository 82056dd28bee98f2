/*
 * Contract for wiping the cached image folder, hiding the context dependency.
 */
package com.welnolin.idcheckio.sdk.utils

interface IFileUtils {
    fun clearImageCacheFolder()
}
