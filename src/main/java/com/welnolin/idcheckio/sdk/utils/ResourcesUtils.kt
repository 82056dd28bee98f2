/*
 * Keeps a copy of the SDK's bundled assets in the app's files directory, or under /tmp with a
 * local assets folder when no Context is given, and brings it up to date. copyAssets is the entry
 * point: it compares the sha1 of a folder's assets.sha1 manifest in the assets with the copy saved
 * at the destination, and on a difference checkRemoveAndCopy diffs the two manifests to copy new
 * or changed files and delete dropped ones. The destination manifest is rewritten last, so its
 * presence and content mark a finished copy.
 */
package com.welnolin.idcheckio.sdk.utils

import android.content.Context
import androidx.core.content.ContextCompat
import com.welnolin.idcheckio.sdk.bean.EnumLogLevel
import com.welnolin.idcheckio.sdk.service.log.LoggingService
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.FileReader
import java.io.InputStream
import java.io.InputStreamReader
import java.security.MessageDigest

object ResourcesUtilsKt {

    val ASSETS_DIR = "idcheckiosdk"
    val AXTDOCPROCESS_DIR = "axtdocprocess"
    val REIKI_DIR = "reiki"
    val LIVENESSQA_DIR = "axtlivenessqa"
    val IDOCDB_DIR = "idocdborig"
    val HASH_FILE = "assets.sha1"
    val ASSETS_PREFIX = "src/main/assets/"
    /**
     * Read in place of the app's assets whenever the context is null.
     */
    var testAssets = "src/test/assets"

    private val TAG = "ResourcesUtilsKt"

    /**
     * Destination root: the app's private files directory, or /tmp when no Context is given.
     */
    private fun getDestPath(context: Context?): String =
            if (context == null) "/tmp/" else context.filesDir.absolutePath

    /**
     * Manifest paths may carry the source-tree prefix, so it is removed to get one path valid
     * under both the assets root and the destination; missing parent folders are created before
     * writing.
     */
    private fun copyFile (filename: String, context: Context?) {
        val destPath = getDestPath(context)
        // removing prefix "src/main/assets/" from path if necessary
        val newFileName = filename.removePrefix(ASSETS_PREFIX)

        LoggingService.writeLog(TAG, "Copying file : $newFileName", EnumLogLevel.INFO, null)

        val file = File("$destPath/$newFileName")
        val inputStream = getInputStreamFromAssets(newFileName, context)

        file.parentFile.mkdirs()
        val fos = FileOutputStream("$destPath/$newFileName")

        copy(inputStream, fos)
    }

    private fun removeFile (filename: String, context: Context?) {
        val destPath = getDestPath(context)
        // removing prefix "src/main/assets/" from path if necessary
        val newFileName = filename.removePrefix(ASSETS_PREFIX)

        LoggingService.writeLog(TAG, "Removing file : $newFileName", EnumLogLevel.INFO, null)

        val file = File("$destPath/$newFileName")
        remove(file)
    }

    private fun remove (file: File) {
        if (file.exists()) file.delete()
    }

    /**
     * Copies in 1 KB chunks until read returns -1, then closes both streams even on failure, so
     * callers must not reuse them.
     */
    private fun copy (input: InputStream, output: FileOutputStream) {
        val buf = ByteArray(1024)
        var len: Int
        try {
            len = input.read(buf)
            while (len != -1) {
                output.write(buf, 0, len)
                len = input.read(buf)
            }
            output.flush()
        } finally {
            input.close()
            output.close()
        }
    }

    private fun getInputStreamFromAssets(filename: String, context: Context?) =
            if (context != null) context.assets.open(filename) else {
                val path = "$testAssets/$filename"
                FileInputStream(File(path))
            }

    fun getSha1FromInputStream(inputStream: InputStream) : String {
        val sha1bytes = IOUtils.toByteArray(inputStream)
        val sha1 = MessageDigest.getInstance("SHA-1").digest(sha1bytes)
        inputStream.close()
        return StringUtils.byte2HexFormatted(sha1)
    }

    /**
     * Compare expected hash found in 'assets.sha1' and the one of the already copy files
     */
    fun checkSha1(path : String, context: Context?): Boolean {
        val check: Boolean

        // Hashes the manifest file itself rather than the files it lists, so a change to any
        // listed hash or path counts as a difference.
        val stream = getInputStreamFromAssets("$ASSETS_DIR/$path/$HASH_FILE", context)
        val destFile = File("${getDestPath(context)}/$ASSETS_DIR/$path/$HASH_FILE")
        var expectedSha1 = ""
        if (destFile.exists()) {
            expectedSha1 = getSha1FromInputStream(FileInputStream(destFile))
        }

        val actualSha1 = getSha1FromInputStream(stream)

        check = expectedSha1 == actualSha1
        return check
    }

    fun copyAssets(path: String, context: Context?) {

        LoggingService.writeLog(TAG, "Starting assets copy", EnumLogLevel.INFO, null)

        // Presence of the destination manifest marks an earlier copy; without it
        // checkRemoveAndCopy sees an empty mapDest and copies every listed file.
        if (directoryExists(path, context)) {
            LoggingService.writeLog(TAG, "Files directory already exists, looking for update ...", EnumLogLevel.INFO, null)
            if (!checkSha1(path, context)) {
                LoggingService.writeLog(TAG, "Both sha1 are not equals, reading files.", EnumLogLevel.INFO, null)
                checkRemoveAndCopy(path, context)
            } else 
                LoggingService.writeLog(TAG, "Both sha1 are equals, skipping copy.", EnumLogLevel.INFO, null)
        } else {
            LoggingService.writeLog(TAG, "Files directory is empty for path : $path. Starting full assets copy.", EnumLogLevel.INFO, null)
            checkRemoveAndCopy(path, context)
        }

        LoggingService.writeLog(TAG, "Assets copy end.", EnumLogLevel.INFO, null)
    }

    private fun checkRemoveAndCopy(path: String, context: Context?) {

        val streamAssets = getInputStreamFromAssets("$ASSETS_DIR/$path/$HASH_FILE", context)
        val file = File("${getDestPath(context)}/$ASSETS_DIR/$path/$HASH_FILE")

        var brAssets = BufferedReader(InputStreamReader(streamAssets))
        var brDest : BufferedReader? = null

        if (file.exists() ) {
            brDest = BufferedReader(FileReader(file))
        }

        val mapAssets : MutableMap<String, String> = HashMap()
        val mapDest : MutableMap<String, String> = HashMap()

        try {
        var sLineDest : String? = brDest?.readLine()
        var sLineAssets : String? = brAssets.readLine()

        // Both manifests are read in step until both end; each line must hold a hash and a path
        // separated by a space, e.g. "abc x/y.dat" sets map["x/y.dat"] = "abc". Line order need
        // not match, since only the maps are compared.
        while(sLineAssets != null || sLineDest != null) {

            if (sLineAssets != null)
                mapAssets[sLineAssets.split(" ")[1]] = sLineAssets.split(" ")[0]

            if (sLineDest != null)
                mapDest[sLineDest.split(" ")[1]] = sLineDest.split(" ")[0]

            sLineAssets = brAssets.readLine()
            sLineDest = brDest?.readLine()
        }


        // Entries whose path and hash both match are dropped from mapDest, as are replaced ones,
        // so after the loop mapDest holds only files absent from the assets, which are then
        // deleted.
        for ((k, v) in mapAssets) {

            //if new file in assets we copy it
            if (mapDest[k] == null) {
                copyFile(k, context)

            // if file already exists but different version, we remove it and copy it
            } else if (mapDest[k] != v) {
                removeFile(k, context)
                copyFile(k, context)
                mapDest.remove(k)
            } else if(mapDest[k] == v) {
                mapDest.remove(k)
            }
        }

        for ((k, _) in mapDest) {
            removeFile(k, context)
        }

        } finally {
            brAssets.close()
            brDest?.close()
            streamAssets.close()
        }

        // The manifest is replaced only after all copies and removals, so if those steps throw,
        // the old manifest stays and the next copyAssets sees a difference again.
        remove(file)
        copy(getInputStreamFromAssets("$ASSETS_DIR/$path/$HASH_FILE", context), FileOutputStream("${getDestPath(context)}/$ASSETS_DIR/$path/$HASH_FILE"))

        // Re-hashing confirms the written manifest now matches the assets; a mismatch is only
        // logged.
        if (checkSha1(path, context)) {
            LoggingService.writeLog(TAG, "Files update end with success", EnumLogLevel.INFO, null)
        } else {
            LoggingService.writeLog(TAG, "assets.sha1 copy failed", EnumLogLevel.INFO, null)
        }
    }

    /**
     * Returns true if the hash file of the given path exists on destination path
     */
    private fun directoryExists(path: String, context: Context?) = File("${getDestPath(context)}/$ASSETS_DIR/$path/$HASH_FILE").exists()

    /**
     * Returns the path of the 'idcheckiosdk' folder in the destination folder of assets
     */
    fun getResourcesPath(context: Context?): String = "${getDestPath(context)}/$ASSETS_DIR"

    fun Context.getCompatColor(id :Int) = ContextCompat.getColor(this,id)

    /**
     * Deletes the whole copied tree including manifests, so the next copyAssets finds no manifest
     * and does a full copy.
     */
    fun removeAll(context: Context?) {
        File("${getDestPath(context)}/$ASSETS_DIR").deleteRecursively()
    }
}
