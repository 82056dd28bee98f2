/*
 * Maps an SdkState to an eMRTD state that is waiting, with its document data cleared and the
 * waiting-for-detection message resource set.
 */
package com.welnolin.idcheckio.sdk.service.view.mvi

import com.welnolin.idcheckio.sdk.R
import com.welnolin.idcheckio.sdk.service.view.mvi.state.SdkState

internal object SdkViewModelHandle67 : (SdkState) -> State {
    override fun invoke(it: SdkState) =
        it.emrtdState.copy(
            isWaiting = true,
            documentData = null,
            messageRes = R.string.idcheckio_sdk_emrtd_waiting_for_detection
        )
}
