package com.gallario.android.clients.core.helpers

import java.io.File
import java.io.IOException
import java.net.URL
import kotlin.concurrent.thread

/** Downloads a file off the main thread and hands the file, or the error message, to the callback. */
class FileLoader private constructor() {

    fun loadFile(url: URL, callback: (File?, String?) -> Unit) {
        thread {
            try {
                val file = File.createTempFile("download", null)
                url.openStream().use { input -> file.outputStream().use { input.copyTo(it) } }
                callback(file, null)
            } catch (e: IOException) {
                callback(null, e.message)
            }
        }
    }

    companion object {
        val instance = FileLoader()
    }
}
