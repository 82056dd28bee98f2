package com.welnolin.idcheckio.gateway.model.request.document

import android.content.Context

import com.welnolin.idcheckio.sdk.utils.isNfcAvailable
import com.welnolin.idcheckio.sdk.utils.isNfcEnabled

/**
 * Nfc related options
 *
 */
data class EmrtdOptions(
    val nfcActivated: Boolean,
    val nfcAvailable: Boolean
)

/**
 * [EmrtdOptions] builder method.
 * @param context a context.
 * @return [EmrtdOptions] according to context.
 */
fun buildEmrtdOptions(context: Context): EmrtdOptions {
    /**
     * Both values are read once, so later NFC setting changes need a new build.
     */
    val nfcAvailable = context.isNfcAvailable()
    val nfcEnabled = context.isNfcEnabled()

    /**
     * Arguments are positional: nfcEnabled fills nfcActivated, so swapping them would misreport
     * the device.
     */
    return EmrtdOptions(nfcEnabled, nfcAvailable)
}
