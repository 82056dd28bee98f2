/*
 * Bridges the SDK message bus and a NetworkService that does the actual backend traffic. After
 * registration, a started module handles NETWORK_REQUEST by opening or closing the connection and
 * NETWORK_MESSAGE by passing raw bytes to the service. Events and server messages are wrapped in a
 * ZmqProtobuf.Network and sent back through the handler. FINALIZE and FINALIZE_FAILED become
 * success or failure end messages for liveness or video ID scan captures. The service is built on
 * the first OPEN request, reused afterwards, and closed and dropped on destroy.
 */
package com.welnolin.idcheckio.sdk.module.network

import com.welnolin.idcheckio.sdk.bean.DocumentStepType
import com.welnolin.idcheckio.sdk.bean.DocumentType
import com.welnolin.idcheckio.sdk.bean.EnumExtraParameters
import com.welnolin.idcheckio.sdk.bean.EnumInternalError
import com.welnolin.idcheckio.sdk.bean.EnumLogLevel
import com.welnolin.idcheckio.sdk.bean.FalconEnvironmentInternal
import com.welnolin.idcheckio.sdk.bean.message.EnumMsg
import com.welnolin.idcheckio.sdk.bean.message.MsgType
import com.welnolin.idcheckio.sdk.component.Idcheckio
import com.welnolin.idcheckio.sdk.handler.IAbstractMsgSender
import com.welnolin.idcheckio.sdk.handler.IMsgHandler
import com.welnolin.idcheckio.sdk.interfaces.ErrorMsg
import com.welnolin.idcheckio.sdk.interfaces.IdcheckioError
import com.welnolin.idcheckio.sdk.module.AbstractModule
import com.welnolin.idcheckio.sdk.module.EnumModule
import com.welnolin.idcheckio.sdk.module.Module
import com.welnolin.idcheckio.sdk.service.log.LoggingService
import com.welnolin.idcheckio.sdk.service.network.NetworkService
import com.welnolin.protobuf.zmqpb.ZmqProtobuf
import com.welnolin.protobuf.zmqpb.ZmqProtobuf.NetworkEvent
import com.welnolin.protobuf.zmqpb.ZmqProtobuf.NetworkMessage
import com.welnolin.protobuf.zmqpb.ZmqProtobuf.NetworkRequest

private const val TAG = "NetworkModule"

/** The setting that, when present, replaces the Falcon WebSocket address of the environment. */
private const val FALCON_URL_SETTING = "idcheckio.falcon.url"

/**
 * This is an abstraction module, all the communication with the backend is done in the NetworkService
 */
internal class NetworkModule(msgHandler: IMsgHandler) : AbstractModule(msgHandler), Module,
    INetworkCallback, IAbstractMsgSender {

    /**
     * nullable because the service is created on the first OPEN request and released on destroy;
     * NetworkService life cycle follows the module one
     */
    private var mNetworkService: NetworkService? = null

    override fun connectInModule() {
        LoggingService.writeLog(TAG, "Connect Network Module", EnumLogLevel.DEBUG)
        // Both groups registered here must match the ones removed in disconnectInModule, or stale
        // listeners would keep receiving messages.
        msgHandler.registerListenerForMsgType(this, MsgType.BROADCAST)
        msgHandler.registerListenerForMsgType(this, MsgType.NETWORK)
    }

    override fun startInModule() {
        //Do nothing
    }

    override fun destroyInModule() {
        // Closing before dropping the reference means a later OPEN builds a fresh service.
        mNetworkService?.close()
        mNetworkService = null
    }

    override fun disconnectInModule() {
        msgHandler.removeListenerForMsgList(this, EnumMsg.groupBy(MsgType.BROADCAST))
        msgHandler.removeListenerForMsgList(this, EnumMsg.groupBy(MsgType.NETWORK))
    }

    override val currentModule: EnumModule get() {
        return EnumModule.NETWORK
    }

    override fun createInModule() {
        //Do nothing
    }

    override fun onMsg(msg: EnumMsg, msgObject: Any?) {
        // Action performed only if module is started
        if (!isStarted) {
            // Messages that arrive while the module is not started are dropped, not queued.
            return
        }
        LoggingService.writeLog(TAG, "Receive Msg => $msg", EnumLogLevel.DEBUG)
        when (msg) {
            //Handled in module
            EnumMsg.NETWORK_REQUEST -> onNetworkRequest(msgObject as NetworkRequest)
            EnumMsg.NETWORK_MESSAGE -> onNetworkMessage(msgObject as NetworkMessage)
            EnumMsg.NETWORK_EVENT -> onNetworkEvent(msgObject as NetworkEvent)
            EnumMsg.FINALIZE -> {
                // Informs ZMQ module
                when (captureParams.documentTypeOrDocumentStepType) {
                    DocumentType.LIVENESS -> sendLivenessEndMessage(null)
                    DocumentStepType.VIDEOIDSCAN -> sendVideoScanEndMessage(null)
                }
            }
            EnumMsg.FINALIZE_FAILED -> {
                when (captureParams.documentTypeOrDocumentStepType) {
                    DocumentType.LIVENESS -> sendLivenessEndMessage(
                        ErrorMsg(IdcheckioError.INTERNAL_ERROR, EnumInternalError.LIVENESS_FINALIZE_FAILED.code, "")
                    )
                    DocumentStepType.VIDEOIDSCAN -> sendVideoScanEndMessage(
                        ErrorMsg(IdcheckioError.INTERNAL_ERROR, EnumInternalError.VIDEOIDSCAN_FINALIZE_FAILED.code, "")
                    )
                }
                LoggingService.writeLog(TAG, "Stopping on FINALIZE_FAILED", EnumLogLevel.DEBUG)
            }
            else -> LoggingService.writeLog(TAG, "Unhandled msg: $msg", EnumLogLevel.DEBUG)
        }
    }

    override fun onNetworkEvent(networkEvent: NetworkEvent) {
        LoggingService.writeLog(TAG, "Network event received", EnumLogLevel.DEBUG)
        // toString() of the module is passed as the sender. The same path serves both the callback
        // and NETWORK_EVENT messages raised on the bus.
        msgHandler.sendMessage(toString(), ZmqProtobuf.Network.newBuilder().setEvent(networkEvent).build())
    }

    override fun onServerMessage(networkMessage: NetworkMessage) {
        LoggingService.writeLog(TAG, "Server message received", EnumLogLevel.DEBUG)
        msgHandler.sendMessage(toString(), ZmqProtobuf.Network.newBuilder().setMsg(networkMessage).build())
    }

    private fun onNetworkMessage(message: NetworkMessage) {
        LoggingService.writeLog(TAG, "Network message received", EnumLogLevel.DEBUG)
        // If no OPEN has been handled yet, there is no service and the message is silently lost.
        mNetworkService?.sendMessage(message.data.toByteArray())
    }

    private fun onNetworkRequest(request: NetworkRequest) {
        LoggingService.writeLog(TAG, "Network request received : ${request.kind!!.name}", EnumLogLevel.DEBUG)
        when (request.kind) {
            NetworkRequest.Kind.OPEN -> {
                // A repeated OPEN reuses the existing service and calls connect on it again.
                if (mNetworkService == null) {
                    mNetworkService = NetworkService(this)
                }
                // Network connection to the server
                // Get Data from session to initiate connection
                val environment = captureParams.getExtraParameterOrDefault(EnumExtraParameters.SDK_ENVIRONMENT) as? String
                    ?: Idcheckio.environment.name

                // valueOf needs an exact constant name. An unknown or differently cased name logs
                // a warning and falls back to PROD.
                val falconEnvironmentInternal = try {
                    FalconEnvironmentInternal.valueOf(environment)
                } catch (iae: IllegalArgumentException) {
                    LoggingService.writeLog(
                        TAG,
                        "IllegalArgumentException for FalconEnvironmentInternal.valueOf($environment)",
                        EnumLogLevel.WARN,
                        iae
                    )
                    FalconEnvironmentInternal.PROD
                }
                mNetworkService?.let {
                    val token: String? = captureParams.getExtraParameterOrDefault(EnumExtraParameters.TOKEN) as? String
                    // A JVM system property named by FALCON_URL_SETTING takes precedence over the
                    // environment's wss address. The token is null when the TOKEN extra is absent
                    // or not a String.
                    it.connect(System.getProperty(FALCON_URL_SETTING) ?: falconEnvironmentInternal.wss, token)
                }
            }
            NetworkRequest.Kind.CLOSE -> {
                LoggingService.writeLog(
                    TAG,
                    "onNetworkRequest(CLOSE) -> calling disconnect on NetworkService",
                    EnumLogLevel.DEBUG
                )
                // Disconnect keeps the service instance, so a later OPEN reconnects with it. Only
                // destroyInModule closes and releases it.
                mNetworkService?.disconnect()
            }
            else -> {
                //Do nothing
            }
        }
    }

    /**
     * Finish the Liveness step
     *
     * @param msg : error message if needed, null if success
     */
    private fun sendLivenessEndMessage(msg: ErrorMsg?) {
        // A null error means success. The error object itself travels as the payload of the raised
        // message, so the success message carries null.
        val endMsg = if (msg == null) {
            EnumMsg.LIVENESS_SUCCESS
        } else {
            EnumMsg.LIVENESS_FAILURE
        }
        msgHandler.raiseMsg(endMsg, msg)
    }

    /**
     * Finish the videoIdScan
     *
     * @param msg : error message if needed, null if success
     */
    private fun sendVideoScanEndMessage(msg: ErrorMsg?) {
        // This follows the same null-means-success rule as the liveness variant, but raises the
        // VIDEOIDSCAN messages instead.
        val endMsg = if (msg == null) {
            EnumMsg.VIDEOIDSCAN_SUCCESS
        } else {
            EnumMsg.VIDEOIDSCAN_FAILURE
        }
        msgHandler.raiseMsg(endMsg, msg)
    }
}
