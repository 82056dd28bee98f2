/*
 * Runs the device camera as a message-driven module. Creating resources picks a backend, Camera1
 * when any camera reports the legacy hardware level and Camera2 otherwise, and installs it inside
 * the CameraServiceInterceptor held in cameraService. Starting reports the camera list to the app
 * and sends the enabled cameras' parameters through the message handler. onMsg then maps camera,
 * broadcast and liveness-reset messages to backend calls. Backend output travels
 * firstCameraCallback → cameraInterceptor → finalCameraCallback → msgHandler, and backend errors
 * tear the module down before they are passed to the outer ICameraException.
 */
package com.welnolin.idcheckio.sdk.module.camera

import android.content.Context
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraMetadata
import android.media.Image
import android.media.MediaCodec
import com.welnolin.idcheckio.sdk.bean.CaptureParams
import com.welnolin.idcheckio.sdk.bean.Characteristics
import com.welnolin.idcheckio.sdk.bean.DocumentType
import com.welnolin.idcheckio.sdk.bean.EnumLogLevel
import com.welnolin.idcheckio.sdk.bean.message.EnumMsg
import com.welnolin.idcheckio.sdk.bean.message.MsgType
import com.welnolin.idcheckio.sdk.component.Idcheckio
import com.welnolin.idcheckio.sdk.handler.IAbstractMsgSender
import com.welnolin.idcheckio.sdk.handler.IMsgHandler
import com.welnolin.idcheckio.sdk.interfaces.AvailableCamerasMsg
import com.welnolin.idcheckio.sdk.interfaces.ErrorMsg
import com.welnolin.idcheckio.sdk.interfaces.IdcheckioError
import com.welnolin.idcheckio.sdk.interfaces.IdcheckioInteraction
import com.welnolin.idcheckio.sdk.interfaces.IdcheckioInteractionInterface
import com.welnolin.idcheckio.sdk.interfaces.camera.CameraData
import com.welnolin.idcheckio.sdk.interfaces.camera.Facing
import com.welnolin.idcheckio.sdk.module.AbstractModule
import com.welnolin.idcheckio.sdk.module.EnumModule
import com.welnolin.idcheckio.sdk.module.ui.IFinalResultListener
import com.welnolin.idcheckio.sdk.module.ui.IPreviewReadyListener
import com.welnolin.idcheckio.sdk.service.camera.AutoFocusService
import com.welnolin.idcheckio.sdk.service.camera.CameraHandler
import com.welnolin.idcheckio.sdk.service.camera.CameraService
import com.welnolin.idcheckio.sdk.service.camera.CameraType
import com.welnolin.idcheckio.sdk.service.camera.ICameraCallback
import com.welnolin.idcheckio.sdk.service.camera.ICameraException
import com.welnolin.idcheckio.sdk.service.camera.camera1.Camera1AutoFocusService
import com.welnolin.idcheckio.sdk.service.camera.camera1.Camera1Service
import com.welnolin.idcheckio.sdk.service.camera.camera2.Camera2Service
import com.welnolin.idcheckio.sdk.service.log.LoggingService
import com.welnolin.idcheckio.sdk.utils.CameraUtils
import com.welnolin.idcheckio.sdk.utils.ProtobufUtils
import com.welnolin.idcheckio.sdk.utils.Timer
import com.welnolin.protobuf.zmqpb.ZmqProtobuf.CameraRequest
import com.welnolin.protobuf.zmqpb.ZmqProtobuf.CameraResponse
import com.welnolin.protobuf.zmqpb.ZmqProtobuf.Request
import com.welnolin.protobuf.zmqpb.ZmqProtobuf.Response
import com.welnolin.protobuf.zmqpb.ZmqProtobuf.StartAudioVideoCapture
import com.welnolin.protobuf.zmqpb.ZmqProtobuf.StartAudioVideoCaptureResponse
import com.welnolin.protobuf.zmqpb.ZmqProtobuf.StopAudioVideoCapture
import com.welnolin.protobuf.zmqpb.ZmqProtobufResponse.eImageFormat.ImageFormat
import java.nio.ByteBuffer
import kotlinx.coroutines.CoroutineScope

private const val TAG = "CameraModule"

class CameraModule(
    msgHandler: IMsgHandler,
    private val mContext: Context,
    private val iCameraException: ICameraException,
    private val resultListener: IFinalResultListener,
    private val sdkInteractionInterface: IdcheckioInteractionInterface,
    captureParamsExt: CaptureParams,
    private val lifecycleScope: CoroutineScope, ) : AbstractModule(msgHandler), IAbstractMsgSender, ICameraException {
    /**
     * Lazy because evaluating toString during construction would read currentModule before its
     * initialiser further down has run, while it is still null.
     */
    private val moduleName by lazy { toString() }

    /**
     * Characteristics of the camera opened by the first CameraRequest; null until showCamera finds
     * a match, and startVideo's !! depends on it being set.
     */
    private var mCharacteristics: Characteristics? = null
    /**
     * All cameras the chosen backend reports, refilled on each createInModule. The list sent to
     * the app in startCamera is a copy that shares the same entries, and isEnabled is read from
     * them only after that notification.
     */
    private var cameras: List<com.welnolin.idcheckio.sdk.bean.Characteristics>? = null

    private var previewReadyListener: IPreviewReadyListener? = null

    /**
     * Always the CameraServiceInterceptor made in init; createInModule and startCamera1 cast it to
     * install a backend, so that cast relies on this never being reassigned.
     */
    var cameraService: CameraService
        private set

    /**
     * Only startCamera1 creates one, so under Camera2 it stays null and the autofocus messages,
     * along with START_PREVIEW's autofocus step, do nothing.
     */
    private var autoFocusService: AutoFocusService? = null

    /**
     * Sticky: set once a legacy camera is found and never cleared, so every later createInModule
     * goes straight to Camera1.
     */
    private var isCamera1Used: Boolean = false

    /**
     * Must be assigned before the backend emits anything, because firstCameraCallback dereferences
     * it on every event; reading it unassigned throws UninitializedPropertyAccessException.
     */
    lateinit var cameraInterceptor: ICameraInterceptor

    override fun connectInModule() {
        LoggingService.writeLog(CLASS_NAME, "connect in Camera Module", EnumLogLevel.DEBUG)
        // Registration here is by whole message type plus one explicit message list;
        // disconnectInModule undoes the same three.
        msgHandler.registerListenerForMsgType(this, MsgType.CAMERA)
        msgHandler.registerListenerForMsgType(this, MsgType.BROADCAST)
        msgHandler.registerListenerForMsgList(this, listOf(EnumMsg.LIVENESS_RESET), false)
    }

    override fun disconnectInModule() {
        // Removal takes message lists, so each type registered in connectInModule is expanded to
        // all its EnumMsg values with groupBy.
        msgHandler.removeListenerForMsgList(this, EnumMsg.groupBy(MsgType.CAMERA))
        msgHandler.removeListenerForMsgList(this, EnumMsg.groupBy(MsgType.BROADCAST))
        msgHandler.removeListenerForMsgList(this, listOf(EnumMsg.LIVENESS_RESET))
    }

    override val currentModule = EnumModule.CAMERA

    override fun createInModule() {
        // When Camera1 was already chosen, the Camera2 characteristics query is skipped, and
        // startCamera1 both rebuilds the service and refills cameras.
        if(isCamera1Used) startCamera1() else {
            // Camera2 path: this list is kept when no camera is legacy, and the new Camera2Service
            // then replaces whatever backend the interceptor held before, with no autofocus
            // service created.
            cameras = CameraUtils.getAllCameraInfos(mContext)
            // devices with only legacy Camera2 support fall back to the Camera1 API
            if (cameras?.any { it.hardWareLevel == CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY } == true) {
                // Example: a rear camera at FULL level and a front camera at LEGACY level make the
                // check above true, so the whole session uses Camera1.
                isCamera1Used = true
                startCamera1()
            } else {
                (cameraService as CameraServiceInterceptor).cameraService =
                    Camera2Service(mContext, lifecycleScope,this,firstCameraCallback, captureParams.documentType)

            }
        }
        // Runs after either backend has filled cameras. A failure here is reported to the result
        // listener, but createResources still completes and start carries on.
        if (!checkIfOneCameraIsAvailable()) {
            LoggingService.writeLog(CLASS_NAME, "No camera available", EnumLogLevel.INFO)
            resultListener.onSdkFailed(
                ErrorMsg(
                    IdcheckioError.NO_CAMERA,
                    null,
                    "No camera available for session"
                ), true
            )
        }
    }

    /**
     * Autofocus is stopped and dropped; the stopped backend stays inside the interceptor until the
     * next createInModule replaces it.
     */
    override fun destroyInModule() {
        autoFocusService?.stopAutoFocus()
        autoFocusService = null
        cameraService.stopCamera()
    }

    /**
     * The payload casts for CAMERA_REQUEST, START_VIDEO and STOP_VIDEO are unchecked and throw
     * when data is null or of another type.
     */
    override fun onMsg(msg: EnumMsg, data: Any?) {
        LoggingService.writeLog(CLASS_NAME, "onMsg($msg)", EnumLogLevel.DEBUG)
        when (msg) {
            EnumMsg.CAMERA_REQUEST -> showCamera(data as CameraRequest)
            EnumMsg.SEND_PREVIEW_FRAME -> cameraService.enableSendNextPreviewFrame()
            EnumMsg.LOCK_AE -> cameraService.changeAutoExposure(true)
            EnumMsg.LOCK_AWB -> cameraService.changeWhiteBalance(true)
            EnumMsg.UNLOCK_AE -> cameraService.changeAutoExposure(false)
            EnumMsg.UNLOCK_AWB -> cameraService.changeWhiteBalance(false)
            EnumMsg.START_PREVIEW -> {
                // Autofocus starts before the preview; under Camera2 only the preview starts.
                autoFocusService?.startAutofocus()
                cameraService.startPreview()
            }
            EnumMsg.START_FLASH -> {
                cameraService.startFlash()
            }
            EnumMsg.STOP_FLASH -> {
                cameraService.stopFlash()
                // Of the two flash messages, only STOP_FLASH is answered with a control response.
                msgHandler.sendCtrlMsgResponse(toString(), EnumMsg.STOP_FLASH, Response.Status.OK)
            }
            EnumMsg.STOP_PREVIEW -> {
                cameraService.stopPreview()
            }
            EnumMsg.START_CAPTURE -> {
                // START_CAPTURE leaves the camera alone and re-emits a START_CAPTURE request from
                // this module through the handler.
                val capResponse = Request.newBuilder().setKind(Request.Kind.START_CAPTURE).build()
                msgHandler.sendMessage(toString(), capResponse)
            }
            EnumMsg.TAKE_PICTURE -> {
                cameraService.takePicture(false)
            }
            EnumMsg.AUTOFOCUS_STATUS -> {
                autoFocusService?.getAutoFocusStatus()
            }
            EnumMsg.START_AUTOFOCUS -> autoFocusService?.startAutofocus()
            EnumMsg.STOP_AUTOFOCUS -> autoFocusService?.stopAutoFocus()
            EnumMsg.START_VIDEO -> {
                startVideo(data as StartAudioVideoCapture)
            }
            EnumMsg.STOP_VIDEO -> {
                stopVideo(data as StopAudioVideoCapture)
            }
            EnumMsg.LIVENESS_RESET -> {
                // Delivered through the separate list registration made in connectInModule.
                cameraService.resetSession()
            }
            else -> {
                LoggingService.writeLog(CLASS_NAME, "Unhandled msg: $msg", EnumLogLevel.DEBUG)
            }
        }
    }

    override fun startInModule() {
        startCamera()
    }

    /**
     * Runs from start() after createResources, so cameras is already filled; a null list would
     * make the cast below throw.
     */
    private fun startCamera() {
        LoggingService.writeLog(
            CLASS_NAME,
            "startCamera() -> sending IdcheckioInteraction.UPDATE_CAMERA_LIST with ${cameras?.size ?: 0} cameras",
            EnumLogLevel.DEBUG
        )
        sdkInteractionInterface.onIdcheckioInteraction(
            IdcheckioInteraction.UPDATE_CAMERA_LIST,
            AvailableCamerasMsg(ArrayList(cameras as List<CameraData>))
        )
        // Filtering happens after the app has been notified, so the isEnabled values read are
        // those present once onIdcheckioInteraction has returned.
        val enabledCameras = cameras?.filter { it.isEnabled }

        LoggingService.writeLog(
            CLASS_NAME,
            "startCamera() -> after IdcheckioInteraction.UPDATE_CAMERA_LIST we have ${enabledCameras?.size ?: 0} cameras",
            EnumLogLevel.DEBUG
        )

        // Example: with three cameras, two of them disabled, only the remaining one's parameters
        // are sent. With all of them disabled, the session fails with NO_CAMERA even though
        // createInModule's check passed.
        if (!enabledCameras.isNullOrEmpty()) {
            val cameraParams = ProtobufUtils.characteristicsToCameraParameters(enabledCameras, mContext)
            msgHandler.sendMessage(toString(), cameraParams)
        } else {
            resultListener.onSdkFailed(
                ErrorMsg(
                    IdcheckioError.NO_CAMERA,
                    null,
                    "No camera available for session"
                ), true
            )
        }
    }

    /**
     * Builds the Camera1 service, takes its camera list, installs it in the interceptor and binds
     * a Camera1 autofocus service to it and the document type; captureParams is always set because
     * init assigns it.
     */
    private fun startCamera1() {
        val camera1Service =
            Camera1Service(iCameraException, firstCameraCallback, resultListener, mContext)
        cameras = camera1Service.getAllCameraInfos(mContext)
        (cameraService as CameraServiceInterceptor).cameraService = camera1Service
        autoFocusService = Camera1AutoFocusService(camera1Service, captureParams.documentType)
    }

    /**
     * Example: cameras [rear] with documentType SELFIE has no FRONT entry and gives false; the
     * same list for any other document type gives true; a null or empty list gives false.
     */
    private fun checkIfOneCameraIsAvailable(): Boolean {
        val cameras = this.cameras
        if (!cameras.isNullOrEmpty()) {
            when (captureParams.documentType) {
                DocumentType.LIVENESS, DocumentType.SELFIE -> {
                    return cameras.find { it.facing == Facing.FRONT } != null
                }
                else -> return true
            }
        } else {
            return false
        }
    }

    private fun showCamera(cameraRequest: CameraRequest) {
        LoggingService.writeLog(
            CLASS_NAME,
            "showCamera(cameraRequest.id=${cameraRequest.id})",
            EnumLogLevel.DEBUG
        )

        // First request: cameras!! assumes createResources ran. The matching characteristic is
        // stored, the backend is started with mCameraHandler, its view is passed to the UI, and
        // only then is the camera opened. If nothing matches, this method sends no reply.
        if (!cameraService.isStarted()) {
            mCharacteristics =
                ProtobufUtils.getCharacteristicFromCameraRequest(cameraRequest, cameras!!)
            mCharacteristics?.let {
                cameraService.startCamera(it, mCameraHandler)
                previewReadyListener?.onCameraReady(cameraService.getCameraView())
                cameraService.openCamera()
            }
        } else {
            // Repeated requests skip reopening and answer OK with currentHFov(); the UI listener
            // is notified with a null view.
            LoggingService.writeLog(
                CLASS_NAME,
                "showCamera(cameraRequest.id=${cameraRequest.id}) -> service started, sending back : CameraResponse.OK",
                EnumLogLevel.DEBUG
            )
            // This reply goes through firstCameraCallback, so the interceptor sees it like any
            // backend message.
            firstCameraCallback.sendCallbackMessage(
                CameraResponse.newBuilder().setOk(true)
                    .setHFov(cameraService.currentHFov()).build()
            )
            previewReadyListener?.onCameraReady(null)
        }
    }

    private fun startVideo(startAV: StartAudioVideoCapture) {
        LoggingService.writeLog(
            CLASS_NAME,
            "startVideo(videoActionId=${startAV.videoActionId}, fps=${startAV.fps}",
            EnumLogLevel.DEBUG
        )
        // A refusal carries ok = false, the current Timer time and the request's videoActionId, so
        // the requester can pair it with its request.
        if (!cameraService.isStarted()) {
            LoggingService.writeLog(
                CLASS_NAME,
                "startVideo on not started camera",
                EnumLogLevel.DEBUG
            )

            msgHandler.sendMessage(
                toString(),
                StartAudioVideoCaptureResponse.newBuilder().setOk(false)
                    .setTsStarted(Timer.time)
                    .setReason("Camera not started: missing CameraRequest?")
                    .setVideoActionId(startAV.videoActionId).build()
            )
        } else {
            LoggingService.writeLog(
                CLASS_NAME,
                "startVideo: TS -> ${Timer.time}",
                EnumLogLevel.DEBUG
            )

            // mCharacteristics!! requires that showCamera stored a characteristic; captureType is
            // then switched to VIDEO on that same object.
            ProtobufUtils.getCharacteristicFromVideoRequest(
                startAV,
                mCharacteristics!!
            )

            mCharacteristics?.captureType = CameraType.VIDEO
            // Positional mapping onto CameraService.startVideo: withAudio fills saveToFile and
            // stream fills withIntermediateResult.
            cameraService.startVideo(startAV.videoActionId, startAV.withAudio, startAV.stream)
        }
    }

    private fun stopVideo(stopAV: StopAudioVideoCapture) {
        LoggingService.writeLog(
            CLASS_NAME,
            "stopVideo(stopAV.videoActionId=${stopAV.videoActionId})",
            EnumLogLevel.DEBUG
        )
        cameraService.stopVideo(stopAV.videoActionId)
    }

    /**
     * destroyResources also disconnects, which removes this module's listeners and clears
     * isStarted. The requester then gets ok = false with the code in the reason, and the outer
     * handler is told last.
     */
    override fun onCameraError(error: Int) {
        LoggingService.writeLog(CLASS_NAME, "onCameraError()", EnumLogLevel.DEBUG)
        destroyResources()
        firstCameraCallback.sendCallbackMessage(
            CameraResponse.newBuilder().setOk(false)
                .setReason("onCameraError(${error})").build()
        )
        iCameraException.onCameraError(error)
    }

    override fun onCameraDisconnection() {
        LoggingService.writeLog(CLASS_NAME, "onCameraDisconnection()", EnumLogLevel.DEBUG)
        // Same teardown as onCameraError, but no CameraResponse is sent back.
        destroyResources()
        iCameraException.onCameraDisconnection()
    }

    /**
     * Built during construction with this module and passed to the backend on each startCamera
     * call in showCamera.
     */
    private var mCameraHandler: CameraHandler = CameraHandler(this)

    fun handleSetSurfaceTexture(surfaceTexture: SurfaceTexture) {
        // Until createResources installs a backend, the interceptor ignores this call.
        cameraService.handleSetSurfaceTexture(surfaceTexture)
    }

    fun linkToUI(previewReadyListener: IPreviewReadyListener) {
        // Until a listener is linked, showCamera's onCameraReady notifications are skipped.
        this.previewReadyListener = previewReadyListener
    }


    /**
     * Callback handed to the backends: every event goes to cameraInterceptor together with
     * finalCameraCallback, so the interceptor decides what continues on.
     */
    private val firstCameraCallback = object : ICameraCallback {

        override fun sendCallbackMessage(msg: Any) {
            cameraInterceptor.sendCallbackMessage(finalCameraCallback,msg)
        }

        override fun sendNativePreview(image: Image) {
            cameraInterceptor.sendNativePreview(finalCameraCallback, image)
        }

        override fun sendPreview(
            byteArray: ByteArray,
            width: Int,
            height: Int,
            format: ImageFormat,
            timestamp: Long
        ) {
            cameraInterceptor.sendPreview(
                finalCameraCallback,
                byteArray,
                width,
                height,
                format,
                timestamp,
            )
        }

        override fun sendVideoFragment(
            captureID: Int,
            byteBuf: ByteBuffer,
            bufferInfo: MediaCodec.BufferInfo
        ) {
            cameraInterceptor.sendVideoFragment(finalCameraCallback, captureID, byteBuf, bufferInfo)
        }

    }

    /**
     * End of the chain: each event is logged and sent to msgHandler under this module's name.
     */
    private val finalCameraCallback = object : ICameraCallback {

        override fun sendCallbackMessage(msg: Any) {
            LoggingService.writeLog(CLASS_NAME, "sendCallbackMessage()", EnumLogLevel.DEBUG)
            msgHandler.sendMessage(moduleName, msg)
        }

        override fun sendNativePreview(image: Image) {
            LoggingService.writeLog(CLASS_NAME, "sendNativePreview()", EnumLogLevel.DEBUG)
            msgHandler.sendNativePreview(moduleName, image)
        }

        override fun sendPreview(
            byteArray: ByteArray,
            width: Int,
            height: Int,
            format: ImageFormat,
            timestamp: Long
        ) {
            LoggingService.writeLog(CLASS_NAME, "sendPreview()", EnumLogLevel.DEBUG)
            msgHandler.sendPreview(
                moduleName,
                byteArray,
                width,
                height,
                format,
                timestamp
            )
        }

        //callback for video
        override fun sendVideoFragment(
            captureID: Int,
            byteBuf: ByteBuffer,
            bufferInfo: MediaCodec.BufferInfo
        ) {
            LoggingService.writeLog(CLASS_NAME, "sendVideoFragment()", EnumLogLevel.DEBUG)
            msgHandler.sendVideoFragment(
                moduleName,
                captureID,
                byteBuf,
                bufferInfo
            )
        }

    }

    init {
        // Injection comes first. captureParams is set here rather than relied on from connect, so
        // createInModule can read documentType even when connect received null.
        Idcheckio.sdkAppComponent.inject(this)
        this.captureParams = captureParamsExt
        LoggingService.writeLog(
            CLASS_NAME,
            "init: ${captureParams.documentType}",
            EnumLogLevel.DEBUG
        )

        // Starts empty: until createInModule installs a backend, calls on cameraService are
        // no-ops, except getCameraView, which throws.
        cameraService = CameraServiceInterceptor()
    }

    companion object {
        private const val CLASS_NAME = "CameraModule"
    }


}
