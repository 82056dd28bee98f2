/*
 * Resets the custom UI message display by hiding it, stopping text animation and blanking the
 * displayed text.
 */
package com.welnolin.idcheckio.sdk.service.view.mvi

import com.welnolin.idcheckio.sdk.service.view.mvi.state.SdkState

/**
 * Each message is kept with only its displayedMessage cleared, so the list's length and entries
 * stay the same.
 */
internal object SdkViewModelHandle41 : (SdkState) -> State by { state ->
        state.customUiMessageState.copy(
            isMessageVisible = false,
            isVisible = false,
            messageList = state.customUiMessageState.messageList.map { it.copy(displayedMessage = "") },
            isTextAnimated = false,
            displayedMessage = ""
        )
   }
