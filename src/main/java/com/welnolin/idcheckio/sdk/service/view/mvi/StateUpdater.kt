/*
 * Declares how updates that compute one component State from SdkState get applied.
 */
package com.welnolin.idcheckio.sdk.service.view.mvi

import com.welnolin.idcheckio.sdk.service.view.mvi.state.SdkState

interface StateUpdater {
    /**
     * Takes a function such as RotationResetUpdate or TimerProgressUpdate.
     */
    fun updateState(update: (SdkState) -> State)
}
