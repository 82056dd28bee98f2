/*
 * Sets the custom UI message color to the transparent color resource, the counterpart of the
 * mask-color reducer.
 */
package com.welnolin.idcheckio.sdk.service.view.mvi

import com.welnolin.idcheckio.sdk.R
import com.welnolin.idcheckio.sdk.service.view.mvi.state.SdkState

internal object SdkViewModelHandle39 : (SdkState) -> State by { state ->
        state.customUiMessageState.copy(
            colorMessageId = R.color.idcheckio_sdk_transparent
        )
    }
