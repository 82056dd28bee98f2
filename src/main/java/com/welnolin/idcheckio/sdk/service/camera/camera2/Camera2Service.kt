/*
 * Drives one camera through the Camera2 API for still, preview and video capture. Opening needs
 * two signals, openCamera and handleSetSurfaceTexture; after both, doStartCamera opens the device,
 * creates a YUV preview reader and, if a picture size is set, a JPEG reader, starts a session and
 * calls createCaptureRequest. createCaptureRequest either starts the repeating preview request or
 * first runs a one-shot measurement capture that then restarts it. Preview frames reach
 * onImageAvailable on the image reader thread, where the autofocus state recorded by
 * previewListener and the sendPreview/enableSend flags decide whether a frame is forwarded;
 * recording is fed separately. Lock and flash changes edit the shared captureRequest builder and
 * reissue it, takePicture does a still capture and then restarts the preview, and stop releases
 * the session, device, readers and both handler threads.
 */
package com.welnolin.idcheckio.sdk.service.camera.camera2

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.graphics.ImageFormat
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CameraMetadata
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CaptureResult
import android.hardware.camera2.TotalCaptureResult
import android.media.Image
import android.media.ImageReader
import android.os.Handler
import android.os.HandlerThread
import android.view.Surface

import com.welnolin.android.etrace.RemoteTrace
import com.welnolin.android.etrace.utils.exceptions.NativeException
import com.welnolin.idcheckio.sdk.bean.Characteristics
import com.welnolin.idcheckio.sdk.bean.DocumentType
import com.welnolin.idcheckio.sdk.bean.EnumLogLevel
import com.welnolin.idcheckio.sdk.service.camera.CameraHandler
import com.welnolin.idcheckio.sdk.service.camera.CameraService
import com.welnolin.idcheckio.sdk.service.camera.ICameraCallback
import com.welnolin.idcheckio.sdk.service.camera.ICameraException
import com.welnolin.idcheckio.sdk.service.camera.view.SurfaceViewRenderer
import com.welnolin.idcheckio.sdk.service.log.LoggingService
import com.welnolin.idcheckio.sdk.service.video.MediaMuxerCaptureWrapper
import com.welnolin.idcheckio.sdk.utils.ImageUtils
import com.welnolin.idcheckio.sdk.utils.Timer
import com.welnolin.protobuf.zmqpb.ZmqProtobuf
import com.welnolin.protobuf.zmqpb.ZmqProtobufResponse

import com.google.protobuf.ByteString

import java.io.Closeable
import java.io.File
import java.util.concurrent.ArrayBlockingQueue

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Serves as the CameraService and also as the listener of the preview ImageReader, so
 * onImageAvailable receives every preview frame.
 */
internal class Camera2Service(
    private val context: Context,
    val lifecycleScope: CoroutineScope,
    val cameraException: ICameraException,
    val cameraCallback: ICameraCallback,
    private val documentType: DocumentType
): CameraService, ImageReader.OnImageAvailableListener {


    companion object {
        val TAG = Camera2Service::class.java.simpleName
        /**
         * Maximum images each ImageReader holds at once; acquiring past it throws
         * IllegalStateException, which onImageAvailable catches and logs.
         */
        private const val IMAGE_BUFFER_SIZE: Int = 2

        /**
         * Wraps the captured Image as a Closeable so takePicture can release it through use once
         * its bytes are sent.
         */
        data class StillCaptureResult(val image: Image) : Closeable {
            override fun close() {
                image.close()
            }
        }
    }

    // Toplevel
    private var enableSend = true

    // Camera members
    private val cameraManager: CameraManager by lazy {context.applicationContext.getSystemService(Context.CAMERA_SERVICE) as CameraManager}
    /**
     * Set by startCamera; almost every other method reads it, so startCamera must run before the
     * camera is opened or used.
     */
    private lateinit var characteristics: Characteristics
    /**
     * Assigned in doStartCamera once openCamera resumes with the opened device.
     */
    private lateinit var camera: CameraDevice
    private lateinit var session: CameraCaptureSession
    private lateinit var viewFinder: SurfaceViewRenderer
    /**
     * Receives YUV preview frames alongside the viewfinder; created anew on each doStartCamera.
     */
    private lateinit var imageReaderPreview: ImageReader
    /**
     * Created only when characteristics.pictureSize is set, so stop checks isInitialized before
     * closing it.
     */
    lateinit var imageReaderPicture : ImageReader
    /**
     * Set by checkAndAddFocus; when false, onImageAvailable skips the focus gate and considers
     * every frame.
     */
    private var focusAvailable = false
    /**
     * Set in onOpened and cleared by stop, which releases resources only while it is true.
     */
    private var isStarted = false
    /**
     * Toggled by startPreview and stopPreview; gates forwarding only, not the repeating request or
     * recording.
     */
    private var sendPreview = false
    /**
     * First of the two readiness signals counted by checkViewReady.
     */
    private var isViewReady = false
    /**
     * Set by resetSession; the next createCaptureRequest runs a one-shot measurement capture
     * before restarting the preview.
     */
    private var isCaptureNeeded = false
    private var isRecording = false
    /**
     * Kept apart from the builder so setFlashIfNeeded can put the torch back on builders that
     * createCaptureRequest and takePhoto create later.
     */
    private var isFlashActivated = false

    /**
     * Stores the AF state of each partial and total preview result in lastFocus. It runs on
     * cameraHandler, while onImageAvailable reads lastFocus on the image reader thread.
     */
    private val previewListener = object : CameraCaptureSession.CaptureCallback() {
        override fun onCaptureProgressed(session: CameraCaptureSession, request: CaptureRequest, partialResult: CaptureResult) {
            LoggingService.writeLog(TAG, "onCaptureProgressed", EnumLogLevel.VERBOSE)
            // Partial results can lack the AF state key, in which case checkFocus stores INACTIVE
            // and the next frame is held back until a result with a focused state arrives.
            checkFocus(partialResult)
            LoggingService.writeLog(TAG, "Last focus level : $lastFocus", EnumLogLevel.VERBOSE)
        }

        override fun onCaptureCompleted(session: CameraCaptureSession, request: CaptureRequest, result: TotalCaptureResult) {
            LoggingService.writeLog(TAG, "onCaptureCompleted", EnumLogLevel.VERBOSE)
            checkFocus(result)
            LoggingService.writeLog(TAG, "Last focus level from completed result : $lastFocus", EnumLogLevel.VERBOSE)
        }
    }
    /**
     * Builder shared by createCaptureRequest, the lock methods and the flash methods; null until
     * the first createCaptureRequest, and those methods log and skip the reissue while it is null.
     */
    private var captureRequest: CaptureRequest.Builder? = null
    /**
     * The AF state constants come from CameraMetadata, so the CaptureRequest names match the
     * values read back from CaptureResult.
     */
    private var lastFocus = CaptureRequest.CONTROL_AF_STATE_INACTIVE

    /**
     * Edits captureRequest before its repeating build; only the repeating branch of
     * createCaptureRequest calls it, so a one-shot measurement request keeps the template's AF
     * mode.
     */
    private fun checkAndAddFocus() {
        // Prefer continuous video autofocus, then continuous picture autofocus
        if (characteristics.afAvailableMode?.contains(CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_VIDEO) == true) {
            focusAvailable = true
            captureRequest?.set(
                CaptureRequest.CONTROL_AF_MODE,
                CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_VIDEO
            )
            LoggingService.writeLog(
                TAG,
                "autofocus is CONTROL_AF_MODE_CONTINUOUS_VIDEO",
                EnumLogLevel.DEBUG
            )
        } else if (characteristics.afAvailableMode?.contains(CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE) == true) {
            focusAvailable = true
            captureRequest?.set(
                CaptureRequest.CONTROL_AF_MODE,
                CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE
            )
            LoggingService.writeLog(
                TAG,
                "autofocus is CONTROL_AF_MODE_CONTINUOUS_PICTURE",
                EnumLogLevel.DEBUG
            )
        } else {
            // With no autofocus, onImageAvailable lets every frame pass the focus gate instead of
            // waiting for a focused state.
            focusAvailable = false
            LoggingService.writeLog(TAG, "autofocus not available for this camera", EnumLogLevel.DEBUG)
        }
    }

    private fun checkFocus(result: CaptureResult) {
        // A result carrying PASSIVE_FOCUSED (2) stores 2, which lets the next frame through; a
        // result with no AF state stores INACTIVE.
        lastFocus = result.get(CaptureResult.CONTROL_AF_STATE)?.toInt() ?: CaptureRequest.CONTROL_AF_STATE_INACTIVE
    }

    /**
     * Two-call latch: the first of openCamera and handleSetSurfaceTexture only sets the flag, the
     * second starts the camera. The flag is never cleared here, so any later call also calls
     * doStartCamera.
     */
    private fun checkViewReady() {
        if (isViewReady) {
            doStartCamera()
        } else {
            isViewReady = true
        }
    }

    /**
     * Builds a fresh preview builder targeting the viewfinder and the preview reader, but not the
     * picture reader. Locks set on an older builder are lost; flash is put back by
     * setFlashIfNeeded. Needs camera and session already set by doStartCamera.
     */
    private fun createCaptureRequest(isLiveness: Boolean) {
        captureRequest = camera.createCaptureRequest(
            CameraDevice.TEMPLATE_PREVIEW).apply {
                addTarget(viewFinder.surface!!)
                addTarget(imageReaderPreview.surface)
                setFlashIfNeeded(this)
            }

        // The flag is cleared before capturing so the completion callback's
        // createCaptureRequest(false) takes the repeating branch rather than capturing again.
        if (isLiveness || isCaptureNeeded) {
            isCaptureNeeded = false
            doOneShotCapture(captureRequest!!.build())
        } else {
            checkAndAddFocus()

            //Start the preview live ssession
            session.setRepeatingRequest(captureRequest!!.build(), previewListener,
                cameraHandler
            )
        }
    }

    /**
     * Captures a single frame to report its sensor measurements, then restarts the preview request.
     */
    private fun doOneShotCapture(request: CaptureRequest) {
        // If capture throws, the error is only logged and no repeating request is started, because
        // the restart lives in the completion callback.
        try {
            LoggingService.writeLog(TAG, "Capturing sample preview for Measurement analysis", EnumLogLevel.VERBOSE)
            session.capture(
                request,
                object : CameraCaptureSession.CaptureCallback() {
                    override fun onCaptureCompleted(session: CameraCaptureSession, request: CaptureRequest, result: TotalCaptureResult) {
                        super.onCaptureCompleted(session, request, result)
                        LoggingService.writeLog(TAG, "previewSessionStateCallback.onCaptureCompleted ${result.get(CaptureResult.LENS_APERTURE)}", EnumLogLevel.DEBUG)
                        // Sends the ISO, exposure and aperture of this frame as a Measurement,
                        // then createCaptureRequest(false) starts the normal repeating preview.
                        logCharacteristics(result)
                        createCaptureRequest(false)
                    }
                },
                cameraHandler
            )
        } catch (e: IllegalStateException) {
            LoggingService.writeLog(TAG, "previewSessionStateCallback.onConfigured: IllegalStateException" +
                    " while trying to capture sample preview", EnumLogLevel.INFO, e)
        } catch (e: CameraAccessException) {
            LoggingService.writeLog(TAG, "Failed to access camera", EnumLogLevel.ERROR, e)
        } catch (e: IllegalArgumentException) {
            LoggingService.writeLog(TAG, "Surface is not ready", EnumLogLevel.INFO, e)
        }
    }

    /**
     * Opens the camera, prepares the output surfaces and starts a capture session.
     */
    private fun doStartCamera() {
        // Runs on Main. openCamera and createCaptureSession suspend until their callbacks arrive
        // on cameraHandler; if openCamera cancels its continuation, this coroutine ends before any
        // reader or session is made.
        lifecycleScope.launch(Dispatchers.Main) {
            // CameraManager identifies cameras by string, hence the toString on cameraID.
            camera = openCamera(cameraManager, characteristics.cameraID.toString(), cameraHandler)
            logOpenedCamera()

            // Image reader receiving the preview frames
            imageReaderPreview = ImageReader.newInstance(
                characteristics.previewSize!!.width,
                characteristics.previewSize!!.height,
                ImageFormat.YUV_420_888, IMAGE_BUFFER_SIZE
            )

            // Frame callbacks are posted to imageReaderHandler, so frame handling stays off both
            // the main and camera threads.
            imageReaderPreview.setOnImageAvailableListener(this@Camera2Service, imageReaderHandler)

            // Sizes the viewfinder texture to the preview size so it matches the preview reader's
            // frames; skipped if the texture is null.
            viewFinder.mSurfaceTexture?.setDefaultBufferSize(
                characteristics.previewSize!!.width,
                characteristics.previewSize!!.height
            )
            // Creates list of Surfaces where the camera will output frames
            val targets = mutableListOf(viewFinder.surface!!, imageReaderPreview.surface)

            // Prepare a picture image reader
            if (characteristics.pictureSize != null) {
                // The JPEG reader must be among the session outputs so takePhoto's still request
                // can target it, even though the preview request never does.
                imageReaderPicture = ImageReader.newInstance(
                    characteristics.pictureSize!!.width,
                    characteristics.pictureSize!!.height,
                    ImageFormat.JPEG, IMAGE_BUFFER_SIZE
                )
                targets.add(imageReaderPicture.surface)
            }

            // Start a capture session
            // Once the session starts, we can update the UI and start prewiew
            session = createCaptureSession(camera, targets, cameraHandler)

            // Liveness always begins with a one-shot measurement capture; other document types go
            // straight to the repeating preview unless resetSession set isCaptureNeeded.
            createCaptureRequest(documentType == DocumentType.LIVENESS)
        }
    }

    /**
     * Builds <filesDir>/idcheckio_temp/<videoActionId>.mp4, creating the folder on first use; e.g.
     * videoActionId 3 gives .../idcheckio_temp/3.mp4, and a null id gives liveness.mp4. The result
     * of mkdir is not checked.
     */
    private fun getVideoFileName(): String {
        val dirPath = File(context.filesDir.absolutePath, "idcheckio_temp")
        if (!dirPath.exists()) {
            dirPath.mkdir()
        }
        return context.filesDir.absolutePath + "/idcheckio_temp/" + (characteristics.videoActionId ?: "liveness") + ".mp4"
    }

    private fun isPortrait(): Boolean {
        return context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
    }

    /**
     * Exposure time comes in nanoseconds and is converted to seconds, e.g. 33_333_333 ns becomes
     * 0.033333333. Any missing value is sent as the text N/A.
     */
    private fun logCharacteristics(result: TotalCaptureResult) {
        val iso = result[CaptureResult.SENSOR_SENSITIVITY]
        val expTime = result[CaptureResult.SENSOR_EXPOSURE_TIME]?.let{ it.toDouble() / 1_000_000_000.toDouble() }
        val aperture = result[CaptureResult.LENS_APERTURE]

        LoggingService.writeLog(TAG, "logCharacteristics: ISO=$iso, expoDuration=$expTime, aperture=$aperture", EnumLogLevel.DEBUG)
        cameraCallback.sendCallbackMessage(ZmqProtobuf.Measurement.newBuilder()
            .setSensor(ZmqProtobuf.SensorMeasurement.newBuilder()
                .setExposureTime(expTime?.toString() ?: "N/A")
                .setAperture(aperture?.toString() ?: "N/A")
                .setSensitivity(iso?.toString() ?: "N/A")
                .build())
            .build())
    }

    /** Logs the opened camera and its hardware level */
    private fun logOpenedCamera() {
        // Maps the hardware level constant to a readable name for the trace and log; unmatched
        // values become UNKNOWN.
        val hardware =
            when (characteristics.hardWareLevel) {
                CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY -> "LEGACY"
                CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_EXTERNAL -> "EXTERNAL"
                CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_FULL -> "FULL"
                CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED -> "LIMITED"
                CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_3 -> "LEVEL_3"
                else -> "UNKNOWN"
            }
        RemoteTrace.trace("Camera 2 API : hardwareLevel=$hardware!")
        LoggingService.writeLog(TAG,  "Camera ACTIVATED : cameraID="+ characteristics.cameraID + " facing=" + characteristics.facing + " -> hardwareLevel=" + hardware, EnumLogLevel.DEBUG)
    }

    /**
     * Catches the three exceptions the session calls throw, logging them at INFO. Anything else
     * propagates, and the block stops at the throwing call, so in the lock methods no OK response
     * is sent if setRepeatingRequest throws.
     */
    private fun safeCameraUpdate(block: () -> Unit) {
        try {
            block()
        } catch (e: CameraAccessException) {
            LoggingService.writeLog(TAG, "Failed to update capture request", EnumLogLevel.INFO, e)
        } catch (e: IllegalStateException) {
            LoggingService.writeLog(TAG, "Session is not active", EnumLogLevel.INFO, e)
        } catch (e: IllegalArgumentException) {
            LoggingService.writeLog(TAG, "Surface is not ready", EnumLogLevel.INFO, e)
        }
    }

    /**
     * Replies with an OK status for the given request kind.
     */
    private fun sendOkCallbackFor(requestKind: ZmqProtobuf.Request.Kind) {
        val response =
            ZmqProtobuf.Response.newBuilder().setRequest(requestKind).setStatus(ZmqProtobuf.Response.Status.OK).build()

        cameraCallback.sendCallbackMessage(response)
    }

    /**
     * Only ever turns the torch on; with the flag off it leaves the template's flash setting as it
     * is.
     */
    private fun setFlashIfNeeded(builder: CaptureRequest.Builder) {
        // Enable flash if appropriate
        if (isFlashActivated) {
            builder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_TORCH)
        }
    }

    /**
     * true locks auto exposure, false unlocks it. The lock stays on the shared builder for later
     * flash reissues, but a fresh builder from createCaptureRequest does not carry it.
     */
    override fun changeAutoExposure(toggle: Boolean) {
        LoggingService.writeLog(TAG, "changeAutoExposure(lock=$toggle)", EnumLogLevel.DEBUG)
        safeCameraUpdate {
            captureRequest?.apply {
                set(CaptureRequest.CONTROL_AE_LOCK, toggle)

                val request = build()
                session.setRepeatingRequest(request, previewListener, cameraHandler)
            } ?: run {
                LoggingService.writeLog(TAG, "changeAutoExposure : captureRequestBuilder is null", EnumLogLevel.WARN)
            }

            // The OK response is sent even when the builder is null, since only the reissue is
            // skipped.
            if (toggle) {
                sendOkCallbackFor(ZmqProtobuf.Request.Kind.LOCK_AE)
            } else {
                sendOkCallbackFor(ZmqProtobuf.Request.Kind.UNLOCK_AE)
            }
        }
    }


    /**
     * Same flow as changeAutoExposure, applied to CONTROL_AWB_LOCK, with the same loss of the lock
     * when createCaptureRequest makes a new builder.
     */
    override fun changeWhiteBalance(toggle: Boolean) {
        LoggingService.writeLog(TAG, "changeWhiteBalance(lock=$toggle)", EnumLogLevel.DEBUG)
        safeCameraUpdate {
            captureRequest?.apply {
                set(CaptureRequest.CONTROL_AWB_LOCK, toggle)

                val request = build()
                session.setRepeatingRequest(request, previewListener, cameraHandler)
            } ?: run {
                LoggingService.writeLog(TAG, "changeWhiteBalance : captureRequestBuilder is null", EnumLogLevel.WARN)
            }
            if (toggle) {
                sendOkCallbackFor(ZmqProtobuf.Request.Kind.LOCK_AWB)
            } else {
                sendOkCallbackFor(ZmqProtobuf.Request.Kind.UNLOCK_AWB)
            }
        }
    }

    /**
     * Starts a [CameraCaptureSession] and returns the configured instance
     *
     * @param device   The camera device to be configured
     * @param targets  List of [Surface]s where the camera will output frames
     * @param handler  The [Handler] where the requests will be processed
     */
    private suspend fun createCaptureSession(device: CameraDevice, targets: List<Surface>,
                                             handler: Handler? = null): CameraCaptureSession = suspendCoroutine { cont ->

        // Create a capture session using the predefined targets; this also involves defining the
        // session state callback to be notified of when the session is ready
        device.createCaptureSession(targets, object : CameraCaptureSession.StateCallback() {

            // Resumes doStartCamera with the configured session; callbacks arrive on the given
            // handler.
            override fun onConfigured(session: CameraCaptureSession) = cont.resume(session)

            // The exception resumes the suspended caller, so doStartCamera stops before any
            // capture request is created.
            override fun onConfigureFailed(session: CameraCaptureSession) {
                val exc = RuntimeException("Camera ${device.id} session configuration failed")
                LoggingService.writeLog(TAG, "${exc.message}", EnumLogLevel.ERROR, exc)
                cont.resumeWithException(exc)
            }
        }, handler)
    }

    /**
     * Returns 0.0 when the angle is unknown; this value goes into the CameraResponse sent from
     * onOpened.
     */
    override fun currentHFov(): Double {
        return characteristics.horizontalViewAngle ?: 0.0;
    }

    /**
     * see [CameraService.enableSendNextPreviewFrame]
     */
    override fun enableSendNextPreviewFrame() {
        LoggingService.writeLog(TAG, "Enabling sending next frame.", EnumLogLevel.VERBOSE)
        // Re-arms the one-frame gate: onImageAvailable clears enableSend after each sent frame, so
        // each call lets at most one more frame through.
        enableSend = true
    }

    /**
     * viewFinder is lateinit, so this throws if called before startCamera.
     */
    override fun getCameraView(): SurfaceViewRenderer {
        return viewFinder
    }

    /**
     * Routes new texture frames to the viewfinder, then counts as one of the two readiness
     * signals.
     */
    override fun handleSetSurfaceTexture(st: SurfaceTexture) {
        st.setOnFrameAvailableListener(viewFinder)
        checkViewReady()
    }

    override fun isStarted(): Boolean {
        return isStarted
    }

    /**
     * For each preview frame: take the newest image, apply the focus gate, apply the send gate,
     * feed recording regardless of both gates, then close the image so the reader can reuse its
     * slot.
     */
    override fun onImageAvailable(reader: ImageReader?) {
        if (reader != null) {
            try {
                // acquireLatestImage drops older pending frames and returns null when none is
                // ready.
                val image = reader.acquireLatestImage()

                if (image != null) {
                    // the frame is only sent if AF state is 2 = passive focused or 4 = focus locked, or if there is no autofocus
                    if (listOf(CaptureRequest.CONTROL_AF_STATE_PASSIVE_FOCUSED, CaptureRequest.CONTROL_AF_STATE_FOCUSED_LOCKED)
                            .contains(lastFocus) || !focusAvailable) {
                        // Resetting to INACTIVE means a further frame needs a new focused result
                        // from previewListener; e.g. PASSIVE_FOCUSED passes this frame, and the
                        // next one is held back if no new result has arrived.
                        lastFocus = CaptureRequest.CONTROL_AF_STATE_INACTIVE
                        try {
                            val timestamp = image.timestamp
                            // The gap between now and the frame timestamp is divided by 1_000_000
                            // to log frame age in ms, e.g. a 50_000_000 ns gap logs 50.
                            val now: Long = Timer.cameraNanoTime

                            //send preview frame as NativeImage for native side analysis
                            val fromTs = (now - timestamp)/1_000_000L
                            LoggingService.writeLog(TAG, "TS $timestamp NOW $now", EnumLogLevel.VERBOSE)
                            // enableSend is cleared before sending, so only one frame goes out
                            // until enableSendNextPreviewFrame or startPreview sets it again.
                            if(sendPreview && enableSend) {
                                enableSend = false
                                val sendingStart = Timer.time
                                cameraCallback.sendNativePreview(image)
                                val sendingEnd = Timer.time
                                LoggingService.writeLog(TAG, "SENDPREVIEW NATIVE ${sendingEnd-sendingStart} FROM $fromTs", EnumLogLevel.VERBOSE)
                            }
                        } catch (e: NativeException) {
                            LoggingService.writeLog(TAG, "Failed to send information to image bus.", EnumLogLevel.INFO, e)
                        }
                    }

                    // Every acquired frame is converted to NV21 for recording, including those the
                    // focus or send gates held back.
                    if (isRecording) getCameraView().record(ImageUtils.YUV_420_888toNV21(image))
                    image.close()
                }
            } catch (e: IllegalStateException) {
                // Thrown when IMAGE_BUFFER_SIZE images are already acquired; the frame is skipped.
                LoggingService.writeLog(TAG, "Too many images are currently acquired", EnumLogLevel.INFO, e)
            }
        }
    }

    /**
     * Only a readiness signal; the camera opens once handleSetSurfaceTexture has also been called.
     */
    override fun openCamera() {
        checkViewReady()
    }

    override fun resetSession() {
        // Takes effect the next time createCaptureRequest runs, e.g. from startPreview or after
        // takePicture.
        isCaptureNeeded = true
    }

    /**
     * Does not open the camera; stores the characteristics and builds the viewfinder that the
     * later opening steps depend on.
     */
    override fun startCamera(characteristics: Characteristics, handler: CameraHandler) {
        LoggingService.writeLog(TAG, "startCamera(characteristics:$characteristics)", EnumLogLevel.DEBUG)
        this.characteristics = characteristics
        // Orientation is read once here and passed to the renderer.
        viewFinder = SurfaceViewRenderer(context, handler, characteristics, cameraCallback,isPortrait())
    }

    /**
     * The flag is set first, so builders created later get the torch even when no builder exists
     * yet.
     */
    override fun startFlash() {
        LoggingService.writeLog(TAG, "startFlash", EnumLogLevel.VERBOSE)
        safeCameraUpdate {
            isFlashActivated = true

            captureRequest?.apply {
                set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_TORCH)
                val request = build()
                session.setRepeatingRequest(request, previewListener, cameraHandler)
            } ?: run {
                LoggingService.writeLog(TAG, "startFlash : captureRequestBuilder is null", EnumLogLevel.DEBUG)
            }
        }
    }

    /**
     * Flags are set at once, while the request rebuild runs later on Main; that rebuild needs
     * camera and session set by doStartCamera.
     */
    override fun startPreview() {
        LoggingService.writeLog(TAG, "startPreview()", EnumLogLevel.DEBUG)
        // start repeating preview
        lifecycleScope.launch(Dispatchers.Main) {
            createCaptureRequest(false)
        }
        sendPreview = true
        enableSend = true
    }

    /**
     * Stores the video settings on characteristics, installs a muxer for the viewfinder and starts
     * recording; onImageAvailable then feeds frames once isRecording is true.
     */
    override fun startVideo(videoActionId: Int, withAudio: Boolean, isSecure: Boolean) {
        LoggingService.writeLog(TAG, "startVideo(videoActionId:$videoActionId): TS -> ${Timer.time}", EnumLogLevel.DEBUG)
        characteristics.withAudio = withAudio
        characteristics.videoActionId = videoActionId
        // getVideoFileName runs after videoActionId is assigned, so the file is named after this
        // action.
        getCameraView().setMediaMuxer(MediaMuxerCaptureWrapper(getVideoFileName(), isSecure, videoActionId))
        getCameraView().startRecording()
        isRecording = true
    }

    // Camera should have been started
    fun stop() {
        // Closes the session and device before their readers, then quits both handler threads.
        // Those threads are created only in property initializers, so nothing here restarts them
        // for this instance.
        if(isStarted) {
            if (::session.isInitialized) session.close()
            camera.close()
            if (::imageReaderPreview.isInitialized) imageReaderPreview.close()
            if (::imageReaderPicture.isInitialized) imageReaderPicture.close()
            cameraThread.quitSafely()
            imageReaderThread.quitSafely()
            isStarted = false
        }
    }

    /**
     * Logs and delegates to stop.
     */
    override fun stopCamera() {
        LoggingService.writeLog(TAG, "stopCamera()", EnumLogLevel.DEBUG)
        stop()
    }

    /**
     * Unlike setFlashIfNeeded, this writes FLASH_MODE_OFF explicitly to the current builder.
     */
    override fun stopFlash() {
        LoggingService.writeLog(TAG, "stopFlash", EnumLogLevel.VERBOSE)
        safeCameraUpdate {
            isFlashActivated = false
            captureRequest?.apply {
                set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_OFF)
                val request = build()
                session.setRepeatingRequest(request, previewListener, cameraHandler)
            } ?: run {
                LoggingService.writeLog(TAG, "stopFlash : captureRequestBuilder is null", EnumLogLevel.DEBUG)
            }
        }
    }

    override fun stopPreview() {
        LoggingService.writeLog(TAG, "stopPreview()", EnumLogLevel.DEBUG)
        // Stops forwarding only; the repeating request, recording and focus tracking keep running.
        sendPreview = false
    }

    override fun stopVideo(videoActionId: Int?) {
        LoggingService.writeLog(TAG, "stopVideo(videoActionId:$videoActionId)", EnumLogLevel.DEBUG)
        // The id is overwritten even when nothing is recording.
        characteristics.videoActionId = videoActionId
        if (isRecording) {
            LoggingService.writeLog(TAG, "Stopping video recording...", EnumLogLevel.DEBUG)
            getCameraView().stopRecording()
            isRecording = false
        }
    }

    /**
     * Drains stale JPEGs, queues new ones through a temporary listener, issues one still capture
     * targeting only the picture reader, and suspends until it completes. Needs
     * imageReaderPicture, which exists only when a picture size was set.
     */
    private suspend fun takePhoto(): StillCaptureResult {
        // Empty image sitting in the queue
        while (imageReaderPicture.acquireNextImage()?.also { it.close() } != null) ;

        // Capacity matches IMAGE_BUFFER_SIZE, the most images the picture reader can hand out at
        // once.
        val imageQueue = ArrayBlockingQueue<Image>(2)

        // Start a new image queue
        imageReaderPicture.setOnImageAvailableListener({ reader ->
            imageQueue.add(reader.acquireNextImage())
        }, imageReaderHandler)
        // Uses the session's own device, so the request belongs to the camera that owns the
        // session.
        val captureReq = session.device.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE).apply {
            addTarget(imageReaderPicture.surface)
            setFlashIfNeeded(this)
        }
        return suspendCoroutine<StillCaptureResult> { cont ->
            session.capture(captureReq.build(), object: CameraCaptureSession.CaptureCallback() {
                        override fun onCaptureCompleted(session: CameraCaptureSession,
                                                        request: CaptureRequest,
                                                        result: TotalCaptureResult) {
                            super.onCaptureCompleted(session, request, result)
                            // Runs in the caller's context (IO from takePicture), so the blocking
                            // take below waits there and not on the camera thread.
                            lifecycleScope.launch(cont.context) {
                                // Blocks until the JPEG arrives, since capture completion can be
                                // reported before the image is available.
                                val image = imageQueue.take()

                                // Stop listening for pictures and drop any remaining image
                                imageReaderPicture.setOnImageAvailableListener(null, null)
                                // Closes any extra images so none stay acquired from the reader.
                                while (imageQueue.size > 0) {
                                    imageQueue.take().close()
                                }
                                cont.resume(StillCaptureResult(image))
                            }
                        }
                    }, cameraHandler)
        }
    }

    /**
     * isManual is only logged. Runs on IO, and invokeOnCompletion restarts the preview whether the
     * capture succeeded or threw.
     */
    override fun takePicture(isManual: Boolean) {
        LoggingService.writeLog(TAG, "takePicture(isManual:$isManual)", EnumLogLevel.DEBUG)

        lifecycleScope.launch(Dispatchers.IO) {
            takePhoto().use { result ->
                LoggingService.writeLog(TAG, "Result received: $result", EnumLogLevel.DEBUG)
                val time = Timer.time
                val image = result.image
                // Copies the image data into a byte array before the image is released.
                val idPicture = ImageUtils.ImageToBytes(image)
                val timeIdPicture = Timer.time
                LoggingService.writeLog(TAG, "PICTURE GETBYTES ${timeIdPicture-time}", EnumLogLevel.VERBOSE)
                // The picture reader is JPEG, so the NV21 label applies only to other formats.
                val format = if (image.format == ImageFormat.JPEG) {
                    ZmqProtobufResponse.eImageFormat.ImageFormat.JPEG
                } else {
                    ZmqProtobufResponse.eImageFormat.ImageFormat.NV21
                }
                cameraCallback.sendCallbackMessage(ZmqProtobufResponse.Image.newBuilder().setData(ByteString.copyFrom(idPicture)).setFormat(format).setWidth(image.width).setHeight(image.height).build())

                image.close()
            }
        }.invokeOnCompletion {
            // If resetSession was called, this first runs a one-shot measurement capture before
            // the preview resumes.
            createCaptureRequest(false)
        }
    }

    /** Opens the camera and returns the opened device (as the result of the suspend coroutine) */
    @SuppressLint("MissingPermission")
    private suspend fun openCamera(
        manager: CameraManager,
        cameraId: String,
        handler: Handler? = null
    ): CameraDevice = suspendCancellableCoroutine { cont ->
        // Open the selected camera
        try {
            // The continuation resumes only in onOpened; disconnection, errors and the caught
            // exceptions below report to cameraException instead.
            manager.openCamera(cameraId, object : CameraDevice.StateCallback() {
                override fun onOpened(device: CameraDevice) {
                    cameraCallback.sendCallbackMessage(
                        ZmqProtobuf.CameraResponse.newBuilder().setOk(true).setHFov(currentHFov()).build()
                    )
                    // Set before resuming so stop, called from a later callback, releases the
                    // opened resources.
                    isStarted = true
                    cont.resume(device)
                }

                override fun onDisconnected(device: CameraDevice) {
                    LoggingService.writeLog(TAG, StringBuilder().let { it.append("Camera $cameraId has been disconnected").toString() }, EnumLogLevel.WARN)
                    // stop does work only if onOpened already set isStarted; device.close also
                    // covers the device delivered to this callback.
                    stop()
                    device.close()
                    cameraException.onCameraDisconnection()
                    cont.cancel()
                }

                override fun onError(device: CameraDevice, error: Int) {
                    // Turns the error code into a readable label for the log; unmatched codes read
                    // Unknown.
                    val msg = when(error) {
                        CameraDevice.StateCallback.ERROR_CAMERA_DEVICE -> "Fatal (device)"
                        CameraDevice.StateCallback.ERROR_CAMERA_DISABLED -> "Device policy"
                        CameraDevice.StateCallback.ERROR_CAMERA_IN_USE -> "Camera in use"
                        CameraDevice.StateCallback.ERROR_CAMERA_SERVICE -> "Fatal (service)"
                        CameraDevice.StateCallback.ERROR_MAX_CAMERAS_IN_USE -> "Maximum cameras in use"
                        else -> "Unknown"
                    }
                    // Built only to carry the message and stack trace into the log; it is not
                    // thrown.
                    val exc = RuntimeException("Camera $cameraId error: ($error) $msg")
                    LoggingService.writeLog(TAG, exc.message!!, EnumLogLevel.ERROR, exc)
                    stop()
                    device.close()
                    // The raw error code is passed on unchanged.
                    cameraException.onCameraError(error)
                    cont.cancel()
                }
            }, handler)
        } catch (e: CameraAccessException) {
            // Failure to open is reported through the same disconnection callback.
            LoggingService.writeLog(TAG, "openCamera: Failed to start camera", EnumLogLevel.ERROR, e)
            cameraException.onCameraDisconnection()
            cont.cancel()
        } catch (e: NullPointerException) {
            // A NullPointerException here is logged as the Camera2 API being unsupported and
            // reported as a disconnection.
            LoggingService.writeLog(TAG, "openCamera: Failed to access Camera2API -> unsupported by device.", EnumLogLevel.ERROR, e)
            cameraException.onCameraDisconnection()
            cont.cancel()
        } catch (e: SecurityException) {
            LoggingService.writeLog(TAG, "openCamera: Camera permission is missing", EnumLogLevel.ERROR, e)
            // A missing permission is reported as a disconnection; the continuation is never
            // resumed in this catch branch, so the launching coroutine stays suspended.
            cameraException.onCameraDisconnection()
        }
    }

    // Camera thread
    private val cameraThread = HandlerThread("CameraThread").apply { start() }
    /**
     * Receives the device state, session and capture callbacks; its thread starts at construction,
     * before any method can post to it.
     */
    private val cameraHandler = Handler(cameraThread.looper)
    private val imageReaderThread = HandlerThread("imageReaderThread").apply { start() }
    /**
     * Receives ImageReader callbacks, keeping frame handling apart from the camera callback
     * thread.
     */
    private val imageReaderHandler = Handler(imageReaderThread.looper)
}
