package com.welnolin.idcheckio.sdk.utils

import java.io.InputStream

internal object IOUtils {
    /** Reads the whole stream; the caller closes it. */
    fun toByteArray(inputStream: InputStream): ByteArray = inputStream.readBytes()
}
