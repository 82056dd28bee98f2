package com.welnolin.idcheckio.sdk.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.nfc.NfcAdapter
import android.provider.Settings
import android.util.TypedValue
import androidx.constraintlayout.widget.ConstraintLayout
import com.welnolin.idcheckio.sdk.bean.EmrtdSession
import com.welnolin.idcheckio.sdk.bean.EnumLogLevel
import com.welnolin.idcheckio.sdk.bean.toJson
import com.welnolin.idcheckio.sdk.interfaces.ErrorMsg
import com.welnolin.idcheckio.sdk.interfaces.result.FieldData
import com.welnolin.idcheckio.sdk.interfaces.result.IdcheckioResult
import com.welnolin.idcheckio.sdk.interfaces.result.ImageResult
import com.welnolin.idcheckio.sdk.service.log.LoggingService

/**
 * Converts a size in dp to pixels
 * using the display metrics of the device
 *
 */
internal fun Context.convertDpToPixelF(dp: Float) =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, this.resources.displayMetrics)

/**
 * Converts a size in dp to pixels
 * using the display metrics of the device.
 * Result as int
 *
 */
internal fun Context.convertDpToPixel(dp: Float) =
        convertDpToPixelF(dp).toInt()

/**
 * Constrains all four sides to the parent, which centres the view in its parent.
 */
internal fun ConstraintLayout.LayoutParams.allParents() {
    topToTop = ConstraintLayout.LayoutParams.PARENT_ID
    bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
    leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
    rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
}

/**
 * Each flag sets only its own side; sides whose flag is false keep their current constraint.
 */
internal fun ConstraintLayout.LayoutParams.parent(dFlag: Boolean = false, hFlag: Boolean = false, gFlag: Boolean = false, kFlag: Boolean = false) {
    if (hFlag) {
        this.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
    }
    if (kFlag) {
        this.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
    }
    if (dFlag) {
        this.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
    }
    if (gFlag) {
        this.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
    }
}

/**
 *
 * @return True if this device has an NFC adapter.
 */
internal fun Context.isNfcAvailable(): Boolean {
    return NfcAdapter.getDefaultAdapter(this) != null
}

/**
 *
 * @return `true` if NFC is enabled on this device, `false` if there is
 * no NFC adapter or its state cannot be read.
 */
internal fun Context.isNfcEnabled(): Boolean {
    val nfcAdapter: NfcAdapter? = NfcAdapter.getDefaultAdapter(this)
    if (nfcAdapter == null) {
        return false
    }
    // Reading isEnabled can throw; one retry is made, and a second failure reports NFC as
    // disabled.
    try {
        return nfcAdapter.isEnabled
    } catch (e: Exception) {
        // Retry once before giving up.
        return try {
            nfcAdapter.isEnabled
        } catch (exception: Exception) {
            false
        }
    }
}

/**
 * Return the brightness of the device as a fraction of 255
 * @return a negative value if brightness cant be retrieved or is not available
 */
internal val Context.brightnessAsFloat: Float
    get() {
        // The property is read twice, once for the log and once for the result; a failed read
        // gives -1/255, which is about -0.004, so callers can test for a negative value.
        LoggingService.writeLog(ExtensionUtils.TAG, "Context.brightnessAsFloat: Actual Brightness Settings value = $brightness", EnumLogLevel.VERBOSE)
        // Example: a setting of 128 gives about 0.502.
        return brightness / 255f
    }

/**
 * Return the brightness of the device
 * @return -1 if brightness cant be retrieved or is not available
 */
internal val Context.brightness: Int
    get() {
        return try {
            Settings.System.getInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS)
        } catch (e: Settings.SettingNotFoundException) {
            LoggingService.writeLog(ExtensionUtils.TAG, "Context.brightness: erreur de lecture du SCREEN_BRIGHTNESS : ${e.message}", EnumLogLevel.DEBUG, e)
            -1
        }
    }

/**
 * Return the brightness mode of the device
 * @return -1 if brightness mode cant be retrieved or is not available
 */
internal val Context.brightnessMode: Int
    get() {
        return try {
            Settings.System.getInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS_MODE)
        } catch (e: Settings.SettingNotFoundException) {
            LoggingService.writeLog(ExtensionUtils.TAG, "Context.brightnessMode: erreur de lecture du SCREEN_BRIGHTNESS_MODE : ${e.message}", EnumLogLevel.DEBUG, e)
            -1
        }
    }

/**
 * Set the brightness mode of the device
 */
internal fun Context.restoreAutoBrightness() {
    LoggingService.writeLog(ExtensionUtils.TAG, "Context.restoreAutoBrightness", EnumLogLevel.VERBOSE)
    // Needs the WRITE_SETTINGS grant (see canWrite) or the system rejects the write.
    Settings.System.putInt(
            contentResolver,
            Settings.System.SCREEN_BRIGHTNESS_MODE,
            Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC
    )
}

/**
 * Set the brightness of the device
 */
internal fun Context.setBrightness(brightnessValue: Int) {
    LoggingService.writeLog(ExtensionUtils.TAG, "Context.setBrightness($brightnessValue)", EnumLogLevel.VERBOSE)
    // Manual mode is set first, otherwise auto-brightness could override the value written next.
    Settings.System.putInt(
            contentResolver,
            Settings.System.SCREEN_BRIGHTNESS_MODE,
            Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL
    )

    Settings.System.putInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS, brightnessValue)
}

internal val Context.canWrite: Boolean
    get() = Settings.System.canWrite(this)

internal fun Context.allowWritePermission() {
    // Opens the system screen where the user grants WRITE_SETTINGS to this package; startActivity
    // needs an activity context or a new-task flag.
    val intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:$packageName"))
    startActivity(intent)
}

internal fun EmrtdSession.toJson(): String {
    var json = ""
    // Keys are quoted but values are written raw, so each apdu value must already be valid JSON.
    for (apdu in this.apdu) {
        json += "\"${apdu.key}\":${apdu.value},"
    }
    // Drops the trailing comma; an empty map gives "apdu":{}.
    json = json.removeSuffix(",")
    // initMessage is inserted unquoted, so it must already be JSON.
    return StringBuilder()
            .append("{\"initMessage\":")
            .append(this.initMessage)
            .append(',')
            .append("\"apdu\":{")
            .append(json)
            .append("}}")
            .toString()
}

/**
 * Utility function to handle repetitive json object serialization
 */
internal fun <E : Any?> writeCollectionToJson(key: String, collection: Collection<E>?,
                                              itemJsonWriter: (E) -> String): String? {
    // A null collection yields null rather than an empty array, so the key is omitted entirely.
    return collection?.let { "\"${key}\":${it.toJson(itemJsonWriter)}" }
}

/**
 * Utility function to handle repetitive json field serialization
 */
internal fun <I : Any?> writeKeyAndItem(key: String, item: I?, quoted: Boolean, withComma: Boolean): String {
    // A null item yields an empty string; the leading comma is added only when withComma is true,
    // so the caller decides placement.
    return item?.let { "${(if (withComma) "," else "")}\"${key}\":${if (quoted) "\"$it\"" else "$it"}" } ?: ""
}

/**
 * Quotes the text without escaping, so embedded quotes would break the JSON.
 */
internal fun String?.writeStringWithQuotesOrNull(): String {
    return this?.let { "\"$it\"" } ?: "null"
}

/**
 * Returns the given value unchanged
 */
internal val <T : Any?> T.exhaustive: T
    get() = this

/**
 * type is always present, so code and message can safely prefix a comma.
 */
internal fun ErrorMsg.toJson(): String {
    return "{\"type\":\"${this.type}\"" +
            writeKeyAndItem("code", this.code, quoted = false, withComma = true) +
            writeKeyAndItem("message", this.message, quoted = true, withComma = true) +
            "}"
}

/**
 * To correctly pass the collection of elements to json
 * @param quoted is an element surrounded by quotes
 * @return the collection translated to json
 */
internal fun <E : Any?> Collection<E>.toJson(quoted: Boolean): String {
    val stringBuffer = StringBuffer()
    var first = true

    for (el: E in this) {
        if (!first) {
            stringBuffer.append(",")
        }
        first = false
        // Elements are quoted but not escaped.
        stringBuffer.append(if (quoted) "\"$el\"" else "$el")
    }
    return "[$stringBuffer]"
}

/**
 * To correctly pass the collection of elements to json
 * @param itemJsonWriter Procedure that calls is responsible
 * for calling the json serialization of the items
 * @return the collection translated to json
 */
internal fun <E : Any?> Collection<E>.toJson(itemJsonWriter: (E) -> String): String {
    val stringBuffer = StringBuffer()
    var first = true

    for (el: E in this) {
        if (!first) {
            stringBuffer.append(",")
        }
        first = false
        stringBuffer.append(itemJsonWriter(el))
    }
    return "[$stringBuffer]"
}

internal fun IdcheckioResult.toJson(): String {
    // Example: two images give {..},{..} after the trailing comma is removed.
    val variousImagesArray = buildString {
        images.forEach {
            append(it.toJson())
            append(',')
        }
    }.removeSuffix(",")

    val sessionInfosList: String? = writeCollectionToJson("sessionInfos", sessionInfos) {
        it.toJson()
    }

    val readerContextAsJson =
            writeKeyAndItem("onlineContext", onlineContext?.toJson(), quoted = false, withComma = true)

    val imageQualityStatusAsJson =
            writeKeyAndItem("cisImageQualityStatus", cisImageQualityStatus?.name, quoted = true, withComma = true)

    // Each optional part carries its own leading comma, so an absent part is simply omitted.
    return StringBuilder()
            .append("{\"images\":[")
            .append(variousImagesArray)
            .append("],")
            .append("\"document\":{") // Document json begin
            .append(this.document?.toJson() ?: "")
            .append("}") // Document json end

            .append(sessionInfosList?.let { ",$it" } ?: "")
            .append(readerContextAsJson)
            .append(imageQualityStatusAsJson)
            .append("}")
            .toString()
}

internal fun FieldData.toJson(): String {
    return StringBuilder()
            .append("{\"value\":\"")
            .append(this.value.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n"))
            .append("\"}").toString()
}


internal fun ImageResult.toJson(): String {
    // All four fields are quoted, so a null field appears as the string "null".
    return "{\"source\":\"$source\",\"cropped\":\"$cropped\",\"face\":\"$face\",\"imageStatus\":\"$imageStatus\"}"
}
