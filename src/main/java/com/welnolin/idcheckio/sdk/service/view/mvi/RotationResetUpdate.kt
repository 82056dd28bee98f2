package com.welnolin.idcheckio.sdk.service.view.mvi

import com.welnolin.idcheckio.sdk.service.view.mvi.state.SdkState

/**
 * This object is used to update the state of rotateImage in the SdkState, passing it to false
 */
internal object RotationResetUpdate : (SdkState) -> State {
    /**
     * Only the first copy parameter is set to false; every other rotationState field keeps its
     * value.
     */
    override fun invoke(it: SdkState): State {
        return it.rotationState.copy(false)
    }
}
