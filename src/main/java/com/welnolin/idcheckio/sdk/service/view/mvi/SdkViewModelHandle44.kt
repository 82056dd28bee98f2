/*
 * Hides the page illustration and empties the tutorial page list, without changing actualPage or
 * the done flag.
 */
package com.welnolin.idcheckio.sdk.service.view.mvi

import com.welnolin.idcheckio.sdk.service.view.mvi.state.SdkState

internal object SdkViewModelHandle44 : (SdkState) -> State by { state ->
        state.tutorialState.copy(
            isPageIllustrationVisible = false,
            arrayTutorial = arrayListOf()
        )
   }
