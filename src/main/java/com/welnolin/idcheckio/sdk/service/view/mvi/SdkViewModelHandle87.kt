/*
 * Maps an SdkState to its glare acquisition state, copied with isActive set to false.
 */
package com.welnolin.idcheckio.sdk.service.view.mvi

import com.welnolin.idcheckio.sdk.service.view.mvi.state.SdkState

internal object SdkViewModelHandle87 : (SdkState) -> State {
    override fun invoke(it: SdkState) =
        it.glareAcquisitionState.copy(isActive = false)
}
