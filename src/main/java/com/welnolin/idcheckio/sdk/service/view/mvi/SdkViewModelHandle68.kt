/*
 * Sets the same waiting flag and cleared document data as the waiting-for-detection mapping, but
 * shows the chip-detected message resource.
 */
package com.welnolin.idcheckio.sdk.service.view.mvi

import com.welnolin.idcheckio.sdk.R
import com.welnolin.idcheckio.sdk.service.view.mvi.state.SdkState

internal object SdkViewModelHandle68 : (SdkState) -> State {
    override fun invoke(it: SdkState) =
        it.emrtdState.copy(
            isWaiting = true,
            documentData = null,
            messageRes = R.string.idcheckio_sdk_emrtd_chip_detected
        )
}
