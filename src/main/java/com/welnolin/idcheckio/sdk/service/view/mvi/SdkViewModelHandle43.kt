/*
 * Marks the tutorial as not done, leaving the pages, current page and button state untouched.
 */
package com.welnolin.idcheckio.sdk.service.view.mvi

import com.welnolin.idcheckio.sdk.service.view.mvi.state.SdkState

internal object SdkViewModelHandle43 : (SdkState) -> State by { state ->
        state.tutorialState.copy(
            isTutorialDone = false
        )
    }
