package com.welnolin.idcheckio.sdk.service.nfc

/**
 * NFC IO call back.
 *
 * @property onIntentParsed called when the NFC connector has parsed an NFC intent
 */
interface INfcCallback {
    /**
     * Called after the connect attempt finishes, whether it succeeded or threw; bytes are empty
     * when the tag offers neither historical bytes nor a higher-layer response.
     */
    fun onIntentParsed(historicalBytes: ByteArray)
}
