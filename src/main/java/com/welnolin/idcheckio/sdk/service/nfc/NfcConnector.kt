package com.welnolin.idcheckio.sdk.service.nfc

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.content.IntentFilter
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.nfc.tech.IsoDep
import com.welnolin.idcheckio.sdk.bean.EnumLogLevel
import com.welnolin.idcheckio.sdk.service.log.LoggingService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.IOException

private const val TAG: String = "NfcService"
private const val MIME_TEXT_PLAIN = "text/plain"
private const val ISO_DEP = "android.nfc.tech.IsoDep"

/**
 * NFC connector in charge of NFC transceive operations.
 *
 * This class will use the [IsoDep] API to perform these operations.
 *
 * @property activity [Activity] used to retrieve NFC informations
 * @property callback [INfcCallback] callback for NFC exchanges
 */
class NfcConnector(private val activity: Activity, private val callback: INfcCallback) : INfcConnector {
    private var mNfcAdapter: NfcAdapter? = null
    private var isoDep: IsoDep? = null

    private fun connect(historicalBytes: ByteArray) {
        GlobalScope.launch(Dispatchers.IO) {
            LoggingService.writeLog(TAG, "doConnect()", EnumLogLevel.VERBOSE)
            try {
                isoDep?.connect()
            } catch (exception: IOException) {
                LoggingService.writeLog(TAG, "connect failed : ${exception.message}", EnumLogLevel.DEBUG)
            }
        }.invokeOnCompletion {
            // invokeOnCompletion runs even when connect() throws, so the callback fires without
            // proof the link is up; later transceive calls then return null.
            callback.onIntentParsed(historicalBytes)
        }
    }

    fun doTransceive(commandBytes: ByteArray): ByteArray? {
        var response: ByteArray? = null
        // Without a connected link this returns null instead of throwing, so callers must treat
        // null as "no card".
        if (isoDep?.isConnected == true) {
            LoggingService.writeLog(TAG, "doTransceive()", EnumLogLevel.VERBOSE)
            response = isoDep?.transceive(commandBytes)
        }
        return response
    }

    /**
     * close NFC.
     */
    override fun close() {
        val currentIsoDep = isoDep
        GlobalScope.launch(Dispatchers.IO) {
            currentIsoDep?.close()
        }
    }

    /**
     * handle a NFC intent.
     *
     * @param intent Intent received from NFC
     */
    override fun handleIntent(intent: Intent) {
        if (NfcAdapter.ACTION_TECH_DISCOVERED == intent.action) {
            // Throws if a TECH_DISCOVERED intent carries no tag.
            val tag = intent.getParcelableExtra<Tag>(NfcAdapter.EXTRA_TAG)!!

            // Every IsoDep entry replaces isoDep, so the last match wins.
            tag.techList.forEach { tech ->
                if (tech == ISO_DEP) {
                    isoDep = IsoDep.get(tag)
                    isoDep?.let {
                        // Type A cards expose historical bytes, type B cards a higher-layer
                        // response; Android gives null for the one that does not apply, and a
                        // tag offering neither gives empty bytes.
                        val historicalBytes = it.historicalBytes ?: it.hiLayerResponse ?: ByteArray(0)
                        // timeout of 5 seconds
                        it.timeout = 5000

                        LoggingService.writeLog(TAG, "Tag : ${isoDep?.tag.toString()}", EnumLogLevel.DEBUG)
                        LoggingService.writeLog(TAG, "Data : ${historicalBytes.contentToString()}", EnumLogLevel.DEBUG)
                        connect(historicalBytes)
                    }
                }
            }
        }
    }

    /**
     * start NFC.
     */
    override fun start() {
        val adapter = NfcAdapter.getDefaultAdapter(activity.applicationContext)
        mNfcAdapter = adapter

        // Skipped while a tag is held, so start() after a discovery keeps the current link; stop()
        // clears isoDep to allow re-arming.
        if (null != adapter && null == isoDep) {
            // NFC intent
            val nfcPendingIntent = Intent(activity.applicationContext, activity.javaClass).let {
                // insure that this activity will get "on new intent"
                it.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                // Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent across calls
                // instead of stacking new ones.
                PendingIntent.getActivity(activity.applicationContext, 0, it, PendingIntent.FLAG_UPDATE_CURRENT)
            }

            // IntentFilter for tech discovered tags
            var iFilter: IntentFilter?
            try {
                iFilter = IntentFilter().apply {
                    addAction(NfcAdapter.ACTION_TECH_DISCOVERED)
                    addCategory(Intent.CATEGORY_DEFAULT)
                    addDataType(MIME_TEXT_PLAIN)
                }
            } catch (exception: IntentFilter.MalformedMimeTypeException) {
                // Cannot trigger for this constant type, so it only marks a programming error.
                throw RuntimeException("Check your mime type.")
            }

            // enable foreground dispatch
            adapter.enableForegroundDispatch(
                activity,
                nfcPendingIntent,
                arrayOf(iFilter),
                // limit ourselves to the type of tag supported
                arrayOf(arrayOf(ISO_DEP))
            )
        }
    }

    /**
     * stop NFC.
     */
    override fun stop() {
        // close() runs on the IO dispatcher, so it may still be pending when isoDep is cleared
        // below; it keeps its own reference to the link, so clearing isoDep does not skip it.
        close()

        // Foreground dispatch must be disabled while the activity is still resumed, so stop()
        // belongs in onPause.
        mNfcAdapter?.disableForegroundDispatch(activity)

        isoDep = null
    }

    /**
     * transceive data over NFC.
     *
     * @param byteArray command bytes to send to the card
     * @return Response from the card
     */
    override suspend fun transceive(byteArray: ByteArray): ByteArray? {
        // The blocking transceive runs off the caller's thread; callers stay suspended until the
        // card answers or the 5 s timeout fires.
        return GlobalScope.async {
            withContext(Dispatchers.IO) {
                doTransceive(byteArray)
            }
        }.await()
    }
}
