/*
 * Carries SDK messages between listeners and a set of named modules, each reached through its own
 * SdkPipe. start stores the module-to-pipe map and launches one ReceiveMessageTask per module,
 * handing it this handler. processMessage decodes incoming bytes into a ZMQMsg and raises the
 * matching EnumMsg to the listeners registered for it. Outgoing objects are wrapped by sendMessage
 * into a ZMQMsg and published on the module's pipe only while the started flag is set. Previews
 * and video fragments skip that wrapper and the flag, going straight to pipes able to publish
 * images. stop clears the flag, cancels the tasks and closes each pipe.
 */
package com.welnolin.idcheckio.sdk.handler

import android.media.Image
import android.media.MediaCodec
import com.welnolin.android.etrace.utils.exceptions.NativeException
import com.welnolin.android.sdkapi.SdkPipe
import com.welnolin.android.sdkapi.SdkPipeWithImagePublisher
import com.welnolin.idcheckio.sdk.bean.Data
import com.welnolin.idcheckio.sdk.bean.EnumLogLevel
import com.welnolin.idcheckio.sdk.bean.Progress
import com.welnolin.idcheckio.sdk.bean.Quad
import com.welnolin.idcheckio.sdk.bean.message.EnumMsg
import com.welnolin.idcheckio.sdk.bean.message.MsgType
import com.welnolin.idcheckio.sdk.service.log.LoggingService
import com.welnolin.idcheckio.sdk.task.ReceiveMessageTask
import com.welnolin.idcheckio.sdk.utils.CustomExecutor
import com.welnolin.protobuf.zmqpb.ZmqProtobuf
import com.welnolin.protobuf.zmqpb.ZmqProtobuf.ZMQMsg
import com.welnolin.protobuf.zmqpb.ZmqProtobufResponse
import com.google.protobuf.InvalidProtocolBufferException
import java.nio.ByteBuffer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Handle all the sdk message by sending and receiving them.
 */
class MsgHandler : IMsgHandler  {
	
	companion object {
		/** class tag  */
		private const val TAG = "MsgHandler"
	}
	
	/** Defines if the handler is started or not */
	private val started = AtomicBoolean()
	
	/** List of the ZMQ receiver tasks, one per module */
	private var receiveMessageTaskLists: ArrayList<ReceiveMessageTask> = arrayListOf()
	
	/** Map of the listeners, mapped to the message they listen to */
	private var listeners: HashMap<EnumMsg, MsgListeners> = HashMap()
	
	/** Map of the SDK pipes, mapped to the module they are linked to */
	var sdkPipeMap: Map<String, SdkPipe?> = HashMap()
	
	/** Send a response via ZMQ to the module in input.
	 * @param currentModule is the current module.
	 * @param status of the response.
	 * @param kind is the type of message the response answers to.
	 */
	private fun sendResponseZmq(currentModule: String, status: ZmqProtobuf.Response.Status, kind: ZmqProtobuf.Request.Kind) {
		LoggingService.writeLog(TAG, "sendResponseZmq(currentModule=$currentModule, status=$status, kind=$kind", EnumLogLevel.DEBUG)
		// The Response holds only the request kind it answers and a status, and is sent through
		// the Response branch of sendMessage, so nothing is published unless the handler is
		// started.
		val builder = ZmqProtobuf.Response.newBuilder()
		builder.request = kind
		builder.status = status
		val responseMessage = builder.build()
		sendMessage(currentModule, responseMessage)
	}
	
	/**
	 * Drops every registration; no raised message reaches anyone until listeners register again.
	 */
	override fun clearListeners() {
		listeners.clear()
	}
	
	/**
	 * Reads the flag that start sets and stop clears; being atomic, its latest value is visible to
	 * the receiver threads and the caller alike.
	 */
	override fun isStarted(): Boolean = started.get()
	
	/**
	 * Callback method, called each time a message is received.
	 * Raises the message to the corresponding listeners.
	 * @param message Received message.
	 */
	fun processMessage(message: IMsgHandler.MsgWithMetadata) {
		try {
			// Malformed bytes make parseFrom throw InvalidProtocolBufferException, caught below,
			// so a bad message is only logged and never raised.
			val zmqMsg = ZMQMsg.parseFrom(message.data)
			LoggingService.writeLog(TAG, "Received message => " + zmqMsg.msgCase + " with timestamp : " + message.sent, EnumLogLevel.DEBUG)
			when (zmqMsg.msgCase) {
				ZMQMsg.MsgCase.SHOWCOLORSEQ -> raiseMsg(EnumMsg.COLOR, zmqMsg.showColorSeq)
				ZMQMsg.MsgCase.CONFIRM -> raiseMsg(EnumMsg.DATA, Data(zmqMsg.confirm))
				ZMQMsg.MsgCase.NFCMESSAGE -> {
					// An NFC message carrying at least one APDU is raised as a normal NFC message;
					// with an empty APDU list the same payload is raised as NFC_ERROR instead.
					if (!zmqMsg.nfcMessage.apduList.isEmpty()) {
						raiseMsg(EnumMsg.NFC_MESSAGE, zmqMsg.nfcMessage)
					} else {
						raiseMsg(EnumMsg.NFC_ERROR, zmqMsg.nfcMessage)
					}
				}
				// Corners are passed to Quad in the order leftTop, leftBottom, rightTop,
				// rightBottom; the debug and default masks below use the same order.
				ZMQMsg.MsgCase.CROP -> raiseMsg(EnumMsg.QUAD, Quad(zmqMsg.crop.mask.leftTop,
					zmqMsg.crop.mask.leftBottom,
					zmqMsg.crop.mask.rightTop,
					zmqMsg.crop.mask.rightBottom))
				ZMQMsg.MsgCase.STARTAV -> raiseMsg(EnumMsg.START_VIDEO, zmqMsg.startAV)
				ZMQMsg.MsgCase.STOPAV -> raiseMsg(EnumMsg.STOP_VIDEO, zmqMsg.stopAV)
				// The request kind is mapped by name, so its name must match an EnumMsg constant
				// exactly; otherwise valueOf throws IllegalArgumentException, caught at the end,
				// and the request is dropped. No payload is sent.
				ZMQMsg.MsgCase.REQUEST -> raiseMsg(EnumMsg.valueOf(zmqMsg.request.kind.name), null)
				ZMQMsg.MsgCase.DEBUGCROPMASK -> raiseMsg(EnumMsg.DEBUG_QUAD, Quad(zmqMsg.debugCropMask.mask.leftTop,
					zmqMsg.debugCropMask.mask.leftBottom,
					zmqMsg.debugCropMask.mask.rightTop,
					zmqMsg.debugCropMask.mask.rightBottom))
				// Raised as QUAD just like CROP, so listeners cannot tell a default mask from a
				// crop result; its corners sit directly on defaultCropMask rather than in a nested
				// mask.
				ZMQMsg.MsgCase.DEFAULTCROPMASK -> {
					val quad = Quad(zmqMsg.defaultCropMask.leftTop,
						zmqMsg.defaultCropMask.leftBottom,
						zmqMsg.defaultCropMask.rightTop,
						zmqMsg.defaultCropMask.rightBottom)
					raiseMsg(EnumMsg.QUAD, quad)
				}
				ZMQMsg.MsgCase.UICUSTOM -> raiseMsg(EnumMsg.CUSTOM_MESSAGE, zmqMsg.uiCustom)
				// Uses the same by-name mapping as REQUEST, with the same failure path for names
				// that have no EnumMsg constant.
				ZMQMsg.MsgCase.UIMESSAGE -> raiseMsg(EnumMsg.valueOf(zmqMsg.uiMessage.kind.name), null)
				ZMQMsg.MsgCase.DIALOG -> raiseMsg(EnumMsg.DIALOG, zmqMsg.dialog)
				ZMQMsg.MsgCase.SHOWDEBUG -> {
					// Text wins when both text and mask are set; the mask is raised only when
					// there is no text.
					when {
						zmqMsg.showDebug.hasText() -> raiseMsg(EnumMsg.DEBUG_TEXT, zmqMsg.showDebug.text)
						zmqMsg.showDebug.hasMask() -> raiseMsg(EnumMsg.DEBUG_MASK, zmqMsg.showDebug.mask)
						else -> LoggingService.writeLog(TAG, "Received an unset show debug message.", EnumLogLevel.DEBUG)
					}
				}
				// The show flag picks between display and hide, while the infinite flag is the
				// payload in both cases.
				ZMQMsg.MsgCase.UIPROGRESSBAR -> raiseMsg(if (zmqMsg.uiProgressBar.show)
					EnumMsg.DISPLAY_PROGRESS_BAR
				else
					EnumMsg.HIDE_PROGRESS_BAR, zmqMsg.uiProgressBar.infinite)
				ZMQMsg.MsgCase.PROCESSINGRESULT -> raiseMsg(EnumMsg.PROCESSING_RESULT, zmqMsg.processingResult)
				ZMQMsg.MsgCase.FACE -> raiseMsg(EnumMsg.FACE_LOCATION, zmqMsg.face)
				ZMQMsg.MsgCase.ADJUSTCROPREQUEST -> raiseMsg(EnumMsg.ADJUST_CROP, zmqMsg.adjustCropRequest)
				ZMQMsg.MsgCase.CAMERAVIEWTRANSFORM -> raiseMsg(EnumMsg.CAMERA_VIEW_TRANSFORM, zmqMsg.cameraViewTransform)
				ZMQMsg.MsgCase.CAMERAREQUEST -> raiseMsg(EnumMsg.CAMERA_REQUEST, zmqMsg.cameraRequest)
				ZMQMsg.MsgCase.CUSTOMBUTTON -> raiseMsg(EnumMsg.CUSTOM_BUTTON, zmqMsg.customButton)
				ZMQMsg.MsgCase.NETWORK -> {
					// The network wrapper holds one of three inner payloads, each raised under its
					// own EnumMsg; an unset one is only logged.
					when (zmqMsg.network.msgOrEvtCase) {
						ZmqProtobuf.Network.MsgOrEvtCase.MSG -> raiseMsg(EnumMsg.NETWORK_MESSAGE, zmqMsg.network.msg)
						ZmqProtobuf.Network.MsgOrEvtCase.EVENT -> raiseMsg(EnumMsg.NETWORK_EVENT, zmqMsg.network.event)
						ZmqProtobuf.Network.MsgOrEvtCase.REQUEST -> raiseMsg(EnumMsg.NETWORK_REQUEST, zmqMsg.network.request)
						else -> LoggingService.writeLog(TAG, "Received an unset network message.", EnumLogLevel.DEBUG)
					}
				}
				ZMQMsg.MsgCase.TUTORIAL -> raiseMsg(EnumMsg.LIVENESS_TUTORIAL, zmqMsg.tutorial)
				// Progression and the show flag are combined into one Progress object for
				// listeners.
				ZMQMsg.MsgCase.DOCACQUISITIONPROGRESS -> raiseMsg(EnumMsg.VIDEOIDSCAN_DOC_ACQUISITION_PROGRESS,
					Progress(zmqMsg.docAcquisitionProgress.progression, zmqMsg.docAcquisitionProgress.show))
				ZMQMsg.MsgCase.MSG_NOT_SET -> LoggingService.writeLog(TAG, "Empty message", EnumLogLevel.VERBOSE)
				else -> {
					// Any message case not listed above is logged with its full content and never
					// raised.
					LoggingService.writeLog(TAG, "Message not used : $zmqMsg", EnumLogLevel.DEBUG)
				}
			}
		}
		catch (c: InvalidProtocolBufferException) {
			LoggingService.writeLog(TAG, "An exception occurred during message processing.", EnumLogLevel.INFO, c)
		}
		catch (iae: IllegalArgumentException) {
			LoggingService.writeLog(TAG, "Failed to retrieve EnumCtrlMsg from Request.Kind.", EnumLogLevel.INFO, iae)
		}
	}
	
	override fun raiseMsg(enumMsg: EnumMsg, o: Any?) {
		LoggingService.writeLog(TAG, "Raise message => $enumMsg", EnumLogLevel.DEBUG)
		// Only listeners registered for this exact EnumMsg are called, synchronously on the
		// calling thread; with no entry nothing happens, and null entries in the list are skipped.
		listeners[enumMsg]?.listeners?.forEach { it?.onMsg(enumMsg, o) }
	}
	
	override fun registerListenerForMsgList(listener: IAbstractMsgSender, msgList: List<EnumMsg>, replace: Boolean) {
		for (msg in msgList) {
			// The MsgListeners entry is created on first use; the replace flag is passed through
			// for each message, and its effect is decided by MsgListeners.
			if (listeners[msg] == null)
				listeners[msg] = MsgListeners()
			listeners[msg]?.registerListener(listener, replace)
		}
	}
	
	override fun registerListenerForMsgType(listener: IAbstractMsgSender, type: MsgType) {
		// Expands the type into every EnumMsg of that group and registers for all of them, always
		// without replacing.
		val msgList = EnumMsg.groupBy(type)
		registerListenerForMsgList(listener, msgList, false)
	}
	
	override fun removeListenerForMsgList(listener: IAbstractMsgSender, msgList: List<EnumMsg>) {
		// Messages with no entry are ignored, and emptied entries stay in the map.
		for (msg in msgList) listeners[msg]?.removeListener(listener)
	}
	
	override fun sendCtrlMsgResponse(currentModule: String, msg: EnumMsg, status: ZmqProtobuf.Response.Status) {
		LoggingService.writeLog(TAG, "sendCtrlMsgResponse(currentModule=$currentModule, msg=$msg, status=$status", EnumLogLevel.DEBUG)
		try {
			// The EnumMsg name must match a Request.Kind constant; if not, valueOf throws, the
			// catch below logs it, and no response is sent.
			sendResponseZmq(currentModule, status, ZmqProtobuf.Request.Kind.valueOf(msg.name))
		}
		catch (iae: IllegalArgumentException) {
			LoggingService.writeLog(toString(), "Unable to send response $status unsupported => $msg", EnumLogLevel.INFO)
		}
	}
	
	override fun sendMessage(currentModule: String, msg: Any?) {
		val message = ZmqProtobuf.ZMQMsg.newBuilder()
		// Each supported type fills exactly one field of the ZMQMsg; any other type, null
		// included, throws a plain Exception to the caller. This happens before the started check,
		// so it also occurs while stopped.
		when (msg) {
			is ZmqProtobuf.DeviceParameters -> message.deviceParameters = msg
			is ZmqProtobuf.DeviceMotion -> message.deviceMotion = msg
			is ZmqProtobuf.Response -> message.response = msg
			is ZmqProtobuf.Configuration -> message.configuration = msg
			is ZmqProtobuf.CameraParameters -> message.cameraParameters = msg
			is ZmqProtobuf.UIParameters -> message.uiParameters = msg
			is ZmqProtobuf.Network -> message.network = msg
			is ZmqProtobuf.CustomButtonResponse -> message.customButtonResponse = msg
			is ZmqProtobuf.StopAudioVideoCaptureResponse -> message.stopAVResponse = msg
			is ZmqProtobuf.StartAudioVideoCaptureResponse -> message.startAVResponse = msg
			is ZmqProtobuf.SensorParameters -> message.sensorParameters = msg
			is ZmqProtobuf.ViewSize -> message.viewSize = msg
			is ZmqProtobuf.Measurement -> message.measurement = msg
			is ZmqProtobuf.UIEvent -> message.uievent = msg
			is ZmqProtobuf.Request -> message.request = msg
			is ZmqProtobuf.ShowColorResponse -> message.showColorResponse = msg
			is ZmqProtobuf.ConfirmResponse -> message.confirmResponse = msg
			is ZmqProtobuf.CameraResponse -> message.cameraResponse = msg
			is ZmqProtobufResponse.Image -> message.hdShooting = msg
			is ZmqProtobuf.AdjustCropResponse -> message.adjustCropResponse = msg
			is ZmqProtobuf.ShowLivenessTutorialResponse -> message.tutorialResponse = msg
			is ZmqProtobuf.ShowDialogResponse -> message.dialogResponse = msg
			is ZmqProtobuf.NFCMessage -> message.nfcMessage = msg
			is ZmqProtobuf.NFCInitMessage -> message.nfcInitMessage = msg
			is ZmqProtobufResponse.Mask -> {
				// A Mask from the response package is sent as the document target mask.
				message.docTargetMask = msg
			}
			is ZmqProtobuf.UIProgressBar -> message.docAcquisitionProgress = msg
			else -> throw Exception("Unsupported message yet : $msg")
		}
		// Serialization happens before the started check, so the bytes are built even when they
		// end up not being published.
		val buf = message.build().toByteArray()
		// The stop-capture response and the HD image are logged by class name only, leaving their
		// large content out of the log.
		if (msg is ZmqProtobuf.StopAudioVideoCaptureResponse || msg is ZmqProtobufResponse.Image) {
			LoggingService.writeLog(TAG, "Send a big message (not shown) ${msg.javaClass.name}", EnumLogLevel.DEBUG)
		}
		else {
			// Device motion is logged at VERBOSE; every other message is logged at DEBUG.
			LoggingService.writeLog(TAG, "Send $msg", if (msg is ZmqProtobuf.DeviceMotion) EnumLogLevel.VERBOSE else EnumLogLevel.DEBUG)
		}
		// Publishing happens only while started; a module missing from the map, or mapped to null,
		// drops the message silently. Only NativeException is caught, and any other error reaches
		// the caller.
		if (started.get()) try {
			sdkPipeMap[currentModule]?.publish(currentModule, buf)
		}
		catch (e: NativeException) {
			LoggingService.writeLog(TAG, "The following message couldn't be send : ${msg.javaClass.name}", EnumLogLevel.INFO, e)
		}
	}
	
	override fun sendNativePreview(module: String, image: Image) {
		LoggingService.writeLog(TAG, "sendNativePreview()", EnumLogLevel.DEBUG)
		// A pipe that is not a SdkPipeWithImagePublisher makes the safe cast yield null, so
		// nothing is sent and nothing is logged; the started flag is not consulted.
		try {
			(sdkPipeMap[module] as? SdkPipeWithImagePublisher)?.publishNativeImage(module, image)
		}
		catch (e: NativeException) {
			LoggingService.writeLog(TAG, "The native preview couldn't be sent.", EnumLogLevel.INFO, e)
		}
	}
	
	override fun sendPreview(module: String, byteArray: ByteArray, width: Int, height: Int, format: ZmqProtobufResponse.eImageFormat.ImageFormat, captureTs: Long) {
		LoggingService.writeLog(TAG, "sendPreview()", EnumLogLevel.DEBUG)
		try {
			// Width, height, capture timestamp and format are serialized into separate metadata
			// bytes that travel alongside the raw pixel array.
			val metadata = ZmqProtobuf.ImageMetadata.newBuilder().setWidth(width).setHeight(height).setCaptureTs(captureTs).setFormat(format).build()
			(sdkPipeMap[module] as? SdkPipeWithImagePublisher)?.publishImageOwned(module, byteArray, metadata.toByteArray())
		}
		catch (e: NativeException) {
			LoggingService.writeLog(TAG, "The preview couldn't be sent.", EnumLogLevel.INFO, e)
		}
	}
	
	override fun sendVideoFragment(module: String, trackIndex: Int, byteBuf: ByteBuffer, bufferInfo: MediaCodec.BufferInfo) {
		LoggingService.writeLog(TAG, "sendVideoFragment(${bufferInfo.flags})", EnumLogLevel.DEBUG)
		// The codec flags are split into three booleans by masking; for example, flags with
		// KEY_FRAME and END_OF_STREAM set yield true, true, false. Offset and size select the
		// valid range of byteBuf.
		try {
			(sdkPipeMap[module] as? SdkPipeWithImagePublisher)?.publishVideoFragment(module,
				trackIndex,
				byteBuf,
				bufferInfo.offset,
				bufferInfo.size,
				bufferInfo.presentationTimeUs,
				bufferInfo.flags and MediaCodec.BUFFER_FLAG_KEY_FRAME != 0,
				bufferInfo.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0,
				bufferInfo.flags and MediaCodec.BUFFER_FLAG_CODEC_CONFIG != 0)
		}
		catch (e: NativeException) {
			LoggingService.writeLog(TAG, "The video fragment couldn't be sent.", EnumLogLevel.INFO, e)
		}
	}
	
	/**
	 * Starts the message handler and launches a ReceiveMessageTask for each module.
	 * @param sdkPipeMap the module linked to its SDK pipe.
	 */
	override fun start(sdkPipeMap: Map<String, SdkPipe?>) {
		// The flag is set before the tasks start, so sends made while the receivers spin up are
		// already published; the pipe map is replaced as a whole.
		started.set(true)
		this.sdkPipeMap = sdkPipeMap
		for (module in sdkPipeMap.keys) {
			// One task is created per key, including modules whose pipe is null, and each gets
			// this handler as its argument.
			val task = ReceiveMessageTask(module)
			task.executeOnExecutor(CustomExecutor.executor, this)
			receiveMessageTaskLists.add(task)
		}
	}
	
	/** Stops the receiver tasks and closes all the pipes. */
	override fun stop() {
		// Clearing the flag first makes sendMessage stop publishing before the pipes are closed.
		started.set(false)
		val startTime = System.currentTimeMillis()
		// Passing true to cancel allows a running task to be interrupted, and the emptied list
		// lets a later start begin fresh.
		for (task in receiveMessageTaskLists) task?.cancel(true)
		receiveMessageTaskLists.clear()
		try {
			for (entry in sdkPipeMap.entries) {
				LoggingService.writeLog(toString(), "Closing pipe for ${entry.key}", EnumLogLevel.DEBUG)
				entry.value?.close()
				val currentTime = System.currentTimeMillis()
				// The logged time is measured from the start of stop, so each value includes the
				// time spent closing earlier pipes.
				LoggingService.writeLog(toString(), "Cancelling ${entry.key} in : ${currentTime - startTime} ms", EnumLogLevel.DEBUG)
			}
		}
		catch (e: NativeException) {
			LoggingService.writeLog(toString(), "Failed to close the pipes", EnumLogLevel.DEBUG, e)
		}
	}
}
