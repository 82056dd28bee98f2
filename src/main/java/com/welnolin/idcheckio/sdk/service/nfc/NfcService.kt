package com.welnolin.idcheckio.sdk.service.nfc

import android.app.Activity
import android.content.Intent
import com.welnolin.idcheckio.sdk.bean.EnumLogLevel
import com.welnolin.idcheckio.sdk.component.Idcheckio
import com.welnolin.idcheckio.sdk.module.nfc.IEmrtdSetup
import com.welnolin.idcheckio.sdk.service.log.LoggingService
import javax.inject.Inject

private const val TAG: String = "NfcService"

/**
 * NFC service.
 *
 * This NFC service functions as a wrapper for [INfcConnector].
 * As such, the functionality will be delegated to the NFC connector.
 *
 * @constructor creates an instance of the NFC service
 * @param activity [Activity] used to retrieve NFC informations
 * @param callback [INfcCallback] callback for NFC exchanges
 */
class NfcService(activity: Activity, callback: INfcCallback) {
    /**
     * Filled by the injection in init; it must happen before createNfcConnector reads it.
     */
    @Inject
    lateinit var emrtdSetup: IEmrtdSetup

    private val nfcConnector: INfcConnector

    init {
        // Requires sdkAppComponent to be initialised before any NfcService is built, or
        // construction fails.
        Idcheckio.sdkAppComponent.inject(this)
        // The connector is chosen by the injected setup, so this class never depends on
        // NfcConnector directly.
        nfcConnector = emrtdSetup.createNfcConnector(activity, callback)
    }

    /**
     * close NFC connection.
     */
    fun close() {
        LoggingService.writeLog(TAG, "close()", EnumLogLevel.DEBUG)
        // Closing keeps foreground dispatch enabled; use stop() to release it as well.
        nfcConnector.close()
    }

    /**
     * handle a NFC intent.
     *
     * @param intent Intent received from NFC
     */
    fun handleIntent(intent: Intent) {
        LoggingService.writeLog(TAG, "handleIntent()", EnumLogLevel.DEBUG)
        nfcConnector.handleIntent(intent)
    }

    /**
     * start NFC.
     */
    fun start() {
        LoggingService.writeLog(TAG, "start()", EnumLogLevel.DEBUG)
        nfcConnector.start()
    }

    /**
     * stop NFC.
     */
    fun stop() {
        LoggingService.writeLog(TAG, "stop()", EnumLogLevel.DEBUG)
        nfcConnector.stop()
    }

    /**
     * transceive data over NFC.
     *
     * @param commandBytes command bytes to send to the card
     * @return Response from the card
     */
    suspend fun transceive(commandBytes: ByteArray): ByteArray? {
        LoggingService.writeLog(TAG, "transceive()", EnumLogLevel.DEBUG)
        // A null result means no connected card, not an empty response.
        return nfcConnector.transceive(commandBytes)
    }
}
