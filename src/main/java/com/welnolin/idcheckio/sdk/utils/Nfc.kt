/*
 * Constants for NFC reading: an APDU timeout, two request codes and an intent extra key.
 */
package com.welnolin.idcheckio.sdk.utils

object Nfc {
    const val APDU_TIMEOUT = 5000
    const val INITIAL_ORIENTATION_REQUEST_CODE = 952
    const val ORIENTATION_REQUEST_CODE = 953
    const val NFC_INTENT_EXTRA_PARAMS = "params"
}
