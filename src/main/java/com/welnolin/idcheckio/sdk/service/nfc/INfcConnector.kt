package com.welnolin.idcheckio.sdk.service.nfc

import android.content.Intent

/**
 * NFC connector interface.
 *
 * @property close close NFC
 * @property handleIntent handle a NFC intent
 * @property start start NFC
 * @property stop stop NFC
 * @property transceive transceive data over NFC
 */
interface INfcConnector {
    fun close()
    fun handleIntent(intent: Intent)
    fun start()
    fun stop()
    /**
     * Returns null when no IsoDep link is connected.
     */
    suspend fun transceive(commandBytes: ByteArray): ByteArray?
}
