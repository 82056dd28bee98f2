/*
 * Turns each SdkAction into a change of the screen state held in SdkState, into a call on a
 * command registered in commandList, or both. handle is the single dispatcher. Most branches pass
 * updateState a lambda that returns a modified copy of one sub-state, and commands are looked up
 * by IEnumCommand key. Colors come from theme, or from dayNightTheme resources resolved through
 * appTheme and resources when theme has none. Those lateinit properties, along with captureParams
 * and viewSize, must be assigned before any action reads them. Private helpers build the centred
 * square for the hexagon overlays, the bottom-sheet contents for tutorials, and the per-position
 * list of custom messages.
 */
package com.welnolin.idcheckio.sdk.service.view.mvi

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Point

import androidx.constraintlayout.widget.ConstraintLayout

import com.welnolin.idcheckio.sdk.BuildConfig
import com.welnolin.idcheckio.sdk.R
import com.welnolin.idcheckio.sdk.bean.CaptureParams
import com.welnolin.idcheckio.sdk.bean.CustomUiMessage
import com.welnolin.idcheckio.sdk.bean.DayNightTheme
import com.welnolin.idcheckio.sdk.bean.DebugMask
import com.welnolin.idcheckio.sdk.bean.EnumExtraParameters
import com.welnolin.idcheckio.sdk.bean.EnumLogLevel
import com.welnolin.idcheckio.sdk.bean.EnumParameters
import com.welnolin.idcheckio.sdk.bean.Orientation
import com.welnolin.idcheckio.sdk.bean.PopupView
import com.welnolin.idcheckio.sdk.bean.Quad
import com.welnolin.idcheckio.sdk.bean.Theme
import com.welnolin.idcheckio.sdk.bean.message.EnumMsg
import com.welnolin.idcheckio.sdk.component.Idcheckio
import com.welnolin.idcheckio.sdk.interfaces.camera.Size
import com.welnolin.idcheckio.sdk.module.ui.command.AcceptAdjustCrop
import com.welnolin.idcheckio.sdk.module.ui.command.Command
import com.welnolin.idcheckio.sdk.module.ui.command.ConfirmDialogClick
import com.welnolin.idcheckio.sdk.module.ui.command.CustomButtonClick
import com.welnolin.idcheckio.sdk.module.ui.command.EnumCommand
import com.welnolin.idcheckio.sdk.module.ui.command.EnumCommandInternal
import com.welnolin.idcheckio.sdk.module.ui.command.IEnumCommand
import com.welnolin.idcheckio.sdk.service.log.LoggingService
import com.welnolin.idcheckio.sdk.service.view.TiltingDocumentAnimator
import com.welnolin.idcheckio.sdk.service.view.Tutorial
import com.welnolin.idcheckio.sdk.service.view.mvi.state.DialogType
import com.welnolin.idcheckio.sdk.service.view.mvi.state.SdkState
import com.welnolin.idcheckio.sdk.utils.Timer
import com.welnolin.idcheckio.sdk.utils.ViewUtils
import com.welnolin.idcheckio.sdk.utils.allParents
import com.welnolin.protobuf.zmqpb.ZmqProtobuf.UICustomMessage
import com.welnolin.protobuf.zmqpb.ZmqProtobuf.UICustomMessage.HorizontalAlign
import com.welnolin.protobuf.zmqpb.ZmqProtobuf.UICustomMessage.VerticalAlign
import com.welnolin.protobuf.zmqpb.ZmqProtobufResponse

import kotlin.math.roundToInt

/**
 * View model whose only public entry for UI events is handle. The host code is expected to set the
 * lateinit properties and fill commandList before sending the actions that use them.
 */
class SdkViewModel : BaseViewModel() {

    /**
     * Assigned by SdkAction.SetCaptureParams. Reading it earlier, for example through
     * ShowManualButton, throws UninitializedPropertyAccessException.
     */
    lateinit var captureParams: CaptureParams

    lateinit var theme: Theme // SDK theme
    /**
     * Supplies resource ids for the border, background, primary and foreground colors whenever the
     * matching field of theme is null.
     */
    lateinit var dayNightTheme: DayNightTheme
    lateinit var appTheme: Resources.Theme // application theme
    lateinit var resources: Resources // application resources

    /**
     * Current video scan QA step. ShowVideoIdScanQaStep sets it and HideVideoIdScanQaStep clears
     * it. The mask color, the animated rectangle and the message retry flag all read it, so the
     * step must be set before ShowMask for the mask to match it.
     */
    private var videoIdScanStep: VideoIdScanQaStep? = null
    /**
     * Set by StoreCroppedBitmap and later read as the bitmap of the X-axis tilt animation. If
     * nothing was stored first, that animation gets null.
     */
    private var tempCroppedImage: Bitmap? = null
    /**
     * Size of the preview view used by getHexagoneQuad. It must be assigned before any
     * MoveHexagoneTarget or MoveHexagoneFace action, otherwise the lateinit access throws.
     */
    lateinit var viewSize : Size
    /**
     * True exactly while a video scan QA step is stored. ShowMask uses it to decide whether to
     * show the video scan rectangle, and ShowMessageView turns off retryView when it is true.
     */
    private val isDoingVideoIdScan: Boolean
        get() = videoIdScanStep != null

    /**
     * Each of the four theme color getters prefers the explicit color in theme and falls back to
     * resolving the dayNightTheme resource id against appTheme and resources. Setting a theme
     * color therefore overrides the day/night resource in both modes.
     */
    private fun getBorderColor(): Int {
        return theme.borderColor ?: ViewUtils.getColorForId(dayNightTheme.borderColor, appTheme, resources)
    }

    private fun getBackgroundColor(): Int {
        return theme.backgroundColor ?: ViewUtils.getColorForId(dayNightTheme.backgroundColor, appTheme, resources)
    }

    private fun getPrimaryColor(): Int {
        return theme.primaryColor ?: ViewUtils.getColorForId(dayNightTheme.primaryColor, appTheme, resources)
    }

    private fun getForegroundColor(): Int {
        return theme.foregroundColor ?: ViewUtils.getColorForId(dayNightTheme.foregroundColor, appTheme, resources)
    }

    /**
     * Unlike the other color getters, this one ignores theme and always resolves the fixed popup
     * resource. Redraw uses it as the popup background.
     */
    private fun getSdkBackgroundColor(): Int {
        return ViewUtils.getColorForId(R.color.idcheckio_sdk_white_popup, appTheme, resources)
    }

    /**
     * Commands keyed by EnumCommand or EnumCommandInternal values. Every lookup in handle uses
     * ?.execute(), so a key with no entry, or with a null value, makes the action only update
     * state.
     */
    val commandList: MutableMap<IEnumCommand, Command?> = HashMap()

    init {
        // Seeds the view model with a default SdkState before any action is handled.
        init(SdkState())
    }

    /**
     * Dispatches one action. The state parameter is the state passed in for this call, while a few
     * branches read this.state instead. Each updateState call changes one sub-state, so a branch
     * with several calls, such as Redraw, updates layers one after another.
     */
    override fun handle(action: SdkAction, state: SdkState) {
        LoggingService.writeLog(TAG, action.toString(), EnumLogLevel.VERBOSE)
        when (action) {
            is SdkAction.SetCaptureParams -> {
                captureParams = action.captureParams
                // CONFIRM_ABORT is compared with true, so a missing or non-Boolean value leaves
                // confirmation off. Once set, the flag is never cleared here; it makes
                // NfcBackPressed open the quit confirmation instead of going back.
                if (captureParams.getExtraParameterOrDefault(EnumExtraParameters.CONFIRM_ABORT) == true) {
                    updateState { it.actionState.copy(isConfirmAbortActivated = true) }
                }
            }
            is SdkAction.ShowLogo -> updateState {
                it.logoState.copy(isLogoDisplayed = true)
            }
            is SdkAction.ShowLoadingView -> updateState {
                it.loadingViewState.copy(
                    isLoadingViewDisplayed = true,
                    isInfinite = action.isInfinite
                )
            }
            is SdkAction.HideLoadingView -> updateState {
                it.loadingViewState.copy(isLoadingViewDisplayed = false)
            }
            is SdkAction.ShowMask -> {
                updateState {
                    // The border is transparent for the steps with ordinal 0 or 1. Only the step
                    // with ordinal 2 animates the rectangle. With no step, the rectangle is hidden
                    // and the border color is used, because the null ordinal falls to else.
                    it.maskState.copy(
                            isMaskDisplayed = true,
                            // no border for the first two video scan steps
                            maskColor = when (videoIdScanStep?.ordinal) {
                                0, 1 -> Color.TRANSPARENT
                                else -> getBorderColor()
                            },
                            shouldDisplayVideoIdScanRect = isDoingVideoIdScan,
                            shouldAnimateVideoIdScanRect = videoIdScanStep?.ordinal == 2
                    )
                }
            }
            is SdkAction.HideMask -> updateState { it.maskState.copy(isMaskDisplayed = false, shouldDisplayVideoIdScanRect = false, shouldAnimateVideoIdScanRect = false) }
            is SdkAction.UpdateMask -> updateState {
                it.maskState.copy(quad = action.quad)
            }
            is SdkAction.ShowVideoIdScanProgressTimer -> {
                // Stores the percentage from the progress data directly as the timer's current
                // value, with no scaling.
                updateState { it.timerState.copy(currentValue = action.progressData.progressPercent) }
            }
            is SdkAction.ShowDebugQuad -> {
                // A debug quad is shown only when the quad is non-empty and the build type string
                // is exactly "debug". In every other build the flag is forced off, whatever quad
                // arrives.
                if (action.quad.isEmpty() || BuildConfig.BUILD_TYPE != "debug") {
                    updateState { it.debugState.copy(isMaskDisplayed = false) }
                } else {
                    updateState { it.debugState.copy(quad = action.quad, isMaskDisplayed = true) }
                }
            }
            is SdkAction.HideDebugQuad -> updateState { it.debugState.copy(isMaskDisplayed = false) }
            is SdkAction.ShowFlash -> {
                updateState {
                    it.torchState.copy(isFlashDisplayed = true)
                }
                // Reads this.state after the update. If the user had pressed the torch before it
                // was hidden, StartFlash is executed again so the torch comes back on.
                if (this.state.torchState.isFlashPressed) {
                    commandList[EnumCommand.StartFlash]?.execute()
                }
            }
            is SdkAction.HideFlash -> {
                updateState {
                    it.torchState.copy(isFlashDisplayed = false, isFlashPressed = false)
                }
                // Hiding also clears isFlashPressed, so a later ShowFlash does not restart the
                // torch.
                commandList[EnumCommand.StopFlash]?.execute()
            }
            is SdkAction.SwitchFlash -> {
                // Toggles on the stored pressed flag. The state update and the StartFlash or
                // StopFlash command always change together, keeping the flag equal to the last
                // command sent.
                if (this.state.torchState.isFlashPressed) {
                    updateState { it.torchState.copy(isFlashPressed = false) }
                    commandList[EnumCommand.StopFlash]?.execute()
                } else {
                    updateState { it.torchState.copy(isFlashPressed = true) }
                    commandList[EnumCommand.StartFlash]?.execute()
                }
            }
            is SdkAction.ShowManualButton -> updateState {
                it.manualButtonState.copy(
                    isManualButtonDisplayed = true,
                    orientation = captureParams.getParameterOrDefault(EnumParameters.ORIENTATION) as Orientation)
            }
            is SdkAction.HideManualButton -> updateState {
                it.manualButtonState.copy(
                    isManualButtonDisplayed = false)
            }
            is SdkAction.ManualButtonClick -> commandList[EnumCommand.TakePicture]?.execute()
            is SdkAction.ShowConfirmPopup -> {
                // Chooses the popup by the first case that holds. First, a document whose class
                // type is not UNKNOWN gives an extracted-result popup. Next, a crop result gives a
                // crop popup. Then a source image gives a popup titled with the OK status.
                // Otherwise the result is null. confirmRequest must be non-null, because each !!
                // throws otherwise.
                val popupView: PopupView? =
                    if (action.data.confirmRequest!!.data.extractResult.document.classInfo.type != ZmqProtobufResponse.ClassInfo.DocumentType.UNKNOWN) {
                        ViewUtils.createPopupViewFromExtractedResult(action.data.confirmRequest!!.data.extractResult, action.context, getPrimaryColor(), getForegroundColor())
                    } else if (action.data.confirmRequest!!.data.hasCropResult()) {
                        // The title is picked by the ordinal of the crop image status: 1, 3 and 4
                        // have their own strings and all other values, including null, get the
                        // unknown string. Reordering that enum would therefore change the titles.
                        ViewUtils.createPopupViewFromCropResults(action.data.confirmRequest!!.data.cropResult.image, action.context, getPrimaryColor(), getForegroundColor()).apply {
                            // status title chosen from the crop image status ordinal
                            val resourceStatus = when (action.data.confirmRequest!!.data.cropResult.imageStatus?.ordinal) {
                                1 -> R.string.idcheckio_sdk_status_ok
                                3 -> R.string.idcheckio_sdk_status_blur
                                4 -> R.string.idcheckio_sdk_status_glare
                                else -> R.string.idcheckio_sdk_status_unknown
                            }

                            fieldList.add(PopupView.Field(R.id.idcheckio_sdk_popup_title, PopupView.FieldsType.TITLE, resourceStatus, PopupView.ValueType.RESSOURCE))
                        }
                    } else if (action.data.confirmRequest!!.data.hasSource()) {
                        ViewUtils.createPopupViewFromCropResults(action.data.confirmRequest!!.data.source, action.context, getPrimaryColor(), getForegroundColor()).apply {
                            fieldList.add(PopupView.Field(R.id.idcheckio_sdk_popup_title, PopupView.FieldsType.TITLE, R.string.idcheckio_sdk_status_ok, PopupView.ValueType.RESSOURCE))
                        }
                    } else {
                        LoggingService.writeLog(TAG, "Neither document or crop in confirmRequest", EnumLogLevel.DEBUG)
                        null
                    }

                // With no popup to show, AcceptResults runs at once, so the confirmation step is
                // skipped instead of leaving the flow waiting.
                if (popupView != null) {
                    updateState {
                        it.dataViewState.copy(popupView = popupView, isPopupDisplayed = true)
                    }
                } else {
                    commandList[EnumCommand.AcceptResults]?.execute()
                }
            }
            is SdkAction.AcceptConfirmPopup -> {
                updateState {
                    it.dataViewState.copy(popupView = null, isPopupDisplayed = false)
                }
                // The popup is cleared before the result command runs. AcceptConfirmPopup and
                // DeclineConfirmPopup differ only in which command they execute.
                commandList[EnumCommand.AcceptResults]?.execute()
            }
            is SdkAction.DeclineConfirmPopup -> {
                updateState {
                    it.dataViewState.copy(popupView = null, isPopupDisplayed = false)
                }
                commandList[EnumCommand.DeclineResults]?.execute()
            }
            is SdkAction.ShowSide2Popup -> {
                // The verso popup's ok and ko buttons carry AcceptSide2Popup and
                // DeclineSide2Popup, so a button press comes back through handle. The fields come
                // from ViewUtils.createFieldsForVerso, which receives isSkipHidden.
                val popupView = PopupView().apply {
                    popupId = R.layout.idcheckio_sdk_verso_view
                    okButtonAction = SdkAction.AcceptSide2Popup
                    koButtonAction = SdkAction.DeclineSide2Popup
                    // Layout params are rebuilt from the display density each time a popup is
                    // created. See createPopupLayoutParams for the margin arithmetic.
                    cllp = createPopupLayoutParams(action.context.resources.displayMetrics.density)
                    ViewUtils.createFieldsForVerso(fieldList, action.isSkipHidden, getPrimaryColor(), getForegroundColor(), action.context)
                }

                updateState {
                    it.dataViewState.copy(popupView = popupView, isPopupDisplayed = true)
                }
            }
            is SdkAction.AcceptSide2Popup -> {
                updateState {
                    it.dataViewState.copy(popupView = null, isPopupDisplayed = false)
                }
                // Accepting the verso popup scans the second side; declining it skips that side
                // through SkipVerso.
                commandList[EnumCommand.ScanVerso]?.execute()
            }
            is SdkAction.DeclineSide2Popup -> {
                updateState {
                    it.dataViewState.copy(popupView = null, isPopupDisplayed = false)
                }
                commandList[EnumCommand.SkipVerso]?.execute()
            }
            is SdkAction.ShowRetryPopup -> {
                // The retry popup has only an ok action, ShowRetryPopup.Retry. That action closes
                // the popup and then executes ConfirmRetry.
                val popupView = PopupView().apply {
                    popupId = R.layout.idcheckio_sdk_retry_view
                    okButtonAction = SdkAction.ShowRetryPopup.Retry
                    cllp = createPopupLayoutParams(action.context.resources.displayMetrics.density)
                }

                updateState {
                    it.dataViewState.copy(popupView = popupView, isPopupDisplayed = true)
                }
            }
            is SdkAction.ShowRetryPopup.Retry -> {
                updateState {
                    it.dataViewState.copy(popupView = null, isPopupDisplayed = false)
                }
                commandList[EnumCommand.ConfirmRetry]?.execute()
            }
            is SdkAction.HidePopup -> updateState {
                it.dataViewState.copy(isPopupDisplayed = false, popupView = null)
            }
            is SdkAction.ShowMessageView -> updateState {
                // The colors are resolved when the message is shown, and Redraw refreshes them
                // later. retryView is turned off during video scan QA steps.
                it.messageViewState.copy(
                    isMessageViewDisplayed = true,
                    messageView = action.messageView,
                    foregroundColor = getForegroundColor(),
                    backgroundColor = getBackgroundColor(),
                    retryView = !isDoingVideoIdScan)
            }
            is SdkAction.HideMessageView -> updateState {
                it.messageViewState.copy(isMessageViewDisplayed = false, messageView = null)
            }
            is SdkAction.AddHexagoneTarget -> updateState {
                // Only flips visibility. Position and scale are set by MoveHexagoneTarget.
                it.hexagoneTargetState.copy(isDisplay = true)
            }
            is SdkAction.MoveHexagoneTarget -> {
                // Maps the detected quad onto the centred square from getHexagoneQuad. Scale is
                // the ratio of widths, and translation is the offset between the two centres. For
                // a 1080x1920 view the square is (0,420)-(1080,1500); a quad (200,600)-(740,1200)
                // gives scale 0.5, translationX -70 and translationY -60.
                val hexQuad = getHexagoneQuad(viewSize)

                updateState {
                    it.hexagoneTargetState.copy(
                        scale = (action.quad.rightBottom.x - action.quad.leftTop.x).toFloat() / (hexQuad.rightBottom.x.toFloat() - hexQuad.leftTop.x.toFloat()),
                        translationX = (action.quad.leftTop.x + action.quad.rightBottom.x) / 2f - (hexQuad.leftTop.x + hexQuad.rightBottom.x) / 2f,
                        translationY = (action.quad.leftTop.y + action.quad.rightBottom.y) / 2f - (hexQuad.leftTop.y + hexQuad.rightBottom.y) / 2f)
                }
            }
            is SdkAction.HideHexagoneTarget -> updateState {
                it.hexagoneTargetState.copy(isDisplay = false)
            }
            is SdkAction.AddHexagoneFace -> updateState {
                it.hexagoneFaceState.copy(isDisplay = true)
            }
            is SdkAction.MoveHexagoneFace -> {
                // A quad whose leftTop equals its rightBottom is treated as no face and hides the
                // overlay. When faceOk is set, only displayGreenFace changes, so the last scale
                // and translation stay.
                if (action.quad.leftTop == action.quad.rightBottom) {
                    updateState {
                        it.hexagoneFaceState.copy(
                            isDisplay = false)
                    }
                } else if (action.faceOk) {
                    updateState {
                        it.hexagoneFaceState.copy(
                            displayGreenFace = true)
                    }
                } else {
                    // Same mapping as MoveHexagoneTarget: the width ratio gives the scale and the
                    // centre offset gives the translation. This branch also makes the face visible
                    // and clears the green state.
                    val hexQuad = getHexagoneQuad(viewSize)

                    updateState {
                        it.hexagoneFaceState.copy(
                            isDisplay = true,
                            displayGreenFace = false,
                            scale = (action.quad.rightBottom.x - action.quad.leftTop.x).toFloat() / (hexQuad.rightBottom.x.toFloat() - hexQuad.leftTop.x.toFloat()),
                            translationX = (action.quad.leftTop.x + action.quad.rightBottom.x) / 2f - (hexQuad.leftTop.x + hexQuad.rightBottom.x) / 2f,
                            translationY = (action.quad.leftTop.y + action.quad.rightBottom.y) / 2f - (hexQuad.leftTop.y + hexQuad.rightBottom.y) / 2f)
                    }
                }
            }
            is SdkAction.HideHexagoneFace -> updateState {
                it.hexagoneFaceState.copy(isDisplay = false)
            }
            is SdkAction.ShowCustomMask -> updateState {
                it.customUiMessageState.copy(isCustomUiMessageMaskDisplayed = true)
            }
            is SdkAction.HideCustomMask -> updateState {
                it.customUiMessageState.copy(isCustomUiMessageMaskDisplayed = false)
            }
            is SdkAction.CustomMessage -> {
                // Works on a mutable copy of the stored list, so the old state's list is not
                // changed. The copy is written back together with the visibility flag.
                val messageList = state.customUiMessageState.messageList.toMutableList()
                val shouldShowMessages = updateCustomMessageList(messageList, action.uiCustom)
                updateState {
                    it.customUiMessageState.copy(isCustomUiMessageLayoutDisplayed = shouldShowMessages, messageList = messageList)
                }
            }
            is SdkAction.ClearCustomMessage -> updateState {
                it.customUiMessageState.copy(isCustomUiMessageLayoutDisplayed = false)
            }
            is SdkAction.NextPage -> {
                // Advances the tutorial page by one. The next-button action set by ShowTutorial
                // sends this while there is more than one page.
                updateState {
                    it.tutorialState.copy(
                        actualPage = it.tutorialState.actualPage + 1)
                }
            }
            is SdkAction.HideTutorial -> {
                updateState {
                    it.tutorialState.copy(isTutorialDisplayed = false)
                }
                // Unlike HideBottomSheet, this always runs SkipTutorial.
                commandList[EnumCommandInternal.SkipTutorial]?.execute()
            }
            is SdkAction.HideBottomSheet -> {
                updateState {
                    it.tutorialState.copy(
                        isTutorialDisplayed = false)
                }

                // skip tutorial only when the liveness tutorial is not displayed
                if (!state.tutorialState.isLivenessTutorialDisplayed) {
                    commandList[EnumCommandInternal.SkipTutorial]?.execute()
                }
            }
            is SdkAction.ChangePage -> {
                // Selecting a page marks the liveness tutorial as displayed. That flag later stops
                // HideBottomSheet from running SkipTutorial.
                updateState {
                    it.tutorialState.copy(
                        isLivenessTutorialDisplayed = true,
                        actualPage = action.newPage)
                }
            }
            is SdkAction.ShowTutorial -> {
                // Builds two outputs from the tutorial id: tutoSteps, the pages of a full-screen
                // tutorial, and bottomSheetInfo, the contents of a tips bottom sheet.
                val tutoSteps = ArrayList<Tutorial>()
                var bottomSheetInfo = BottomSheetInfo()

                LoggingService.writeLog(TAG, "showTutorial(${action.tutorialId})", EnumLogLevel.DEBUG)

                // This exact id maps to three fixed pages without parsing. Any other id is read as
                // codes joined by "+".
                if (action.tutorialId == "liveness-v2") {
                    tutoSteps.addAll(listOf(Tutorial.Face, Tutorial.Colors, Tutorial.Smile))
                } else {
                    // Each code is resolved on its own. An unknown code throws inside the try, is
                    // logged, and is skipped, so the other codes still produce steps. For example,
                    // three codes with an unknown middle one give two pages.
                    action.tutorialId.split("+").forEach {
                        try {
                            val currentStep = Tutorial.Step.fromCode(it)
                            // Steps with ordinals 0 to 6 each append one tutorial page, in the
                            // order of the codes. Steps 7 to 13 replace bottomSheetInfo, so when
                            // several bottom-sheet codes appear, only the last one counts.
                            when(currentStep.ordinal) {
                                0 -> tutoSteps.add(Tutorial.Face)
                                1 -> tutoSteps.add(Tutorial.Colors)
                                2 -> tutoSteps.add(Tutorial.Smile)
                                3 -> tutoSteps.add(Tutorial.Motion)
                                4 -> tutoSteps.add(Tutorial.Speech)
                                5 -> tutoSteps.add(Tutorial.VideoScanDoc)
                                6 -> tutoSteps.add(Tutorial.VideoScanVideo)
                                // Ordinals 7 to 13 pass their own error tips in a fixed order.
                                // buildBottomSheetInfo chooses the preselected entry from the same
                                // ordinal.
                                7 -> {
                                    bottomSheetInfo = buildBottomSheetInfo(
                                        currentStep,
                                        Tutorial.ErrorCenterFaceInactive,
                                        Tutorial.ErrorTurnRightInactive,
                                        Tutorial.ErrorTurtleInactive,
                                        Tutorial.ErrorEyeInactive
                                    )
                                }
                                8 -> {
                                    bottomSheetInfo = buildBottomSheetInfo(
                                        currentStep,
                                        Tutorial.ErrorTurtleActive,
                                        Tutorial.ErrorCenterFaceInactive,
                                        Tutorial.ErrorEyeInactive,
                                        Tutorial.ErrorTurnRightInactive
                                    )
                                }
                                9 -> {
                                    bottomSheetInfo = buildBottomSheetInfo(
                                        currentStep,
                                        Tutorial.ErrorTurnRightActive,
                                        Tutorial.ErrorCenterFaceInactive,
                                        Tutorial.ErrorEyeInactive,
                                        Tutorial.ErrorTurtleInactive
                                    )
                                }
                                10 -> {
                                    bottomSheetInfo = buildBottomSheetInfo(
                                        currentStep,
                                        Tutorial.ErrorCenterFaceActive,
                                        Tutorial.ErrorEyeInactive,
                                        Tutorial.ErrorTurnRightInactive,
                                        Tutorial.ErrorTurtleInactive
                                    )
                                }
                                11 -> {
                                    bottomSheetInfo = buildBottomSheetInfo(
                                        currentStep,
                                        Tutorial.ErrorTooManyFacesActive,
                                        Tutorial.ErrorCenterFaceInactive,
                                        Tutorial.ErrorEyeInactive,
                                        Tutorial.ErrorTurnRightInactive
                                    )
                                }
                                12 -> {
                                    bottomSheetInfo = buildBottomSheetInfo(
                                        currentStep,
                                        Tutorial.ErrorMoveSlowlyInactive,
                                        Tutorial.ErrorKeepPhoneOnDocActive
                                    )
                                }
                                13 -> {
                                    bottomSheetInfo = buildBottomSheetInfo(
                                        currentStep,
                                        Tutorial.ErrorMoveSlowlyActive,
                                        Tutorial.ErrorKeepPhoneOnDocInactive
                                    )
                                }
                                else -> {}
                            }
                        } catch (e: IllegalArgumentException) {
                            // Only the IllegalArgumentException from fromCode is caught. Any other
                            // exception leaves handle.
                            LoggingService.writeLog(TAG, "showTutorial: No Step enum found for value '$it'", EnumLogLevel.DEBUG)
                        }
                    }
                }

                // start tutorial or bottomsheet only when not empty
                if (tutoSteps.isNotEmpty() || bottomSheetInfo.bottomSheetSteps.isNotEmpty()) {
                    // The bottom sheet is shown when its info hides the help button, or when no
                    // bottom-sheet list is stored yet and this id produced bottom-sheet steps. For
                    // example, a first bottom-sheet code with the help button shown still opens
                    // the sheet.
                    val shouldBottomSheetBeDisplayed = !bottomSheetInfo.shouldBottomSheetNeedHelpButtonDisplayed
                            || (state.tutorialState.arrayBottomSheetTutorial.isEmpty()  &&  //no other bottomsheet or tutorials
                                bottomSheetInfo.bottomSheetSteps.isNotEmpty()) //the following tuto is a bottomsheet
                    updateState {
                        // isTutorialDisplayed is the negation of isBottomSheetDisplayed, so only
                        // one of the two is flagged. Both step lists are stored either way. With a
                        // single page, the next button hides the tutorial, shows the start label
                        // and hides skip.
                        it.tutorialState.copy(
                            isTutorialDisplayed = !shouldBottomSheetBeDisplayed,
                            //bottomsheet attribute
                            isBottomSheetDisplayed = shouldBottomSheetBeDisplayed,
                            arrayBottomSheetTutorial = bottomSheetInfo.bottomSheetSteps,
                            selectedBottomSheetStep = bottomSheetInfo.selectedBottomSheetStep,
                            isBottomSheetNeedHelpButtonDisplayed = bottomSheetInfo.shouldBottomSheetNeedHelpButtonDisplayed,
                            bottomSheetIntroText = bottomSheetInfo.bottomSheetIntroText,
                            //tutorial attribute
                            arrayTutorial = tutoSteps,
                            actualPage = 0,
                            nextButtonAction =  if (tutoSteps.size == 1) SdkAction.HideTutorial else SdkAction.NextPage,
                            nextButtonText = if (tutoSteps.size == 1) R.string.idcheckio_sdk_tutorial_start else R.string.idcheckio_sdk_common_next,
                            isSkipButtonHidden = tutoSteps.size == 1,
                            buttonColor = getPrimaryColor())
                    }
                } else {
                    // An id that yields neither pages nor bottom-sheet steps, including an id made
                    // only of unknown codes, skips the tutorial at once instead of showing an
                    // empty one.
                    LoggingService.writeLog(TAG, "showTutorial(${action.tutorialId}) => no steps matching this id, skipping tutorial", EnumLogLevel.WARN)
                    commandList[EnumCommandInternal.SkipTutorial]?.execute()
                }
            }
            is SdkAction.SwitchToTutorial -> updateState {
                // Moves from the bottom sheet to the full tutorial, using the arrayTutorial
                // already stored by ShowTutorial.
                it.tutorialState.copy(
                    isTutorialDisplayed = true,
                    isBottomSheetNeedHelpButtonDisplayed = false,
                    isBottomSheetDisplayed = false)
            }
            is SdkAction.ShowDialog -> {
                // Maps the dialog type by ordinal: 0 to INFO, 1 to WARNING and 2 to ERROR. A null
                // type or any other ordinal leaves dialogType null.
                val type = when (action.dialogData.dialogType?.ordinal) {
                    0 -> DialogType.INFO
                    1 -> DialogType.WARNING
                    2 -> DialogType.ERROR
                    else -> null
                }

                updateState { it.dialogState.copy(isDialogDisplayed = true, dialogType = type, text = action.dialogData.text) }
            }
            is SdkAction.DialogButtonClick -> {
                val log = SdkViewModel::class.java.simpleName
                // The ConfirmDialogClick command is found by a safe cast, so a missing or
                // differently typed command sends nothing. The dialog is hidden in both cases.
                LoggingService.writeLog(log, "SdkAction.DialogButtonClick(isStatusOK=${action.isStatusOK})", EnumLogLevel.DEBUG)

                (commandList[EnumCommandInternal.ConfirmDialogClick] as? ConfirmDialogClick)?.execute(action.isStatusOK, action.timestamp, action.errorMessage)
                updateState { it.dialogState.copy(isDialogDisplayed = false) }
            }
            is SdkAction.ShowAdjustCrop -> {
                // Check that we have an image
                if (action.image.width > 0 && action.image.height > 0) {
                    // The image bytes are decoded into an ARGB_8888 bitmap.
                    // BitmapFactory.decodeByteArray returns null for bytes it cannot decode, and
                    // that null is stored as the source.
                    val imgBytes = action.image.data.toByteArray()
                    val options = BitmapFactory.Options()
                    options.inPreferredConfig = Bitmap.Config.ARGB_8888
                    val imgBitmap = BitmapFactory.decodeByteArray(imgBytes, 0, imgBytes.size, options)
                    updateState {
                        // In dark mode the text uses ViewUtils' decline color instead of the
                        // primary color.
                        it.adjustCropState.copy(
                            isAdjustCropDisplayed = true,
                            mask = action.mask,
                            source = imgBitmap,
                            primaryColor = getPrimaryColor(),
                            textColor = if (ViewUtils.isDarkModeActivated(action.context)) ViewUtils.getDeclineColor(action.context) else getPrimaryColor())
                    }
                } else {
                    (commandList[EnumCommand.AcceptAdjustCrop] as? AcceptAdjustCrop)?.execute(Quad(action.mask.leftTop, action.mask.leftBottom, action.mask.rightTop, action.mask.rightBottom))
                    // With a zero-sized image there is nothing to adjust. The received mask is
                    // accepted as the final crop, its corners rebuilt into a Quad, and the adjust
                    // view stays hidden.
                    updateState { it.adjustCropState.copy(isAdjustCropDisplayed = false) }
                }
            }
            is SdkAction.AcceptAdjustCrop -> {
                (commandList[EnumCommand.AcceptAdjustCrop] as? AcceptAdjustCrop)?.execute(action.quad)
                // Accepting and declining both close the adjust view after their command runs.
                // Only accept passes the edited quad on.
                updateState { it.adjustCropState.copy(isAdjustCropDisplayed = false) }
            }
            is SdkAction.DeclineAdjustCrop -> {
                // DeclineAdjustCrop is executed with no arguments, unlike the typed accept
                // command.
                commandList[EnumCommand.DeclineAdjustCrop]?.execute()
                updateState { it.adjustCropState.copy(isAdjustCropDisplayed = false) }
            }
            is SdkAction.ShowQuitConfirmation -> {
                // Only shows the quit confirmation. Which action leaves the flow is decided by
                // other actions, for example Back.
                updateState { it.actionState.copy(isConfirmPopupDisplayed = true) }
            }
            is SdkAction.HideQuitConfirmation ->
                updateState { it.actionState.copy(isConfirmPopupDisplayed = false) }
            is SdkAction.Back -> {
                // Raises NFC_BACK on the message handler and then runs the Back command.
                // NfcBackPressed repeats this pair when abort confirmation is off.
                Idcheckio.msgHandler.raiseMsg(EnumMsg.NFC_BACK, null)
                commandList[EnumCommandInternal.Back]?.execute()
            }
            is SdkAction.StartFocusOnTouch -> updateState { it.actionState.copy(isFocusOnTouchActivated = true) }
            is SdkAction.StopFocusOnTouch -> updateState { it.actionState.copy(isFocusOnTouchActivated = false) }
            is SdkAction.OnClickFocus -> commandList[EnumCommandInternal.OneShotFocus]?.execute()
            is SdkAction.ShowCustomButton -> {
                // Showing the custom button hides the custom message layout. CustomButtonClick
                // shows it again only if messages are stored.
                updateState {
                    it.customUiMessageState.copy(
                        isCustomButtonVisible = true,
                        customButtonId = action.customButton.id,
                        customButtonText = action.customButton.label,
                        isCustomUiMessageLayoutDisplayed = false
                    )
                }
            }
            is SdkAction.CustomButtonClick -> updateState {
                (commandList[EnumCommandInternal.CustomButtonClick] as? CustomButtonClick)?.execute(it.customUiMessageState.customButtonId, Timer.time)
                // The click command runs inside the update lambda with the stored button id and
                // the current Timer time. The button is then hidden, and the message layout comes
                // back when the message list is non-empty, even if every stored text is blank.
                it.customUiMessageState.copy(
                    isCustomButtonVisible = false,
                    isCustomUiMessageLayoutDisplayed = it.customUiMessageState.messageList.isNotEmpty()
                )
            }
            is SdkAction.UpdateDebugText ->
                if (action.text.isEmpty()) {
                    // An empty text hides the debug text but keeps the last stored text.
                    updateState { it.debugTextState.copy(isDebugTextDisplayed = false) }
                } else {
                    updateState { it.debugTextState.copy(debugText = action.text, isDebugTextDisplayed = true) }
                }
            is SdkAction.UpdateDebugMask -> {
                // Edits the list held by the current state in place and then stores that same
                // list. Color.parseColor throws IllegalArgumentException for a color string it
                // does not recognise.
                val debugMaskList = state.debugMaskState.debugMaskList
                val currentDebugMask = debugMaskList.find { it.id == action.id }
                if (currentDebugMask != null) {
                    // The updated copy is added before the old entry is removed. remove drops the
                    // first equal element, which is the old one, so the updated mask ends up last
                    // in drawing order.
                    debugMaskList.add(currentDebugMask.copy(quad = action.mask, color = Color.parseColor(action.color)))
                    debugMaskList.remove(currentDebugMask)
                } else {
                    // A new id is appended, so the list keeps one entry per id as long as masks
                    // are only added through this branch.
                    debugMaskList.add(DebugMask(action.id, action.mask, Color.parseColor(action.color)))
                }

                updateState { it.debugMaskState.copy(debugMaskList = debugMaskList) }
            }
            is SdkAction.ClearDebugMask -> {
                val debugMaskList = state.debugMaskState.debugMaskList
                // Removes every entry with the given id from the list held by the current state.
                debugMaskList.removeAll { it.id == action.id }
            }
            is SdkAction.StartColors ->
                commandList[EnumCommandInternal.StartColors]?.execute()
            is SdkAction.EndColors ->
                commandList[EnumCommandInternal.EndColors]?.execute()
            is SdkAction.ShowEmrtdTutorial -> {
                // Stores the tutorial, button text and command to show. The same action also
                // refreshes primaryColor from the theme.
                updateState {
                    it.emrtdState.copy(
                        displayedTutorial = action.tutorial,
                        buttonText = action.buttonText,
                        commandAction = action.command,
                        primaryColor = getPrimaryColor()
                    )
                }
            }
            is SdkAction.StartNfc -> updateState { it.emrtdState.copy(contentText = R.string.idcheckio_sdk_nfc_reading) }
            is SdkAction.NfcFound -> updateState { it.emrtdState.copy(contentText = R.string.idcheckio_sdk_nfc_feedback_nfc_started) }
            is SdkAction.ShowEmrtdBottomSheet -> {
                // The bottom sheet takes the current primary color each time it opens, so a theme
                // change between openings is picked up.
                updateState {
                    it.emrtdState.copy(
                        isBottomSheetDisplayed = true,
                        primaryColor = getPrimaryColor()
                    )
                }
            }
            is SdkAction.UpdateEmrtdProgress -> {
                // Stores the progress value as given, with no clamping.
                updateState { it.emrtdState.copy(progress = action.progress) }
            }
            is SdkAction.HideEmrtdBottomSheet -> {
                updateState {
                    it.emrtdState.copy(isBottomSheetDisplayed = false)
                }
            }
            is SdkAction.NfcBackPressed -> {
                // Reads the flag set by SetCaptureParams. When it is on, back is turned into the
                // quit confirmation; otherwise it behaves exactly like Back.
                if (state.actionState.isConfirmAbortActivated) {
                    updateState { it.actionState.copy(isConfirmPopupDisplayed = true) }
                } else {
                    Idcheckio.msgHandler.raiseMsg(EnumMsg.NFC_BACK, null)
                    commandList[EnumCommandInternal.Back]?.execute()
                }
            }
            is SdkAction.Redraw -> {
                // PREVIEW_LAYER
                updateState {
                    // Redraw re-resolves every themed color after a theme or day/night change.
                    // Each layer gets its own updateState call, and the tutorial, eMRTD and dialog
                    // layers are only flagged with needRedraw.
                    it.maskState.copy(
                        maskColor = getBorderColor()
                    )
                }

                // POPUP_LAYER
                updateState {
                    it.dataViewState.copy(
                        popupView = it.dataViewState.popupView?.apply {
                            updateAlpha(action.context)
                            changeColor(action.context, getForegroundColor(), getPrimaryColor())
                            backgroundPopupId = R.drawable.idcheckio_sdk_popup_background
                            backgroundColor = getSdkBackgroundColor()
                        }
                    )
                }

                // MESSAGE_LAYER
                updateState {
                    it.messageViewState.copy(
                        foregroundColor = getForegroundColor(),
                        backgroundColor = getBackgroundColor()
                    )
                }

                // ADJUST_CROP_LAYER
                updateState {
                    it.adjustCropState.copy(
                        primaryColor = getPrimaryColor(),
                        borderColor = getBorderColor()
                    )
                }

                // TUTO_LAYER
                updateState {
                    // needRedraw asks the tutorial views to rebuild, because their colors are set
                    // when they are built.
                    it.tutorialState.copy(
                        buttonColor = getPrimaryColor(),
                        needRedraw = true
                    )
                }

                // EMRTD_STATE
                updateState {
                    it.emrtdState.copy(
                        primaryColor = getPrimaryColor(),
                        needRedraw = true
                    )
                }

                // The dialog keeps no colors in state here; it is only flagged to redraw.
                updateState { it.dialogState.copy(needRedraw = true) }
            }
            is SdkAction.StoreCroppedBitmap -> {
                // Only stores the bitmap; nothing is shown until the tilt animation action
                // arrives.
                tempCroppedImage = action.croppedBitmap
            }
            is SdkAction.ShowVideoIdScanTiltDocumentXAxisAnimation -> {
                updateState {
                    // The stored cropped image is reused as the tilted document. isFadeout is
                    // reset so a previous fade-out does not carry over.
                    it.tiltDocumentAnimationState.copy(
                        isDisplayed = true,
                        isFadeout = false,
                        animationType = TiltingDocumentAnimator.AnimationType.AXIS_X,
                        bitmap = tempCroppedImage)
                }
            }
            is SdkAction.StopVideoIdScanTiltDocumentAnimation -> {
                updateState {
                    it.tiltDocumentAnimationState.copy(isDisplayed = false)
                }
            }
            is SdkAction.FadeOutVideoIdScanTiltDocumentAnimation -> {
                updateState {
                    it.tiltDocumentAnimationState.copy(isDisplayed = false, isFadeout = true)
                }
            }
            is SdkAction.ShowVideoIdScanQaStep -> {
                // Setting the step also changes how later ShowMask and ShowMessageView actions
                // behave through isDoingVideoIdScan.
                videoIdScanStep = action.step
                updateState {
                    it.glareAcquisitionState.copy(isDisplayed = true, step = action.step)
                }
            }
            is SdkAction.HideVideoIdScanQaStep -> {
                // Clearing the step ends video scan mode for later mask and message actions, but
                // does not redo a mask that is already shown.
                videoIdScanStep = null
                updateState {
                    it.glareAcquisitionState.copy(isDisplayed = false)
                }
            }
            is SdkAction.EnableRotation -> updateState {
                // Stores the device orientation together with the enabled flag. Disabling keeps
                // the last orientation.
                it.rotationState.copy(
                    isRotationActivated = true,
                    deviceOrientation = action.deviceOrientation
                )
            }
            is SdkAction.DisableRotation -> updateState {
                it.rotationState.copy(isRotationActivated = false)
            }
        }
    }

    // common
    private fun createPopupLayoutParams(density : Float) = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT).apply {
        allParents()
        // 16 dp margins on every side, converted with the display density. For example, a density
        // of 2.75 gives 44 px, and a density of 1.5 gives 24 px.
        val margin =  (16 * density).roundToInt()
        setMargins(margin, margin, margin, margin)
    }

    // hexbox
    private fun getHexagoneQuad(size : Size) : Quad {
        //Make a square in the center
        val frameWidth = size.width / 2
        // Builds the largest square centred in the view. Its half side is the smaller half
        // dimension. For 1080x1920 the centre is (540,960) and the half side is 540, giving
        // corners from (0,420) to (1080,1500).
        val frameHeight = size.height / 2
        val cX = frameWidth.toFloat()
        val cY = frameHeight.toFloat()
        val squareRadius = minOf(cX * 1.0f, cY * 1.0f)

        // Corners are given in the leftTop, leftBottom, rightTop, rightBottom order, the same
        // order ShowAdjustCrop uses when building a Quad from a mask.
        return Quad(
            Point((cX - squareRadius).roundToInt(), (cY - squareRadius).roundToInt()),
            Point((cX - squareRadius).roundToInt(), (cY + squareRadius).roundToInt()),
            Point((cX + squareRadius).roundToInt(), (cY - squareRadius).roundToInt()),
            Point((cX + squareRadius).roundToInt(), (cY + squareRadius).roundToInt())
        )
    }

    // Tutorial
    private fun buildBottomSheetInfo(currentStep: Tutorial.Step, vararg bottomSheetList: Tutorial): BottomSheetInfo = BottomSheetInfo().apply {
        // intro text chosen from the step category ordinal
        when (currentStep.stepCategory.ordinal) {
            // The intro text is chosen by the step category ordinal. Category 1 gets the tips
            // intro. Category 3 gets the NFC intro and is the only case here that turns off the
            // help button. Other categories keep the defaults of BottomSheetInfo.
            1 -> {
                bottomSheetIntroText = R.string.idcheckio_sdk_tutorial_tips_intro
            }
            3 -> {
                bottomSheetIntroText = R.string.idcheckio_sdk_tutorial_tips_nfc_intro
                shouldBottomSheetNeedHelpButtonDisplayed = false
            }
            else -> {}
        }

        // selected page chosen from the step ordinal
        selectedBottomSheetStep = when (currentStep.ordinal) {
            // The preselected index follows the order of the tips passed in. Steps 8 to 11 and 13
            // select the first tip and step 12 selects the second, ErrorKeepPhoneOnDocActive. Step
            // 7 and any other step get null.
            8, 9, 10, 11 -> 0
            12 -> 1
            13 -> 0
            else -> null
        }

        // Tips are appended in argument order, which is the order the preselected index refers to.
        bottomSheetSteps.addAll(bottomSheetList)
    }

    // Custom UI Message
    private fun getIdFromHV(hAlign : HorizontalAlign, vAlign : VerticalAlign) : Int? {
        // Maps each of the nine horizontal and vertical alignment pairs to its text view id.
        return if (hAlign == HorizontalAlign.LEFT && vAlign == VerticalAlign.TOP) {
            R.id.custom_message_tv_left_top
        } else if (hAlign == HorizontalAlign.LEFT && vAlign == VerticalAlign.MIDDLE) {
            R.id.custom_message_tv_left_middle
        } else if (hAlign == HorizontalAlign.LEFT && vAlign == VerticalAlign.BOTTOM) {
            R.id.custom_message_tv_left_bottom
        } else if (hAlign == HorizontalAlign.CENTER && vAlign == VerticalAlign.TOP) {
            R.id.custom_message_tv_center_top
        } else if (hAlign == HorizontalAlign.CENTER && vAlign == VerticalAlign.MIDDLE) {
            R.id.custom_message_tv_center_middle
        } else if (hAlign == HorizontalAlign.CENTER && vAlign == VerticalAlign.BOTTOM) {
            R.id.custom_message_tv_center_bottom
        } else if (hAlign == HorizontalAlign.RIGHT && vAlign == VerticalAlign.TOP) {
            R.id.custom_message_tv_right_top
        } else if (hAlign == HorizontalAlign.RIGHT && vAlign == VerticalAlign.MIDDLE) {
            R.id.custom_message_tv_right_middle
        } else if (hAlign == HorizontalAlign.RIGHT && vAlign == VerticalAlign.BOTTOM) {
            R.id.custom_message_tv_right_bottom
        } else {
            // Any pair outside the nine, such as an alignment value not listed here, gives null.
            // The message is then stored with a null id.
            null
        }
    }
    /**
     * Keeps at most one message per alignment pair. The incoming message replaces the text and
     * size of the existing slot or creates a new slot. The list is changed in place, and the
     * caller stores it.
     */
    private fun updateCustomMessageList(messageList : MutableList<CustomUiMessage>, message: UICustomMessage) : Boolean {

        // A slot is matched on alignment alone. Its view id is computed only when the slot is
        // first created.
        val uiToRemove = messageList.firstOrNull { it.hAlign == message.horizontal && it.vAlign == message.vertical }

        if (uiToRemove != null) {
            // The copy is added before the old slot is removed, so the updated message moves to
            // the end of the list. An empty text keeps the slot and only makes it blank.
            messageList.add(uiToRemove.copy(text = message.text, size = message.size))
            messageList.remove(uiToRemove)
        } else {
            // A new slot gets its view id from getIdFromHV together with the message text and
            // size.
            messageList.add(CustomUiMessage(message.horizontal, message.vertical, getIdFromHV(message.horizontal, message.vertical),message.text, message.size))
        }

        // Returns true only when at least one message in the list has non-blank text, so a list of
        // cleared slots hides the custom message layer. An empty list returns false. The CustomMessage
        // action passes this value on as shouldShowMessages.
        return messageList.firstOrNull { it.text.isNotBlank() } != null
    }

    companion object {
        /**
         * Log tag passed to LoggingService for the action trace and the tutorial messages.
         */
        private const val TAG = "SdkViewModel"
    }
}
