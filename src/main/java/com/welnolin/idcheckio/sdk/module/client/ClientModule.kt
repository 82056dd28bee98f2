/*
 * Bridges internal SDK messages to the integrating app: onMsg turns each received EnumMsg into an
 * IdcheckioInteraction call on the client interface, mapping OCR results and zoom or mask messages
 * to specific UI or quad notifications. Connecting subscribes it to nothing. Instead, the app
 * subscribes it through registerListener and registerUiListener and unsubscribes it with the
 * removeListener overloads, each going through the shared message handler. Its lifecycle hooks do
 * no work beyond logging.
 */
package com.welnolin.idcheckio.sdk.module.client

import com.welnolin.idcheckio.sdk.bean.Data
import com.welnolin.idcheckio.sdk.bean.EnumLogLevel
import com.welnolin.idcheckio.sdk.bean.Quad
import com.welnolin.idcheckio.sdk.bean.message.EnumMsg
import com.welnolin.idcheckio.sdk.bean.message.MsgType
import com.welnolin.idcheckio.sdk.handler.IAbstractMsgSender
import com.welnolin.idcheckio.sdk.handler.IMsgHandler
import com.welnolin.idcheckio.sdk.interfaces.IdcheckioInteraction
import com.welnolin.idcheckio.sdk.interfaces.IdcheckioInteractionInterface
import com.welnolin.idcheckio.sdk.interfaces.IdcheckioUIMsg
import com.welnolin.idcheckio.sdk.interfaces.QuadMsg
import com.welnolin.idcheckio.sdk.module.AbstractModule
import com.welnolin.idcheckio.sdk.module.EnumModule
import com.welnolin.idcheckio.sdk.module.Module
import com.welnolin.idcheckio.sdk.service.log.LoggingService

private const val TAG = "ClientModule"

class ClientModule constructor(
    msgHandler: IMsgHandler,
    private val sdkInteractionInterface: IdcheckioInteractionInterface
) : AbstractModule(msgHandler), Module, IAbstractMsgSender {

    init {
        LoggingService.writeLog(TAG, "Create Client Module", EnumLogLevel.INFO)
    }

    override fun createInModule() {
        // NO OPERATION
    }

    override fun startInModule() {
        // NO OPERATION
    }

    override fun connectInModule() {
        LoggingService.writeLog(TAG, "Init Client Module", EnumLogLevel.INFO)
    }

    override fun disconnectInModule() {
        // NO OPERATION
    }

    override fun destroyInModule() {
        // NO OPERATION
    }

    /**
     * Makes toString return "UNDEFINED", the seqModule of CLIENT.
     */
    override val currentModule: EnumModule
        get() = EnumModule.CLIENT

    override fun onMsg(msg: EnumMsg, args: Any?) {
        LoggingService.writeLog(TAG, "Receive Msg => $msg", EnumLogLevel.DEBUG)
        when (msg) {
            // A payload that is not Data reaches the client as null instead of failing the cast.
            EnumMsg.DATA -> sdkInteractionInterface.onIdcheckioInteraction(IdcheckioInteraction.DATA, args as? Data)
            EnumMsg.QUAD -> manageReceivedQuad(args)
            EnumMsg.HIDE_ZOOM -> sdkInteractionInterface.onIdcheckioInteraction(IdcheckioInteraction.UI, IdcheckioUIMsg.CLEAR)
            EnumMsg.OCR_SUCCEEDED_WITHOUT_MRZ_DOCUMENT -> sdkInteractionInterface.onIdcheckioInteraction(IdcheckioInteraction.UI, IdcheckioUIMsg.INVALID_DOCUMENT)
            EnumMsg.OCR_BAD_DOCTYPE -> sdkInteractionInterface.onIdcheckioInteraction(IdcheckioInteraction.UI, IdcheckioUIMsg.INVALID_DOCTYPE)
            EnumMsg.OCR_SUCCEEDED_WITHOUT_MRZ_THIS_SIDE -> sdkInteractionInterface.onIdcheckioInteraction(IdcheckioInteraction.UI, IdcheckioUIMsg.WRONG_SIDE)
            // Checksum failures reach the client as INVALID_DOCUMENT, the same UI message as
            // OCR_SUCCEEDED_WITHOUT_MRZ_DOCUMENT.
            EnumMsg.OCR_CHECKSUM_KO -> sdkInteractionInterface.onIdcheckioInteraction(IdcheckioInteraction.UI, IdcheckioUIMsg.INVALID_DOCUMENT)
            EnumMsg.HIDE_MASK -> manageHideMask()
            else -> {
                // Messages of any other type that have no branch above are dropped without
                // logging.
                if (msg.msgType == MsgType.UI) {
                    // If the message is not listed it still can be sent if it's an ui message
                    try {
                        // The mapping is by the string of msg: valueOf succeeds only if
                        // IdcheckioUIMsg declares a constant spelled exactly the same; otherwise
                        // the IllegalArgumentException below only logs a warning.
                        sdkInteractionInterface.onIdcheckioInteraction(
                            IdcheckioInteraction.UI,
                            IdcheckioUIMsg.valueOf(msg.toString())
                        )
                    } catch (e: IllegalArgumentException) {
                        LoggingService.writeLog(TAG, "The following message can't be return to the client : $msg", EnumLogLevel.WARN)
                    }
                }
            }
        }
    }

    private fun manageHideMask() {
        // Hiding is sent as an empty quad flagged show = false.
        sdkInteractionInterface.onIdcheckioInteraction(IdcheckioInteraction.QUAD, QuadMsg(Quad.buildEmpty(), show = false))
    }

    private fun manageReceivedQuad(args: Any?) {
        // Non-Quad payloads and empty quads are ignored, so the client is notified only of
        // non-empty quads, always with show = true.
        val quad = args as? Quad
        if (quad != null) {
            if (quad.isEmpty()) {
                return
            }

            sdkInteractionInterface.onIdcheckioInteraction(IdcheckioInteraction.QUAD, QuadMsg(quad, show = true))
        }
    }

    fun registerListener(enumMsg: EnumMsg, shouldReplay: Boolean) {
        msgHandler.registerListenerForMsgList(this, listOf(enumMsg), shouldReplay)
    }

    fun registerUiListener(uiMsgList: List<IdcheckioUIMsg>?, shouldReplay: Boolean) {
        // A null list registers nothing.
        if (uiMsgList != null) {
            for (msg in uiMsgList) {
                // Each UI message maps to an array of EnumMsg values, all registered in one
                // handler call per UI message, so one IdcheckioUIMsg can subscribe to several
                // internal messages.
                val msgTemp = msg.msgs.asList()
                msgHandler.registerListenerForMsgList(this, msgTemp, shouldReplay)
            }
        }
    }

    fun removeListener(enumMsg: EnumMsg) {
        msgHandler.removeListenerForMsgList(this, listOf(enumMsg))
    }

    /**
     * Like registerUiListener, every EnumMsg value mapped to each UI message is removed.
     */
    fun removeListener(uiMsgList: List<IdcheckioUIMsg>?) {
        if (uiMsgList != null) {
            // All mapped values are collected first so the handler is called once, unlike
            // registerUiListener, which calls it once per UI message.
            val msgTemp: MutableList<EnumMsg> = ArrayList(uiMsgList.size)
            for (msg in uiMsgList) {
                msgTemp.addAll(msg.msgs.asList())
            }
            msgHandler.removeListenerForMsgList(this, msgTemp)
        }
    }

}
