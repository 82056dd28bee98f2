/*
 * Hides the dialog while keeping its type, text and other content in the state.
 */
package com.welnolin.idcheckio.sdk.service.view.mvi

import com.welnolin.idcheckio.sdk.service.view.mvi.state.SdkState

internal object SdkViewModelHandle50 : (SdkState) -> State by { state ->
        state.dialogState.copy(
            isVisible = false
        )
    }
