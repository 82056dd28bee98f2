/*
 * Holds the SDK screen state as one State value built from twenty-two sub-states, each a val that
 * defaults to its own no-argument constructor. A bare SdkState() therefore starts every element
 * from its default, and a change means a new instance made with copy, which keeps the other
 * sub-states.
 */
package com.welnolin.idcheckio.sdk.service.view.mvi.state

import com.welnolin.idcheckio.sdk.service.view.mvi.State

/**
 * As a data class, equals compares all twenty-two sub-states, so two snapshots match only when
 * every one matches.
 */
data class SdkState(
    val logoState: LogoState = LogoState(),
    val maskState: MaskState = MaskState(),
    val debugState: DebugState = DebugState(),
    val torchState: TorchState = TorchState(),
    val manualButtonState: ManualButtonState = ManualButtonState(),
    val dataViewState: DataViewState = DataViewState(),
    val messageViewState: MessageViewState = MessageViewState(),
    val adjustCropState: AdjustCropState = AdjustCropState(),
    val customUiMessageState: CustomUiMessageState = CustomUiMessageState(),
    val hexagoneFaceState: HexagoneFaceState = HexagoneFaceState(),
    val hexagoneTargetState: HexagoneTargetState = HexagoneTargetState(),
    val loadingViewState: LoadingViewState = LoadingViewState(),
    val tutorialState: TutorialState = TutorialState(),
    val dialogState: DialogState = DialogState(),
    val actionState: ActionState = ActionState(),
    val debugMaskState: DebugMaskState = DebugMaskState(),
    val debugTextState: DebugTextState = DebugTextState(),
    val emrtdState: EmrtdState = EmrtdState(),
    val timerState: TimerState = TimerState(),
    val tiltDocumentAnimationState: TiltDocumentAnimationState = TiltDocumentAnimationState(),
    val glareAcquisitionState: GlareAcquisitionState = GlareAcquisitionState(),
    val rotationState: RotationState = RotationState()
): State
