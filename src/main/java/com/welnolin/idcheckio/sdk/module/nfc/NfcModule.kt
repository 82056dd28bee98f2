/*
 * Links the phone's NFC chip reader to the message bus. The module listens for tutorial, broadcast
 * and NFC messages, starts an NfcService once two start requests arrive, and sends APDU batches
 * received as NFC_MESSAGE to the chip on a background coroutine. Replies are gathered into one
 * NFCMessage and sent back on the UI thread, and failures are also raised as NFC_ERROR. When the
 * service parses a tag intent, the historical bytes go out as an NFCInitMessage and CHIP_FOUND is
 * raised. The flags isWaitingToStart and isAdapterStarted control starting, and finalize or back
 * messages call destroyResources.
 */
package com.welnolin.idcheckio.sdk.module.nfc

import android.app.Activity
import android.content.Intent
import android.nfc.TagLostException

import com.welnolin.android.sdkapi.SdkApi
import com.welnolin.idcheckio.sdk.bean.EmrtdSession
import com.welnolin.idcheckio.sdk.bean.EnumLogLevel
import com.welnolin.idcheckio.sdk.bean.message.EnumMsg
import com.welnolin.idcheckio.sdk.bean.message.MsgType
import com.welnolin.idcheckio.sdk.component.Idcheckio
import com.welnolin.idcheckio.sdk.handler.IAbstractMsgSender
import com.welnolin.idcheckio.sdk.handler.IMsgHandler
import com.welnolin.idcheckio.sdk.module.AbstractModule
import com.welnolin.idcheckio.sdk.module.EnumModule
import com.welnolin.idcheckio.sdk.module.Module
import com.welnolin.idcheckio.sdk.service.log.LoggingService
import com.welnolin.idcheckio.sdk.service.nfc.INfcCallback
import com.welnolin.idcheckio.sdk.service.nfc.NfcService
import com.welnolin.protobuf.zmqpb.ZmqProtobuf

import com.google.protobuf.ByteString

import java.io.IOException
import java.util.Arrays

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

private const val TAG = "NfcModule"

internal class NfcModule(msgHandler: IMsgHandler, private val activity: Activity) : AbstractModule(msgHandler), Module, IAbstractMsgSender, INfcCallback {
    /**
     * Nullable so destroyInModule can drop it; every later use goes through ?., so calls made
     * after teardown do nothing.
     */
    private var nfcService: NfcService? = NfcService(activity, this)

    private var emrtdSession: EmrtdSession? = null

    /**
     * Set true only by the second start request in checkAndStart; startAdapter does nothing while
     * it is false, and STOP_NFC, a lost tag or an IOException clear it.
     */
    private var isAdapterStarted: Boolean = false

    /**
     * True after one start request has arrived that a second one has not yet matched.
     */
    private var isWaitingToStart: Boolean = false


    /*******************
     *  Lifecycle
     ******************/

    override fun createInModule() {}
    override fun startInModule() {}

    override fun connectInModule() {
        LoggingService.writeLog(TAG, "Connect NFC Module", EnumLogLevel.DEBUG)
        // LIVENESS_TUTORIAL is registered on its own while BROADCAST and NFC are registered as
        // whole types; disconnectInModule removes the same three sets.
        msgHandler.registerListenerForMsgList(this, listOf(EnumMsg.LIVENESS_TUTORIAL), false)
        msgHandler.registerListenerForMsgType(this, MsgType.BROADCAST)
        msgHandler.registerListenerForMsgType(this, MsgType.NFC)
    }

    /**
     * Stops the reader before dropping the service, then closes the hosting activity.
     */
    override fun destroyInModule() {
        stopAdapter()
        nfcService = null
        activity.finish()
    }

    override fun disconnectInModule() {
        msgHandler.removeListenerForMsgList(this, listOf(EnumMsg.LIVENESS_TUTORIAL))
        msgHandler.removeListenerForMsgList(this, EnumMsg.groupBy(MsgType.BROADCAST))
        msgHandler.removeListenerForMsgList(this, EnumMsg.groupBy(MsgType.NFC))
    }

    override val currentModule: EnumModule get() {
        return EnumModule.NFC
    }

    // Receive Intent from Activity
    fun onIntent(intent: Intent) {
        LoggingService.writeLog(TAG, "onIntent()", EnumLogLevel.DEBUG)
        nfcService?.handleIntent(intent)
    }


    /*******************
     *  IMsgHandler
     ******************/

    override fun onMsg(msg: EnumMsg, data: Any?) {
        LoggingService.writeLog(TAG, "onMsg($msg)", EnumLogLevel.DEBUG)
        when (msg) {
            // LIVENESS_TUTORIAL, NFC_READY_TO_START and START_NFC all count toward the same
            // two-request start.
            EnumMsg.LIVENESS_TUTORIAL,
            EnumMsg.NFC_READY_TO_START -> checkAndStart(msg)
            EnumMsg.STOP_NFC -> {
                // Cleared first, so a later startAdapter call cannot restart the reader until
                // another pair of start requests completes.
                isAdapterStarted = false
                stopAdapter()
            }
            EnumMsg.START_NFC -> {
                checkAndStart(msg)
            }
            // Expects data to be an NFCMessage carrying the APDU list.
            EnumMsg.NFC_MESSAGE -> sendData(data as ZmqProtobuf.NFCMessage)
            EnumMsg.FINALIZE,
            EnumMsg.FINALIZE_FAILED -> {
                // NFC_RESULT is raised with no payload before resources are released.
                Idcheckio.msgHandler.raiseMsg(EnumMsg.NFC_RESULT, null)
                destroyResources()
            }
            EnumMsg.NFC_BACK -> {
                destroyResources()
            }
            else -> {
                LoggingService.writeLog(TAG, "Unused msg: $msg", EnumLogLevel.DEBUG)
            }
        }
    }

    // Starts the adapter only on the second start request; the first one only arms the waiting flag
    private fun checkAndStart(msg: EnumMsg) {
        LoggingService.writeLog(TAG, "checkAndStart(msg=$msg -> isWaitingToStart=$isWaitingToStart, isAdapterStarted=$isAdapterStarted)", EnumLogLevel.DEBUG)
        // Example: LIVENESS_TUTORIAL sets the flag; START_NFC then finds it set, replies OK,
        // clears it and starts the reader. A third request would only set it again.
        if (isWaitingToStart) {
            msgHandler.sendCtrlMsgResponse(this.toString(), EnumMsg.START_NFC, ZmqProtobuf.Response.Status.OK)
            isWaitingToStart = false
            // Must be set before startAdapter, which checks it.
            isAdapterStarted = true
            startAdapter()
        } else {
            isWaitingToStart = true
        }
    }

    /*******************
     *  IAbstractMsgSender
     ******************/

    private fun sendData(message: ZmqProtobuf.NFCMessage) {
        // Successful replies and timings accumulate in the first builder and any failure in the
        // second; sendResult picks one of them.
        val resultMessageBuilder = ZmqProtobuf.NFCMessage.newBuilder()
        val errorMessageBuilder = ZmqProtobuf.NFCMessage.newBuilder()
        // Runs off the main thread because transceive waits on the chip; all bus messages are
        // posted back through runOnUiThread.
        GlobalScope.launch(Dispatchers.Default) {
            LoggingService.writeLog(TAG, "sendData()", EnumLogLevel.DEBUG)
            try {
                message.apduList.forEach { apdu ->
                    val apduBytes = apdu.toByteArray()
                    LoggingService.writeLog(TAG, "Reading apdu : ${Arrays.toString(apduBytes)}", EnumLogLevel.VERBOSE)
                    val start = SdkApi.getTime()
                    val result = nfcService?.transceive(apdu.toByteArray())
                    if (result != null) {
                        // Elapsed time around one transceive; for example, a start of 1000 and an
                        // end of 1042 add 42. Durations and replies keep the APDU order.
                        resultMessageBuilder.addTransceiveDurationMs((SdkApi.getTime() - start).toInt())
                        resultMessageBuilder.addApdu(ByteString.copyFrom(result))
                    } else {
                        // A null reply does not stop the loop: later APDUs are still sent, and the
                        // error set here decides what is returned.
                        errorMessageBuilder.setError(ZmqProtobuf.NFCMessage.Error.MISC)
                        errorMessageBuilder.miscError = "Failed to read $apdu"
                        sendError(ZmqProtobuf.NFCMessage.Error.MISC)
                    }
                }
            } catch (te: TagLostException) {
                // A lost tag ends the loop, so the remaining APDUs are skipped; the reader stops
                // and needs a new pair of start requests.
                LoggingService.writeLog(TAG, "TagLostException : The phone has been moved away from the chip. Connection has been lost.", EnumLogLevel.ERROR, te)
                errorMessageBuilder.setError(ZmqProtobuf.NFCMessage.Error.CARD_DISAPPEARED)
                sendError(ZmqProtobuf.NFCMessage.Error.CARD_DISAPPEARED)
                stopAdapter()
                isAdapterStarted = false
            } catch (ie: IOException) {
                LoggingService.writeLog(TAG, "IOException : Nfc has been disabled by the system or by the user.", EnumLogLevel.ERROR, ie)
                errorMessageBuilder.setError(ZmqProtobuf.NFCMessage.Error.NFC_DISABLED)
                sendError(ZmqProtobuf.NFCMessage.Error.NFC_DISABLED)
                stopAdapter()
                isAdapterStarted = false
            }
            // Reached after the loop or either caught exception, so each batch sends one message.
            sendResult(resultMessageBuilder, errorMessageBuilder)
        }
    }

    private fun sendError(error: ZmqProtobuf.NFCMessage.Error) {
        activity.runOnUiThread {
            // Raised on the global Idcheckio handler with a new message that holds only the error
            // code, separate from the reply that sendData builds.
            Idcheckio.msgHandler.raiseMsg(EnumMsg.NFC_ERROR, ZmqProtobuf.NFCMessage.newBuilder().setError(error).build())
        }
    }

    private fun sendResult(resultBuilder: ZmqProtobuf.NFCMessage.Builder, errorBuilder: ZmqProtobuf.NFCMessage.Builder) {
        activity.runOnUiThread {
            // The result goes out only while the error builder's error is still UNDEFINED; any
            // error set during the batch replaces all collected replies.
            msgHandler.sendMessage(this.toString(), if (errorBuilder.error == ZmqProtobuf.NFCMessage.Error.UNDEFINED) resultBuilder.build() else errorBuilder.build())
        }
    }

    /*******************
     *  INfcCallback
     ******************/

    override fun onIntentParsed(historicalBytes: ByteArray) {
        activity.runOnUiThread {
            // Sent before CHIP_FOUND is raised, both on the UI thread.
            msgHandler.sendMessage(this.toString(), ZmqProtobuf.NFCInitMessage.newBuilder().setHistoricalBytes(ByteString.copyFrom(historicalBytes)).build())
            Idcheckio.msgHandler.raiseMsg(EnumMsg.CHIP_FOUND, null)
        }
    }

    /*******************
     *  Other functions
     ******************/

    fun startAdapter() {
        // Callers may invoke this at any time; it starts the service only after both start
        // requests have arrived.
        if (isAdapterStarted) {
            LoggingService.writeLog(TAG, "startAdapter()", EnumLogLevel.DEBUG)
            nfcService?.start()
        }
    }

    fun stopAdapter() {
        LoggingService.writeLog(TAG, "stopAdapter()", EnumLogLevel.DEBUG)
        // Unlike startAdapter, it runs unconditionally and leaves both flags unchanged.
        nfcService?.stop()
    }
}
