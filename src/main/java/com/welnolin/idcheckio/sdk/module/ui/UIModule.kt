/*
 * Drives the capture screen from backend messages and reports the view's geometry back. The
 * constructor binds an SdkViewModel held in the IdcheckioView's store and wraps the root layout in
 * a ViewService. connectInModule subscribes to the RESULT, BROADCAST and UI types plus three NFC
 * messages, and onMsg turns each message into SdkAction dispatches or ViewService calls. initView
 * measures the view and sends its size and rotation; if the module has not started yet, it keeps
 * that size in viewSize until startInModule. Button commands are mirrored into both ViewService
 * and the view model.
 */
package com.welnolin.idcheckio.sdk.module.ui

import android.content.Context
import android.graphics.BitmapFactory
import android.os.CountDownTimer
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import com.welnolin.idcheckio.sdk.bean.Data
import com.welnolin.idcheckio.sdk.bean.DayNightTheme
import com.welnolin.idcheckio.sdk.bean.EnumLogLevel
import com.welnolin.idcheckio.sdk.bean.Progress
import com.welnolin.idcheckio.sdk.bean.Quad
import com.welnolin.idcheckio.sdk.bean.Theme
import com.welnolin.idcheckio.sdk.bean.getIntegrityCheck
import com.welnolin.idcheckio.sdk.bean.message.EnumMsg
import com.welnolin.idcheckio.sdk.bean.message.MsgType
import com.welnolin.idcheckio.sdk.component.Idcheckio
import com.welnolin.idcheckio.sdk.component.IdcheckioView
import com.welnolin.idcheckio.sdk.handler.IAbstractMsgSender
import com.welnolin.idcheckio.sdk.handler.IMsgHandler
import com.welnolin.idcheckio.sdk.interfaces.camera.Size
import com.welnolin.idcheckio.sdk.module.AbstractModule
import com.welnolin.idcheckio.sdk.module.EnumModule
import com.welnolin.idcheckio.sdk.module.Module
import com.welnolin.idcheckio.sdk.module.ui.command.Command
import com.welnolin.idcheckio.sdk.module.ui.command.IEnumCommand
import com.welnolin.idcheckio.sdk.module.ui.viewsizeinterceptor.IViewSizeInterceptor
import com.welnolin.idcheckio.sdk.service.camera.view.SurfaceViewRenderer
import com.welnolin.idcheckio.sdk.service.log.LoggingService
import com.welnolin.idcheckio.sdk.service.view.EnumMessageView
import com.welnolin.idcheckio.sdk.service.view.ViewService
import com.welnolin.idcheckio.sdk.service.view.mvi.SdkAction
import com.welnolin.idcheckio.sdk.service.view.mvi.SdkViewModel
import com.welnolin.idcheckio.sdk.service.view.mvi.VideoIdScanQaStep
import com.welnolin.idcheckio.sdk.utils.BatteryUtils
import com.welnolin.idcheckio.sdk.utils.Timer
import com.welnolin.protobuf.zmqpb.ZmqProtobuf
import com.welnolin.protobuf.zmqpb.ZmqProtobuf.ViewSize
import com.welnolin.protobuf.zmqpb.ZmqProtobuf.eRotation.Rotation
import com.welnolin.protobuf.zmqpb.ZmqProtobufResponse

private const val TAG = "UIModule"

/**
 * The module keeps no reference to rootView, theme, idcheckioView or dayNightTheme; they are only
 * passed to ViewService and the view model during construction.
 */
class UIModule(msgHandler: IMsgHandler, rootView: FrameLayout, private val context: Context, theme: Theme, idcheckioView: IdcheckioView, dayNightTheme: DayNightTheme) : AbstractModule(msgHandler), Module, IPreviewReadyListener, IAbstractMsgSender, IViewSizeChanged {

    /**
     * Assigned once in init and never replaced, so every view call in the module goes to the same
     * ViewService.
     */
    private val viewService: ViewService
    /**
     * Handshake flag for starting NFC; see checkAndStartNfc. No shown code clears it once it is
     * set.
     */
    private var isNfcWaitingToStart = false

    val viewModel: SdkViewModel
    /**
     * A size built by sendViewSize before the module started. startInModule sends it once and
     * clears it, and destroyInModule discards it.
     */
    var viewSize: ViewSize? = null
    /**
     * Must be assigned before initView runs; otherwise sendViewSize throws
     * UninitializedPropertyAccessException. It can alter the ViewSize builder before the size is
     * sent or stored.
     */
    lateinit var viewSizeInterceptor: IViewSizeInterceptor
    /**
     * The fake-progress timer created on CHIP_FOUND. A later CHIP_FOUND, NFC_ERROR, NFC_RESULT or
     * destroyInModule cancels it.
     */
    var emrtdTimerFakeProgress: CountDownTimer? = null

    init {
        LoggingService.writeLog(LOG_TAG, "Create UI Module", EnumLogLevel.INFO)
        // Injection runs first, before the view model and ViewService are built.
        Idcheckio.sdkAppComponent.inject(this)

        // ViewModelProvider caches by store, so every UIModule built on the same IdcheckioView's
        // store gets the same SdkViewModel instance, state included.
        this.viewModel = ViewModelProvider(object : ViewModelStoreOwner {
            override val viewModelStore: ViewModelStore get() = idcheckioView.sdkViewModelStore
        }).get(SdkViewModel::class.java)
        // Theme, day/night theme and resources are set before ViewService is constructed, so the
        // service reads a view model that is already configured.
        this.viewModel.apply {
            this.theme = theme
            this.dayNightTheme = dayNightTheme
            this.resources = this@UIModule.context.resources
            this.appTheme = this@UIModule.context.theme
        }
        this.viewService = ViewService(rootView, this.context, this, theme, viewModel, idcheckioView)
    }

    override fun connectInModule() {
        LoggingService.writeLog(LOG_TAG, "Init UI Module", EnumLogLevel.INFO)

        this.msgHandler.registerListenerForMsgType(this, MsgType.RESULT)
        this.msgHandler.registerListenerForMsgType(this, MsgType.BROADCAST)
        this.msgHandler.registerListenerForMsgType(this, MsgType.UI)
        // The three NFC messages are subscribed one by one rather than as a type group;
        // disconnectInModule removes exactly the same list.
        this.msgHandler.registerListenerForMsgList(
            this,
            listOf(EnumMsg.START_NFC, EnumMsg.NFC_READY_TO_START, EnumMsg.NFC_ERROR),
            false
        )
    }

    /**
     * Order of teardown: drop any pending size, stop the NFC timer so no progress dispatch follows
     * teardown, disable rotation, then clear the view and the camera.
     */
    override fun destroyInModule() {
        viewSize = null
        emrtdTimerFakeProgress?.cancel()
        viewModel.dispatch(SdkAction.DisableRotation)
        viewService.clearView(null)
        viewService.clearCamera()
    }

    /**
     * Mirrors connectInModule, removing each type group and the explicit NFC list.
     */
    override fun disconnectInModule() {
        this.msgHandler.removeListenerForMsgList(this, EnumMsg.groupBy(MsgType.RESULT))
        this.msgHandler.removeListenerForMsgList(this, EnumMsg.groupBy(MsgType.BROADCAST))
        this.msgHandler.removeListenerForMsgList(this, EnumMsg.groupBy(MsgType.UI))
        this.msgHandler.removeListenerForMsgList(this, listOf(EnumMsg.START_NFC, EnumMsg.NFC_READY_TO_START, EnumMsg.NFC_ERROR))
    }

    override fun startInModule() {
        // The capture parameters reach the view model before any buffered size is sent.
        viewModel.dispatch(SdkAction.SetCaptureParams(captureParams))

        // A size built before the module started goes out here exactly once. Clearing it stops a
        // later start from sending the stale value again.
        viewSize?.let {
            msgHandler.sendMessage(toString(), it)
            viewSize = null
        }
    }

    /**
     * Left empty; everything is set up in init.
     */
    override fun createInModule() {

    }

    override val currentModule: EnumModule get() {
        return EnumModule.UI
    }

    internal fun getViewService(): ViewService {
        return viewService
    }

    /**
     * ViewService.initView runs first with the current configuration orientation. sendViewSize
     * then reads viewService.mainView with !!, so it relies on that view existing by this point.
     */
    fun initView() {
        LoggingService.writeLog(LOG_TAG, "Initializing view.", EnumLogLevel.DEBUG)
        viewService.initView(context.resources.configuration.orientation)
        sendViewSize()
    }

    /**
     * The surface is forwarded unchanged, even when it is null.
     */
    override fun onCameraReady(surface: SurfaceViewRenderer?) {
        viewService.addCameraViewToLayout(surface)
    }

    /**
     * Each payload is cast to the type its message expects, and a mismatched payload throws
     * ClassCastException. Messages that no branch names are only logged.
     */
    override fun onMsg(msg: EnumMsg, data: Any?) {
        LoggingService.writeLog(LOG_TAG, "Receive Msg => $msg", EnumLogLevel.DEBUG)
        when (msg) {
            // NFC_READY_TO_START and START_NFC may arrive in either order; checkAndStartNfc starts
            // NFC only when the second of the two arrives.
            EnumMsg.NFC_READY_TO_START -> checkAndStartNfc(true)
            EnumMsg.START_NFC -> checkAndStartNfc()
            // The flag given to ShowSide2Popup is false for the skippable prompt and true for the
            // non-skippable one.
            EnumMsg.PROMPT_SCAN_VERSO_SKIPABLE -> viewModel.dispatch(SdkAction.ShowSide2Popup(false, context))
            EnumMsg.PROMPT_SCAN_VERSO_NON_SKIPABLE -> viewModel.dispatch(SdkAction.ShowSide2Popup(true, context))
            // The tilt and record-pending messages fade the tilt animation out, while
            // DOCUMENT_LOST below shows the X-axis animation again.
            EnumMsg.VIDEOIDSCAN_TILT_DOCUMENT_HORIZONTALLY -> { showMessage(EnumMessageView.VIDEOIDSCAN_TILT_DOCUMENT_HORIZONTALLY); fadeOutTiltDocumentAnimation() }
            EnumMsg.VIDEOIDSCAN_TILT_DOCUMENT_VERTICALLY -> { showMessage(EnumMessageView.VIDEOIDSCAN_TILT_DOCUMENT_VERTICALLY); fadeOutTiltDocumentAnimation() }
            EnumMsg.VIDEOIDSCAN_RECORD_PENDING -> { showMessage(EnumMessageView.VIDEOIDSCAN_RECORD_PENDING); fadeOutTiltDocumentAnimation() }
            EnumMsg.VIDEOIDSCAN_DOCUMENT_LOST -> { showMessage(EnumMessageView.VIDEOIDSCAN_DOCUMENT_LOST); showTileDocumentXAxisAnimation() }
            EnumMsg.VIDEOIDSCAN_DOCUMENT_NOT_FOUND -> showMessage(EnumMessageView.VIDEOIDSCAN_DOCUMENT_NOT_FOUND)
            EnumMsg.VIDEOIDSCAN_GET_DOCUMENT_CLOSER -> showMessage(EnumMessageView.VIDEOIDSCAN_GET_DOCUMENT_CLOSER)
            EnumMsg.VIDEOIDSCAN_GET_DOCUMENT_FURTHER -> showMessage(EnumMessageView.VIDEOIDSCAN_GET_DOCUMENT_FURTHER)
            // also runs after showMessage, so the centering text is dispatched before the X-axis
            // tilt animation.
            EnumMsg.VIDEOIDSCAN_GET_DOCUMENT_CENTERED -> showMessage(EnumMessageView.VIDEOIDSCAN_GET_DOCUMENT_CENTERED).also {
                viewModel.dispatch(SdkAction.ShowVideoIdScanTiltDocumentXAxisAnimation)
            }
            EnumMsg.VIDEOIDSCAN_DOC_ACQUISITION_PROGRESS -> viewModel.dispatch(SdkAction.ShowVideoIdScanProgressTimer(data as Progress))
            // The tilt animation is stopped before the mask, the message view and the QA step
            // indicator are hidden.
            EnumMsg.VIDEOIDSCAN_CAPTURE_FINISHED -> { stopTiltDocumentAnimation(); viewModel.dispatch(SdkAction.HideMask); viewModel.dispatch(SdkAction.HideMessageView); viewModel.dispatch(SdkAction.HideVideoIdScanQaStep) }
            EnumMsg.VIDEOIDSCAN_CAPTURE_TORCH_ON -> viewModel.dispatch(SdkAction.ShowVideoIdScanQaStep(VideoIdScanQaStep.STEP1_FLASH_ON))
            EnumMsg.VIDEOIDSCAN_CAPTURE_TORCH_OFF -> viewModel.dispatch(SdkAction.ShowVideoIdScanQaStep(VideoIdScanQaStep.STEP2_FLASH_OFF))
            // Manual capture moves to STEP3_MANUAL and hides both hexagons, unlike the two torch
            // steps above.
            EnumMsg.VIDEOIDSCAN_CAPTURE_WITHOUT_QA -> viewModel.dispatch(SdkAction.ShowVideoIdScanQaStep(VideoIdScanQaStep.STEP3_MANUAL)).also {
                viewModel.dispatch(SdkAction.HideHexagoneFace)
                viewModel.dispatch(SdkAction.HideHexagoneTarget)
                fadeOutTiltDocumentAnimation()
            }
            EnumMsg.VIDEOIDSCAN_PUT_FACE_IN_TARGET -> showMessage(EnumMessageView.VIDEOIDSCAN_PUT_FACE_IN_TARGET)
            EnumMsg.VIDEOIDSCAN_HOLD_POSITION -> showMessage(EnumMessageView.VIDEOIDSCAN_HOLD_POSITION)
            EnumMsg.DATA -> viewModel.dispatch(SdkAction.ShowConfirmPopup(data as Data, context))
            EnumMsg.QUAD -> {
                // An empty quad shows the generic mask; a non-empty one moves the mask onto the
                // detected corners.
                val quad = data as Quad
                LoggingService.writeLog(LOG_TAG, "Receive quad => $quad", EnumLogLevel.DEBUG)
                if (quad.isEmpty()) {
                    viewModel.dispatch(SdkAction.ShowMask)
                } else {
                    viewModel.dispatch(SdkAction.UpdateMask(quad))
                }
            }
            EnumMsg.CLEAR -> viewModel.dispatch(SdkAction.HideMessageView)
            EnumMsg.DISPLAY_MOTION -> showMessage(EnumMessageView.DISPLAY_MOTION)
            // SHOW_INITIALIZATION_SPINNER and SHOW_LOADING dispatch the same action, and both hide
            // messages dispatch HideLoadingView, so either hide clears either show.
            EnumMsg.SHOW_INITIALIZATION_SPINNER -> viewModel.dispatch(SdkAction.ShowLoadingView(true))
            EnumMsg.HIDE_INITIALIZATION_SPINNER -> viewModel.dispatch(SdkAction.HideLoadingView)
            EnumMsg.SHOW_LOADING -> viewModel.dispatch(SdkAction.ShowLoadingView(true))
            EnumMsg.HIDE_LOADING -> viewModel.dispatch(SdkAction.HideLoadingView)
            EnumMsg.SHOW_ZOOM -> showMessage(EnumMessageView.SHOW_ZOOM)
            EnumMsg.HIDE_ZOOM -> viewModel.dispatch(SdkAction.HideMessageView)
            EnumMsg.SHOW_FLASH -> viewModel.dispatch(SdkAction.ShowFlash)
            EnumMsg.HIDE_FLASH -> viewModel.dispatch(SdkAction.HideFlash)
            EnumMsg.IMAGE_BLUR -> showMessage(EnumMessageView.IMAGE_BLUR)
            EnumMsg.IMAGE_GLARE -> showMessage(EnumMessageView.IMAGE_GLARE)
            // Dispatches nothing; a blur or glare message already on screen is not cleared by this
            // message.
            EnumMsg.IMAGE_OK -> {}
            EnumMsg.OCR_FAILED -> showMessage(EnumMessageView.DISPLAY_MRZ)
            EnumMsg.OCR_SUCCEEDED_WITHOUT_MRZ_THIS_SIDE -> showMessage(EnumMessageView.OCR_SUCCEEDED_WITHOUT_MRZ_THIS_SIDE)
            EnumMsg.OCR_SUCCEEDED_WITHOUT_MRZ_DOCUMENT -> showMessage(EnumMessageView.OCR_SUCCEEDED_WITHOUT_MRZ_DOCUMENT)
            // Hiding the mask also hides the debug quad that DEBUG_QUAD may have shown.
            EnumMsg.HIDE_MASK -> {
                viewModel.dispatch(SdkAction.HideMask)
                viewModel.dispatch(SdkAction.HideDebugQuad)
            }
            EnumMsg.ENABLE_LOGO -> viewModel.dispatch(SdkAction.ShowLogo)
            EnumMsg.FALCON_NETWORK_RECO_LATER_GENERIC -> showMessage(EnumMessageView.FALCON_NETWORK_RECO_LATER_GENERIC)
            EnumMsg.FALCON_NETWORK_RECO_LATER_SATURATED -> showMessage(EnumMessageView.FALCON_NETWORK_RECO_LATER_SATURATED)
            EnumMsg.FALCON_NETWORK_ABORTED_TOKEN -> showMessage(EnumMessageView.FALCON_NETWORK_ABORTED_TOKEN)
            EnumMsg.HIDE_CONFIRM -> viewModel.dispatch(SdkAction.HidePopup)
            EnumMsg.PICTURE_IN_PROGRESS -> {
                viewModel.dispatch(SdkAction.ShowMessageView(EnumMessageView.DISPLAY_APPERTURE))
            }
            EnumMsg.SHOW_SCANNER_ANIMATION -> {
                viewModel.dispatch(SdkAction.HideMask)
                viewModel.dispatch(SdkAction.HideMessageView)
                viewModel.dispatch(SdkAction.ShowLoadingView(true))
            }
            EnumMsg.HIDE_SCANNER_ANIMATION -> viewModel.dispatch(SdkAction.HideLoadingView)
            EnumMsg.SHOW_MANUAL_BUTTON -> viewModel.dispatch(SdkAction.ShowManualButton)
            EnumMsg.HIDE_MANUAL_BUTTON -> viewModel.dispatch(SdkAction.HideManualButton)

            // A checksum failure reuses the "OCR succeeded without MRZ on the document" message.
            EnumMsg.OCR_CHECKSUM_KO -> viewModel.dispatch(SdkAction.ShowMessageView(EnumMessageView.OCR_SUCCEEDED_WITHOUT_MRZ_DOCUMENT))
            EnumMsg.OCR_BAD_DOCTYPE -> viewModel.dispatch(SdkAction.ShowMessageView(EnumMessageView.REJECTED_DOCUMENT))
            // Brings the custom mask back and hides both hexagons, the same view state that
            // END_COLORS leaves behind.
            EnumMsg.LIVENESS_RESET -> viewModel.dispatch(SdkAction.ShowCustomMask).also { viewModel.dispatch(SdkAction.HideHexagoneFace); viewModel.dispatch(SdkAction.HideHexagoneTarget) }
            EnumMsg.LIVENESS_QA_ACQUIRING_DATA -> viewModel.dispatch(SdkAction.ShowMessageView(EnumMessageView.LIVENESS_QA_ACQUIRING_DATA))
            EnumMsg.LIVENESS_QA_TOO_BLUR -> viewModel.dispatch(SdkAction.ShowMessageView(EnumMessageView.LIVENESS_QA_TOO_BLUR))
            EnumMsg.LIVENESS_QA_WRONG_EXPOSURE -> viewModel.dispatch(SdkAction.ShowMessageView(EnumMessageView.LIVENESS_QA_WRONG_EXPOSURE))
            EnumMsg.LIVENESS_QA_EXPOSURE_SIDE -> viewModel.dispatch(SdkAction.ShowMessageView(EnumMessageView.LIVENESS_QA_EXPOSURE_SIDE))
            EnumMsg.LIVENESS_QA_ROLLING_INTENSITY -> viewModel.dispatch(SdkAction.ShowMessageView(EnumMessageView.LIVENESS_QA_ROLLING_INTENSITY))
            EnumMsg.LIVENESS_QA_FACE_DETECTION -> viewModel.dispatch(SdkAction.ShowMessageView(EnumMessageView.LIVENESS_QA_FACE_DETECTION))
            EnumMsg.LIVENESS_QA_TOO_MANY_FACES -> viewModel.dispatch(SdkAction.ShowMessageView(EnumMessageView.LIVENESS_QA_TOO_MANY_FACES))
            EnumMsg.LIVENESS_QA_FACE_TOO_SMALL -> viewModel.dispatch(SdkAction.ShowMessageView(EnumMessageView.LIVENESS_QA_FACE_TOO_SMALL))
            EnumMsg.LIVENESS_QA_FACE_TOO_BIG -> viewModel.dispatch(SdkAction.ShowMessageView(EnumMessageView.LIVENESS_QA_FACE_TOO_BIG))
            EnumMsg.LIVENESS_QA_NOT_CENTERED -> viewModel.dispatch(SdkAction.ShowMessageView(EnumMessageView.LIVENESS_QA_NOT_CENTERED))
            EnumMsg.LIVENESS_QA_MOTION -> viewModel.dispatch(SdkAction.ShowMessageView(EnumMessageView.LIVENESS_QA_MOTION))
            EnumMsg.LIVENESS_QA_SECURE_WAIT -> viewModel.dispatch(SdkAction.ShowMessageView(EnumMessageView.LIVENESS_QA_SECURE_WAIT))
            EnumMsg.LIVENESS_QA_ENV_TOO_BRIGHT -> viewModel.dispatch(SdkAction.ShowMessageView(EnumMessageView.LIVENESS_QA_ENV_TOO_BRIGHT))
            EnumMsg.LIVENESS_QA_MOTION_ABORT_TOOBIG -> viewModel.dispatch(SdkAction.ShowMessageView(EnumMessageView.LIVENESS_QA_MOTION_ABORT_TOOBIG))
            EnumMsg.LIVENESS_QA_MOTION_ABORT_LOSTFACE -> viewModel.dispatch(SdkAction.ShowMessageView(EnumMessageView.LIVENESS_QA_MOTION_ABORT_LOSTFACE))
            EnumMsg.LIVENESS_QA_MOTION_ABORT_TOOBLURY -> viewModel.dispatch(SdkAction.ShowMessageView(EnumMessageView.LIVENESS_QA_MOTION_ABORT_TOOBLURY))
            EnumMsg.LIVENESS_QA_MOTION_ABORT_TRANSLATE -> viewModel.dispatch(SdkAction.ShowMessageView(EnumMessageView.LIVENESS_QA_MOTION_ABORT_TRANSLATE))
            EnumMsg.LIVENESS_QA_TURN_HEAD_RIGHT -> viewModel.dispatch(SdkAction.ShowMessageView(EnumMessageView.LIVENESS_QA_MOTION_TURN_HEAD_RIGHT))
            EnumMsg.LIVENESS_QA_TURN_HEAD_BACK -> viewModel.dispatch(SdkAction.ShowMessageView(EnumMessageView.LIVENESS_QA_MOTION_TURN_HEAD_BACK))
            EnumMsg.LIVENESS_QA_SCREEN_BRIGHTNESS_TOO_LOW -> viewModel.dispatch(SdkAction.ShowMessageView(EnumMessageView.LIVENESS_QA_SCREEN_BRIGHTNESS_TOO_LOW))
            EnumMsg.PROMPT_RETRY -> viewModel.dispatch(SdkAction.ShowRetryPopup(context))
            EnumMsg.START_TOUCH_SCREEN -> viewModel.dispatch(SdkAction.StartFocusOnTouch)
            EnumMsg.STOP_TOUCH_SCREEN -> viewModel.dispatch(SdkAction.StopFocusOnTouch)
            // Battery monitoring starts before the hexagons are added and the custom mask is
            // hidden. The view model is told before ViewService starts its colors.
            EnumMsg.START_COLORS -> {
                BatteryUtils.monitorBatteryStatus(context)
                viewModel.dispatch(SdkAction.AddHexagoneTarget)
                viewModel.dispatch(SdkAction.AddHexagoneFace)
                viewModel.dispatch(SdkAction.HideCustomMask)
                viewModel.dispatch(SdkAction.StartColors)
                viewService.startColors()
            }
            EnumMsg.LIVENESS_TUTORIAL  -> onShowLivenessTutorial(data as ZmqProtobuf.ShowLivenessTutorial)
            EnumMsg.DIALOG -> onShowDialog(data as ZmqProtobuf.ShowDialog)
            // Reverses START_COLORS: the hexagons are hidden and the custom mask returns, then
            // ViewService resets its colors.
            EnumMsg.END_COLORS -> {
                BatteryUtils.monitorBatteryStatus(context)
                viewModel.dispatch(SdkAction.HideHexagoneTarget)
                viewModel.dispatch(SdkAction.HideHexagoneFace)
                viewModel.dispatch(SdkAction.ShowCustomMask)
                viewModel.dispatch(SdkAction.EndColors)
                viewService.resetColors()
            }
            EnumMsg.CUSTOM_MESSAGE -> onCustomUiMessage(data as ZmqProtobuf.UICustomMessage)
            EnumMsg.CUSTOM_BUTTON -> onCustomButton(data as ZmqProtobuf.CustomButton)
            EnumMsg.CLEAR_CUSTOM_MESSAGE -> onClearCustomUiMessage()
            EnumMsg.COLOR -> {onColor(data as ZmqProtobuf.ShowColorSequence)}
            EnumMsg.DEBUG_QUAD -> {showDebugQuad(data as Quad)}
            EnumMsg.FACE_LOCATION -> { onFaceLocation(data as ZmqProtobuf.FaceLocation) }
            EnumMsg.CAMERA_VIEW_TRANSFORM -> { onCameraViewTransform(data as ZmqProtobuf.CameraViewTransform) }
            EnumMsg.ADJUST_CROP -> { onAdjustCrop(data as ZmqProtobuf.AdjustCropRequest) }

            EnumMsg.DEBUG_MASK -> {
                val maskInfo: ZmqProtobuf.ShowDebug.ShowMask = data as ZmqProtobuf.ShowDebug.ShowMask
                // The corners are passed in leftTop, leftBottom, rightTop, rightBottom order, the
                // same order onFaceLocation uses; the mask id and color go along for the debug
                // overlay.
                viewModel.dispatch(SdkAction.UpdateDebugMask(Quad(
                    maskInfo.m.leftTop,
                    maskInfo.m.leftBottom,
                    maskInfo.m.rightTop,
                    maskInfo.m.rightBottom
                ), maskInfo.id, maskInfo.color))
            }
            EnumMsg.DEBUG_TEXT -> {
                val debugInfo: ZmqProtobuf.ShowDebug.ShowText = data as ZmqProtobuf.ShowDebug.ShowText
                viewModel.dispatch(SdkAction.UpdateDebugText(debugInfo.text))
            }

            // Acts only when the integrity check asks for videoProof and at least one result
            // exists. It decodes the first result's crop image from its file path. decodeFile
            // returns null for an unreadable file, so StoreCroppedBitmap can receive null.
            EnumMsg.PROCESSING_RESULT -> {
                data as ZmqProtobufResponse.FinalProcessingResults
                if (this.captureParams.getIntegrityCheck().videoProof && data.resultsCount > 0) {
                    val cropResult = data.getResults(0).cropResult
                    if (cropResult != null) {
                        val bitmap = BitmapFactory.decodeFile(cropResult.image.path)
                        viewModel.dispatch(SdkAction.StoreCroppedBitmap(bitmap))
                    }
                }
            }
            // The Boolean payload becomes the loading view's flag, whereas SHOW_LOADING always
            // passes true.
            EnumMsg.DISPLAY_PROGRESS_BAR -> viewModel.dispatch(SdkAction.ShowLoadingView(data as Boolean))
            EnumMsg.HIDE_PROGRESS_BAR -> viewModel.dispatch(SdkAction.HideLoadingView)

            // Nfc
            EnumMsg.CHIP_FOUND -> {
                // Marks the chip as found and opens the eMRTD sheet before starting the progress
                // timer.
                viewModel.dispatch(SdkAction.NfcFound)
                viewModel.dispatch(SdkAction.ShowEmrtdBottomSheet)

                emrtdTimerFakeProgress?.cancel()
                // A 10 s timer ticking every 1 s. progress lives in each new timer object, so it
                // restarts at 0 on every CHIP_FOUND. Each tick adds 1 up to a cap of 10, then
                // keeps sending 10. onFinish does nothing, so the bar holds its last value until
                // NFC_RESULT.
                emrtdTimerFakeProgress = object: CountDownTimer(10000L, 1000L) {
                    var progress = 0

                    override fun onTick(millisUntilFinished: Long) {
                        if (progress != 10) {
                            progress++
                        }
                        viewModel.dispatch(SdkAction.UpdateEmrtdProgress(progress))
                    }

                    override fun onFinish() {}
                }
                // Any earlier timer is cancelled before the new one replaces it, so only one timer
                // sends progress updates.
                emrtdTimerFakeProgress?.start()
            }
            // Stops the fake progress and closes the sheet without sending a final progress value.
            EnumMsg.NFC_ERROR -> {
                emrtdTimerFakeProgress?.cancel()
                viewModel.dispatch(SdkAction.HideEmrtdBottomSheet)
            }
            // The timer is cancelled before 100 is dispatched, so a tick still pending cannot
            // overwrite 100 with a value of 10 or less.
            EnumMsg.NFC_RESULT -> {
                emrtdTimerFakeProgress?.cancel()
                viewModel.dispatch(SdkAction.UpdateEmrtdProgress(100))
                viewModel.dispatch(SdkAction.HideEmrtdBottomSheet)
            }
            EnumMsg.NFC_BACK_PRESSED -> viewModel.dispatch(SdkAction.NfcBackPressed)
            else -> {
                LoggingService.writeLog(LOG_TAG, "Unhandled msg: $msg", EnumLogLevel.DEBUG)
            }
        }
    }

    /**
     * Puts whichever of leftTop and rightBottom has the larger x in the fourth slot. Example:
     * leftTop.x 40 and rightBottom.x 200 gives Quad(leftTop, leftBottom, rightTop, rightBottom).
     * leftTop.x 200 and rightBottom.x 40 swaps them: Quad(rightBottom, leftBottom, rightTop,
     * leftTop). Equal x values also take the swapped branch.
     */
    private fun onFaceLocation(payload: ZmqProtobuf.FaceLocation) {
        val quadFace = if (payload.wholeFace.leftTop.x < payload.wholeFace.rightBottom.x) {
            Quad(payload.wholeFace.leftTop, payload.wholeFace.leftBottom, payload.wholeFace.rightTop, if ((payload.wholeFace.leftTop.x >= payload.wholeFace.rightBottom.x)) payload.wholeFace.leftTop else payload.wholeFace.rightBottom)
        } else {
            Quad(payload.wholeFace.rightBottom, payload.wholeFace.leftBottom, payload.wholeFace.rightTop, if ((payload.wholeFace.leftTop.x >= payload.wholeFace.rightBottom.x)) payload.wholeFace.leftTop else payload.wholeFace.rightBottom)
        }
        viewModel.dispatch(SdkAction.MoveHexagoneFace(quadFace, payload.faceOK))
    }

    /**
     * Only livenessFaceTarget reaches the view model; zoomFactor appears only in the log.
     */
    private fun onCameraViewTransform(payload: ZmqProtobuf.CameraViewTransform) {
        LoggingService.writeLog(LOG_TAG, "onCameraViewTransform => ${payload.zoomFactor}", EnumLogLevel.DEBUG)
        viewModel.dispatch(SdkAction.MoveHexagoneTarget(payload.livenessFaceTarget))
    }

    private fun onAdjustCrop(payload: ZmqProtobuf.AdjustCropRequest) {
        LoggingService.writeLog(LOG_TAG, "onAdjustCropRequest => Mask = ${payload.cropMask}", EnumLogLevel.DEBUG)
        // The crop mask and its source go to the adjust-crop view together with the context.
        viewModel.dispatch(SdkAction.ShowAdjustCrop(payload.cropMask, payload.source, context))
    }

    private fun showDebugQuad(payload: Quad) {
        LoggingService.writeLog(LOG_TAG, "Receive UIMsg => Quad : DEBUGCROPMASK", EnumLogLevel.DEBUG)
        viewModel.dispatch(SdkAction.ShowDebugQuad(payload))
    }

    private fun onColor(payload: ZmqProtobuf.ShowColorSequence) {
        LoggingService.writeLog(LOG_TAG, "onColor: TS -> ${Timer.time}", EnumLogLevel.DEBUG)

        LoggingService.writeLog(LOG_TAG, "Receive UIMsg => SHOW_COLOR_SEQ : " + payload.colorsCount, EnumLogLevel.DEBUG)
        // ViewService runs the color sequence itself and receives msgHandler and this module's
        // string for its own replies.
        viewService.showColorsSeq(payload, this.toString(), msgHandler)
    }

    private fun onClearCustomUiMessage() {
        LoggingService.writeLog(LOG_TAG, "Receive UIMsg => CLEAR_CUSTOM_MESSAGE", EnumLogLevel.DEBUG)
        viewModel.dispatch(SdkAction.ClearCustomMessage)
    }

    private fun onCustomButton(payload: ZmqProtobuf.CustomButton) {
        LoggingService.writeLog(LOG_TAG, "Receive UIMsg => CUSTOM_BUTTON : " + payload.label, EnumLogLevel.DEBUG)
        viewModel.dispatch(SdkAction.ShowCustomButton(payload))
    }

    private fun onCustomUiMessage(payload: ZmqProtobuf.UICustomMessage) {
        LoggingService.writeLog(LOG_TAG, "Receive UIMsg => UI_CUSTOM_MESSAGE : " + payload.text, EnumLogLevel.DEBUG)
        viewModel.dispatch(SdkAction.CustomMessage(payload))
    }

    private fun onShowDialog(payload: ZmqProtobuf.ShowDialog) {
        LoggingService.writeLog(LOG_TAG, "onShowDialog => dialog = [${payload.dialogType}] ${payload.text}", EnumLogLevel.DEBUG)
        viewModel.dispatch(SdkAction.ShowDialog(payload))
    }

    private fun onShowLivenessTutorial(payload: ZmqProtobuf.ShowLivenessTutorial) {
        LoggingService.writeLog(LOG_TAG, "onShowLivenessTutorial => tutorial = '${payload.id}'", EnumLogLevel.DEBUG)
        viewModel.dispatch(SdkAction.ShowTutorial(payload.id))
    }

    /**
     * Public entry that asks the view model to redraw with this module's context.
     */
    fun redraw() {
        viewModel.dispatch(SdkAction.Redraw(context))
    }

    /**
     * Unlike sendViewSize, this sends at once whether or not the module has started, skips
     * viewSizeInterceptor, and takes width and height straight from mainView's layout params.
     */
    override fun onViewUpdated(rotation: ZmqProtobuf.eRotation.Rotation) {
        msgHandler.sendMessage(this.toString(), ViewSize.newBuilder().apply {
            this.orientation = rotation
            size = ZmqProtobuf.Size.newBuilder()
                    .setW(viewService.mainView!!.layoutParams.width)
                    .setH(viewService.mainView!!.layoutParams.height)
                    .build()
        }.build())

        // Keeps the view model's size equal to the size just sent to the backend.
        viewModel.viewSize = Size(
            viewService.mainView!!.layoutParams.width,
            viewService.mainView!!.layoutParams.height
        )

        LoggingService.writeLog(
            LOG_TAG, "onViewUpdated("
                    + "rotation : " + rotation.name
                    + ", width : " + viewService.mainView!!.layoutParams.width
                    + ", height : " + viewService.mainView!!.layoutParams.height + ")",
            EnumLogLevel.DEBUG
        )
    }

    /**
     * First call of either NFC message only sets the flag; when NFC_READY_TO_START comes first
     * (isSecondSide true), a loading view covers the wait. Any later call hides the loading view
     * and starts NFC. Because the flag stays set, each further call starts NFC again.
     */
    private fun checkAndStartNfc(isSecondSide: Boolean = false) {
        if (isNfcWaitingToStart) {
            viewModel.dispatch(SdkAction.HideLoadingView)
            viewModel.dispatch(SdkAction.StartNfc)
        } else {
            isNfcWaitingToStart = true
            if (isSecondSide)
                viewModel.dispatch(SdkAction.ShowLoadingView(true))
        }
    }

    private fun showTileDocumentXAxisAnimation() {
        viewModel.dispatch(SdkAction.ShowVideoIdScanTiltDocumentXAxisAnimation)
    }

    private fun fadeOutTiltDocumentAnimation() {
        viewModel.dispatch(SdkAction.FadeOutVideoIdScanTiltDocumentAnimation)
    }

    private fun stopTiltDocumentAnimation() {
        viewModel.dispatch(SdkAction.StopVideoIdScanTiltDocumentAnimation)
    }

    private fun showMessage(enumMessage: EnumMessageView) {
        viewModel.dispatch(SdkAction.ShowMessageView(enumMessage))
    }

    private fun sendViewSize() {
        // Device orientation is given in degrees
        val orientation = when (viewService.deviceOrientation) {
            0 -> Rotation.ROTATION_0
            90 -> Rotation.ROTATION_90
            180 -> Rotation.ROTATION_180
            270 -> Rotation.ROTATION_270
            else -> Rotation.ROTATION_0
        }
        val viewSizeBuilder = ViewSize.newBuilder().apply {
            this.orientation = orientation
        }
        // MATCH_PARENT is the constant -1, not a pixel size, so the measured root size is used
        // instead. Example: a root measured at 1080x2340 sends 1080x2340 rather than -1x-1.
        if (viewService.mainView!!.layoutParams.width == MATCH_PARENT) {
            viewSizeBuilder.size = ZmqProtobuf.Size.newBuilder()
                .setW(viewService.rootView!!.measuredWidth)
                .setH(viewService.rootView.measuredHeight)
                .build()
            viewModel.viewSize = Size(viewService.rootView.measuredWidth, viewService.rootView.measuredHeight)
            LoggingService.writeLog(
                LOG_TAG, "sendViewSize("
                        + "rotation : " + orientation.name
                        + ", width : " + viewService.rootView.measuredWidth
                        + ", height : " + viewService.rootView.measuredHeight + ")",
                EnumLogLevel.DEBUG
            )
        } else {
            viewSizeBuilder.size = ZmqProtobuf.Size.newBuilder()
                .setW(viewService.mainView!!.layoutParams.width)
                .setH(viewService.mainView!!.layoutParams.height)
                .build()
            viewModel.viewSize = Size(
                viewService.mainView!!.layoutParams.width,
                viewService.mainView!!.layoutParams.height
            )
            LoggingService.writeLog(
                LOG_TAG, "sendViewSize("
                        + "rotation : " + orientation.name
                        + ", width : " + viewService.mainView!!.layoutParams.width
                        + ", height : " + viewService.mainView!!.layoutParams.height + ")",
                EnumLogLevel.DEBUG
            )
        }
        // The interceptor's builder is final. A started module sends it at once; otherwise it
        // waits in viewSize, and a later call before start replaces the waiting value.
        val viewSize = viewSizeInterceptor.onViewSizeBuilderReceived(viewSizeBuilder)
        if (isStarted) {
            msgHandler.sendMessage(this.toString(), viewSize.build())
        } else {
            // Kept until the module starts
            this.viewSize = viewSize.build() as ViewSize
        }
    }

    /**
     * Keeps the two command maps in step. Passing null still writes an entry for the key; only
     * removeCommand deletes it.
     */
    fun setCommand(enumCommand: IEnumCommand, command: Command?) {
        viewService.commandList[enumCommand] = command
        viewModel.commandList[enumCommand] = command
    }

    fun removeCommand(enumCommand: IEnumCommand) {
        viewService.commandList.remove(enumCommand)
        viewModel.commandList.remove(enumCommand)
    }

    /**
     * Delegates straight to ViewService.
     */
    fun clearEmrtdObserver() {
        viewService.clearEmrtdObserver()
    }

    companion object {
        /**
         * Tag for every log line in this class.
         */
        private const val LOG_TAG = "UIModule"
    }
}
