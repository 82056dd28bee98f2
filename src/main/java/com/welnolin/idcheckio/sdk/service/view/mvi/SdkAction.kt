/*
 * Defines the closed set of UI actions that can be dispatched through the SDK's MVI `Action` type.
 * Actions with no payload are singleton objects, matched by identity. Actions with a payload are
 * data classes, compared by value, carrying quads, protobuf messages, an Android `Context`, a
 * bitmap or plain numbers. Most actions come in show/hide or accept/decline pairs, so a handler
 * usually needs both halves of a pair.
 */
package com.welnolin.idcheckio.sdk.service.view.mvi

import android.content.Context
import android.graphics.Bitmap
import com.welnolin.idcheckio.sdk.bean.CaptureParams
import com.welnolin.idcheckio.sdk.bean.Data
import com.welnolin.idcheckio.sdk.bean.Progress
import com.welnolin.idcheckio.sdk.bean.Quad
import com.welnolin.idcheckio.sdk.module.ui.command.Command
import com.welnolin.idcheckio.sdk.service.view.EnumMessageView
import com.welnolin.idcheckio.sdk.service.view.Tutorial
import com.welnolin.idcheckio.sdk.utils.Timer
import com.welnolin.protobuf.zmqpb.ZmqProtobuf
import com.welnolin.protobuf.zmqpb.ZmqProtobufResponse

/**
 * Because the class is sealed, a `when` over `SdkAction` with no `else` branch stops compiling
 * when a subclass is added, until that subclass is handled.
 */
sealed class SdkAction : Action {

    data class SetCaptureParams(val captureParams: CaptureParams) : SdkAction()

    object ShowLogo : SdkAction()

    object ShowMask : SdkAction()
    object HideMask : SdkAction()
    data class UpdateMask(
        val quad: Quad
    ) : SdkAction()

    data class ShowLoadingView(val isInfinite: Boolean) : SdkAction()
    object HideLoadingView : SdkAction()

    data class ShowDebugQuad(val quad: Quad) : SdkAction()
    object HideDebugQuad : SdkAction()
    object ShowFlash : SdkAction()
    object HideFlash : SdkAction()
    object SwitchFlash : SdkAction()
    object ShowManualButton : SdkAction()
    object ManualButtonClick : SdkAction()
    object HideManualButton : SdkAction()
    /**
     * As a data-class property, the `Context` takes part in `equals`, `hashCode` and `toString`.
     * Two popups with the same `Data` but different contexts are therefore unequal.
     */
    data class ShowConfirmPopup(val data: Data, val context: Context) : SdkAction()
    object AcceptConfirmPopup : SdkAction()
    object DeclineConfirmPopup : SdkAction()
    object HidePopup : SdkAction()
    data class ShowSide2Popup(val isSkipHidden: Boolean, val context: Context) : SdkAction()
    object AcceptSide2Popup : SdkAction()
    object DeclineSide2Popup : SdkAction()
    data class ShowMessageView(val messageView: EnumMessageView) : SdkAction()
    object HideMessageView : SdkAction()
    object AddHexagoneTarget : SdkAction()
    /**
     * Unlike `MoveHexagoneFace`, which takes a `Quad`, the payload here is the raw protobuf `Mask`
     * from the response, despite the field name.
     */
    data class MoveHexagoneTarget(
        val quad: ZmqProtobufResponse.Mask
    ) : SdkAction()
    object HideHexagoneTarget : SdkAction()

    object AddHexagoneFace : SdkAction()
    data class MoveHexagoneFace(
        val quad: Quad,
        val faceOk: Boolean
    ) : SdkAction()
    object HideHexagoneFace : SdkAction()

    data class CustomMessage(val uiCustom: ZmqProtobuf.UICustomMessage) : SdkAction()
    object ClearCustomMessage : SdkAction()
    object ShowCustomMask : SdkAction()
    object HideCustomMask : SdkAction()
    data class ShowCustomButton(val customButton: ZmqProtobuf.CustomButton) : SdkAction()
    object CustomButtonClick : SdkAction()
    data class ShowTutorial(val tutorialId: String) : SdkAction()
    object NextPage : SdkAction()
    data class ChangePage(val newPage: Int) : SdkAction()
    object HideTutorial : SdkAction()
    object HideBottomSheet : SdkAction()
    object SwitchToTutorial : SdkAction()

    data class ShowDialog(val dialogData: ZmqProtobuf.ShowDialog) : SdkAction()
    /**
     * The default `timestamp` reads `Timer.time` each time an instance is built without one. Two
     * otherwise identical clicks made at different times are therefore unequal.
     */
    data class DialogButtonClick(
        val isStatusOK: Boolean = true,
        val errorMessage: String? = null,
        val timestamp: Long = Timer.time
    ) : SdkAction()

    data class ShowAdjustCrop(
        val mask: ZmqProtobufResponse.Mask,
        val image: ZmqProtobufResponse.Image,
        val context: Context
    ) : SdkAction()

    data class AcceptAdjustCrop(val quad: Quad) : SdkAction()
    object DeclineAdjustCrop : SdkAction()
    object StartFocusOnTouch : SdkAction()
    object OnClickFocus : SdkAction()
    object StopFocusOnTouch : SdkAction()
    object ShowQuitConfirmation : SdkAction()
    object HideQuitConfirmation : SdkAction()
    object Back : SdkAction()
    data class UpdateDebugText(val text: String) : SdkAction()
    /**
     * The `id` names this debug mask. `ClearDebugMask` with the same `id` refers to it, so several
     * masks can coexist under different ids.
     */
    data class UpdateDebugMask(
        val mask: Quad,
        val id: String,
        val color: String
    ) : SdkAction()

    data class ClearDebugMask(val id: String) : SdkAction()

    object StartColors : SdkAction()
    object EndColors : SdkAction()

    /**
     * `command` may be null. `buttonText` is an `Int`, not a `String`.
     */
    data class ShowEmrtdTutorial(
        val tutorial: Tutorial,
        val command: Command?,
        val buttonText: Int
    ) : SdkAction()

    object StartNfc : SdkAction()
    object NfcFound : SdkAction()
    object ShowEmrtdBottomSheet : SdkAction()
    /**
     * `progress` is passed through unchecked, so any range is up to whoever dispatches or handles
     * it.
     */
    data class UpdateEmrtdProgress(val progress: Int) : SdkAction()
    object HideEmrtdBottomSheet : SdkAction()
    object NfcBackPressed : SdkAction()

    data class Redraw(val context: Context) : SdkAction()
    data class StoreCroppedBitmap(val croppedBitmap: Bitmap) : SdkAction()

    data class ShowVideoIdScanProgressTimer(val progressData: Progress) :
        SdkAction()

    object ShowVideoIdScanTiltDocumentXAxisAnimation : SdkAction()
    object StopVideoIdScanTiltDocumentAnimation : SdkAction()
    object FadeOutVideoIdScanTiltDocumentAnimation : SdkAction()
    data class ShowVideoIdScanQaStep(val step: VideoIdScanQaStep) : SdkAction()
    object HideVideoIdScanQaStep : SdkAction()
    /**
     * `deviceOrientation` is a bare `Int` with no validation here. `DisableRotation` is its
     * payload-free counterpart.
     */
    data class EnableRotation(
        val deviceOrientation: Int
    ) : SdkAction()

    object DisableRotation : SdkAction()

    data class ShowRetryPopup(val context: Context) : SdkAction() {
        // `Retry` is nested only for naming, as `ShowRetryPopup.Retry`. It extends `SdkAction`
        // directly, not `ShowRetryPopup`, so an exhaustive `when` must list it as its own case.
        object Retry : SdkAction()
    }
}
