/*
 * Declares a message hub that is started from a map of named pipes and can be stopped. Receivers
 * register per message type or per list of messages, incoming messages are raised to them, and
 * requests, camera frames, control responses and encoded video fragments are sent outward.
 */
package com.welnolin.idcheckio.sdk.handler

import android.media.Image
import android.media.MediaCodec
import com.welnolin.android.sdkapi.SdkPipe
import com.welnolin.idcheckio.sdk.bean.message.EnumMsg
import com.welnolin.idcheckio.sdk.bean.message.MsgType
import com.welnolin.protobuf.zmqpb.ZmqProtobuf
import com.welnolin.protobuf.zmqpb.ZmqProtobufResponse
import java.nio.ByteBuffer

interface IMsgHandler {

    // MsgHandler
    fun isStarted() : Boolean
    /**
     * Entries in the pipe map may be null.
     */
    fun start(pipeList: Map<String, SdkPipe?>)
    fun stop()

    // Register listeners for message types
    fun registerListenerForMsgType(iMsgSender: IAbstractMsgSender, msgType: MsgType)
    fun registerListenerForMsgList(iMsgSender: IAbstractMsgSender, msgList: List<EnumMsg>, isNotification: Boolean)
    fun removeListenerForMsgList(iMsgSender: IAbstractMsgSender, msgList: List<EnumMsg>)

    fun clearListeners()

    // Received messages raiser
    fun raiseMsg(msg: EnumMsg, parameter: Any?)

    // Send methods
    fun sendMessage(request: String, bytes: Any?)
    fun sendPreview(requestId: String, frameData: ByteArray, width: Int, height: Int, format: ZmqProtobufResponse.eImageFormat.ImageFormat, timestamp: Long)
    fun sendNativePreview(requestId: String, image: Image)
    /**
     * Answers a control request by pairing the message with a protobuf response status.
     */
    fun sendCtrlMsgResponse(request: String, msg: EnumMsg, msgStatus: ZmqProtobuf.Response.Status)
    /**
     * BufferInfo carries the offset, size, flags and presentation time describing the bytes in
     * data.
     */
    fun sendVideoFragment(requestId: String, index: Int, data: ByteBuffer, header: MediaCodec.BufferInfo)

    /**
     * Because data is a ByteArray, the generated equals and hashCode compare the array reference,
     * not its contents.
     */
    data class MsgWithMetadata(val data: ByteArray, val sent: Long)
}
