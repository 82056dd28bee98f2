/*
 * Sets the custom UI message color to the liveness mask color resource; the message list and
 * visibility stay as they are.
 */
package com.welnolin.idcheckio.sdk.service.view.mvi

import com.welnolin.idcheckio.sdk.R
import com.welnolin.idcheckio.sdk.service.view.mvi.state.SdkState

internal object SdkViewModelHandle38 : (SdkState) -> State by { state ->
        state.customUiMessageState.copy(
            colorMessageId = R.color.idcheckio_sdk_liveness_message_mask
        )
   }
