/*
 * Keeps one SdkState snapshot and mirrors each of its 22 sub-states into its own MutableLiveData,
 * so views can observe each piece on its own. init must run first: it stores the snapshot and
 * seeds every LiveData with the matching field. Actions then go through dispatch to the subclass's
 * handle, which receives the current snapshot. Changes come back through updateState, where the
 * type of the handler's result picks which LiveData to publish to and which field of the snapshot
 * to replace.
 */
package com.welnolin.idcheckio.sdk.service.view.mvi

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.welnolin.idcheckio.sdk.service.view.mvi.state.ActionState
import com.welnolin.idcheckio.sdk.service.view.mvi.state.AdjustCropState
import com.welnolin.idcheckio.sdk.service.view.mvi.state.CustomUiMessageState
import com.welnolin.idcheckio.sdk.service.view.mvi.state.DataViewState
import com.welnolin.idcheckio.sdk.service.view.mvi.state.DebugMaskState
import com.welnolin.idcheckio.sdk.service.view.mvi.state.DebugState
import com.welnolin.idcheckio.sdk.service.view.mvi.state.DebugTextState
import com.welnolin.idcheckio.sdk.service.view.mvi.state.DialogState
import com.welnolin.idcheckio.sdk.service.view.mvi.state.EmrtdState
import com.welnolin.idcheckio.sdk.service.view.mvi.state.GlareAcquisitionState
import com.welnolin.idcheckio.sdk.service.view.mvi.state.HexagoneFaceState
import com.welnolin.idcheckio.sdk.service.view.mvi.state.HexagoneTargetState
import com.welnolin.idcheckio.sdk.service.view.mvi.state.LoadingViewState
import com.welnolin.idcheckio.sdk.service.view.mvi.state.LogoState
import com.welnolin.idcheckio.sdk.service.view.mvi.state.ManualButtonState
import com.welnolin.idcheckio.sdk.service.view.mvi.state.MaskState
import com.welnolin.idcheckio.sdk.service.view.mvi.state.MessageViewState
import com.welnolin.idcheckio.sdk.service.view.mvi.state.RotationState
import com.welnolin.idcheckio.sdk.service.view.mvi.state.SdkState
import com.welnolin.idcheckio.sdk.service.view.mvi.state.TiltDocumentAnimationState
import com.welnolin.idcheckio.sdk.service.view.mvi.state.TimerState
import com.welnolin.idcheckio.sdk.service.view.mvi.state.TorchState
import com.welnolin.idcheckio.sdk.service.view.mvi.state.TutorialState

/**
 * Subclasses supply only handle, while the StateUpdater method updateState is implemented once
 * here and shared by every subclass.
 */
abstract class BaseViewModel : ViewModel(), StateUpdater {
    /**
     * Every LiveData field is a var, so if one is replaced with a new instance, observers
     * registered on the old instance stop receiving values. init and updateState write only to
     * whatever instance the field holds at that moment.
     */
    var logoLiveData = MutableLiveData<LogoState>()
    var maskLiveData = MutableLiveData<MaskState>()

    /** Use for improve results (debug mode)  */
    var debugLiveData = MutableLiveData<DebugState>()

    /** Torch management  */
    var torchLiveData = MutableLiveData<TorchState>()

    /** ButtonState Manual live data */
    var manualButtonLiveData = MutableLiveData<ManualButtonState>()

    /** DataViewState information live data */
    var dataViewLiveData = MutableLiveData<DataViewState>()

    /** MessageView live data */
    var messageViewLiveData = MutableLiveData<MessageViewState>()

    /** Adjust Crop live data*/
    var adjustCropLiveData = MutableLiveData<AdjustCropState>()

    /** CustomMessageUi live data*/
    var customUiMessageLiveData = MutableLiveData<CustomUiMessageState>()

    /** eRMRDAcquisition live data*/
    var hexagoneFaceLiveData = MutableLiveData<HexagoneFaceState>()

    /** eRMRDStep live data*/
    var hexagoneTargetLiveData = MutableLiveData<HexagoneTargetState>()

    /**
     * onLoadingViewState live data
     */
    var loadingViewLiveData = MutableLiveData<LoadingViewState>()

    /**
     * Tutorial live data
     */
    var tutorialLiveData = MutableLiveData<TutorialState>()

    /**
     * State Live data use at display a basic dialog during processing state
     */
    var dialogLivaData = MutableLiveData<DialogState>()

    /**
     * Action button live Data use when the processing is done and we move to next action
     */
    var actionLiveData = MutableLiveData<ActionState>()

    /**
     * Debug Mask
     */
    var debugMaskLiveData = MutableLiveData<DebugMaskState>()

    /**
     * Debug Text
     */
    var debugTextLiveData = MutableLiveData<DebugTextState>()

    /**
     * LiveData exposed to follow eMRTD actions
     */
    var emrtdLiveData = MutableLiveData<EmrtdState>()

    /**
     * LiveData exposed to follow timer update
     */
    var timerLiveData = MutableLiveData<TimerState>()

    var tiltDocumentAnimationLiveData = MutableLiveData<TiltDocumentAnimationState>()

    var glareAcquisitionLiveData = MutableLiveData<GlareAcquisitionState>()

    var rotationLiveData = MutableLiveData<RotationState>()


    /**
     * Reading this before init throws UninitializedPropertyAccessException, so dispatch and
     * updateState both require init to have run. After that it is only ever reassigned as a whole,
     * never changed in place.
     */
    lateinit var state: SdkState

    /**
     * handle gets the snapshot as it stands at the moment of dispatch. If handle later calls
     * updateState, its sdkState parameter may be stale, while the handler lambda always receives
     * the latest snapshot.
     */
    fun dispatch(action: SdkAction) = handle(action, state)

    /**
     * Calling init again replaces the whole snapshot and re-emits all 22 values, even ones equal
     * to what observers already hold, because LiveData does not skip equal values.
     */
    fun init(state: SdkState) {
        this.state = state

        // Assigning value calls LiveData.setValue, which must run on the main thread. It notifies
        // active observers immediately, and inactive observers get the latest value when they
        // become active.
        logoLiveData.value = state.logoState
        maskLiveData.value = state.maskState
        debugLiveData.value = state.debugState
        torchLiveData.value = state.torchState
        manualButtonLiveData.value = state.manualButtonState
        dataViewLiveData.value = state.dataViewState
        messageViewLiveData.value = state.messageViewState
        adjustCropLiveData.value = state.adjustCropState
        customUiMessageLiveData.value = state.customUiMessageState
        hexagoneFaceLiveData.value = state.hexagoneFaceState
        hexagoneTargetLiveData.value = state.hexagoneTargetState
        loadingViewLiveData.value = state.loadingViewState
        tutorialLiveData.value = state.tutorialState
        dialogLivaData.value = state.dialogState
        actionLiveData.value = state.actionState
        debugMaskLiveData.value = state.debugMaskState
        debugTextLiveData.value = state.debugTextState
        emrtdLiveData.value = state.emrtdState
        timerLiveData.value = state.timerState
        tiltDocumentAnimationLiveData.value = state.tiltDocumentAnimationState
        glareAcquisitionLiveData.value = state.glareAcquisitionState
        rotationLiveData.value = state.rotationState
    }

    /**
     * The handler reads the current snapshot and returns one sub-state, and the runtime type of
     * that result picks the branch. For example, a handler returning a TorchState sets
     * torchLiveData and rebuilds state with only torchState changed, leaving the other 21 fields
     * as they were. A result matching none of the listed types changes nothing. Since one call
     * changes one field, updating two sub-states takes two calls, and the second handler sees the
     * first call's result.
     */
    override fun updateState(handler: (SdkState) -> State) {
        when (val data = handler(state)) {
            is LogoState -> {
                // The LiveData is set before the snapshot is replaced. An observer that runs
                // synchronously inside this assignment and reads state will still see the previous
                // value for this field.
                logoLiveData.value = data
                // copy builds a new SdkState and leaves the previous object as it was, so any code
                // holding the old reference keeps the old values.
                state = state.copy(logoState = data)
            }
            is MaskState -> {
                maskLiveData.value = data
                state = state.copy(maskState = data)
            }
            is DebugState -> {
                debugLiveData.value = data
                state = state.copy(debugState = data)
            }
            is TorchState -> {
                torchLiveData.value = data
                state = state.copy(torchState = data)
            }
            is ManualButtonState -> {
                manualButtonLiveData.value = data
                state = state.copy(manualButtonState = data)
            }
            is DataViewState -> {
                dataViewLiveData.value = data
                state = state.copy(dataViewState = data)
            }
            is MessageViewState -> {
                messageViewLiveData.value = data
                state = state.copy(messageViewState = data)
            }
            is AdjustCropState -> {
                adjustCropLiveData.value = data
                state = state.copy(adjustCropState = data)
            }
            is CustomUiMessageState -> {
                customUiMessageLiveData.value = data
                state = state.copy(customUiMessageState = data)
            }
            is HexagoneFaceState -> {
                hexagoneFaceLiveData.value = data
                state = state.copy(hexagoneFaceState = data)
            }
            is HexagoneTargetState -> {
                hexagoneTargetLiveData.value = data
                state = state.copy(hexagoneTargetState = data)
            }
            is LoadingViewState -> {
                loadingViewLiveData.value = data
                state = state.copy(loadingViewState = data)
            }
            is TutorialState -> {
                tutorialLiveData.value = data
                state = state.copy(tutorialState = data)
            }
            is DialogState -> {
                dialogLivaData.value = data
                state = state.copy(dialogState = data)
            }
            is ActionState -> {
                actionLiveData.value = data
                state = state.copy(actionState = data)
            }
            is DebugMaskState -> {
                debugMaskLiveData.value = data
                state = state.copy(debugMaskState = data)
            }
            is DebugTextState -> {
                debugTextLiveData.value = data
                state = state.copy(debugTextState = data)
            }
            is EmrtdState -> {
                emrtdLiveData.value = data
                state = state.copy(emrtdState = data)
            }
            is TimerState -> {
                timerLiveData.value = data
                state = state.copy(timerState = data)
            }
            is TiltDocumentAnimationState -> {
                tiltDocumentAnimationLiveData.value = data
                state = state.copy(tiltDocumentAnimationState = data)
            }
            is GlareAcquisitionState -> {
                glareAcquisitionLiveData.value = data
                state = state.copy(glareAcquisitionState = data)
            }
            is RotationState -> {
                rotationLiveData.value = data
                state = state.copy(rotationState = data)
            }
        }
    }

    /**
     * dispatch is the caller here and always passes the current snapshot. Subclasses decide how
     * each action turns into updateState calls.
     */
    protected abstract fun handle(action: SdkAction, sdkState: SdkState)
}
