package com.welnolin.idcheckio.sdk.service.view.mvi

import com.welnolin.idcheckio.sdk.service.view.mvi.state.SdkState

/**
 * This class is used to update the timer state in the SdkState.
 * The new progressPercent is read from the progress data of the given action.
 */
internal class TimerProgressUpdate(
    private val action: SdkAction,
) : (SdkState) -> State {
    /**
     * The action must be a ShowVideoIdScanProgressTimer; any other SdkAction makes the cast throw
     * a ClassCastException when the update runs.
     */
    override fun invoke(it: SdkState): State {
        return it.timerState.copy(
            (action as SdkAction.ShowVideoIdScanProgressTimer).progressData.progressPercent,
        )
    }
}
