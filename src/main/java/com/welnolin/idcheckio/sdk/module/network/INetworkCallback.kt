package com.welnolin.idcheckio.sdk.module.network

import com.welnolin.protobuf.zmqpb.ZmqProtobuf

/**
 * Callback for Network
 */
interface INetworkCallback {

    /**
     * Network event
     *
     * @param networkEvent : received networkEvent
     */
    fun onNetworkEvent(networkEvent: ZmqProtobuf.NetworkEvent)

    /**
     * Message received from the server
     *
     * @param message : received protobuf message
     */
    fun onServerMessage(message: ZmqProtobuf.NetworkMessage)
}
