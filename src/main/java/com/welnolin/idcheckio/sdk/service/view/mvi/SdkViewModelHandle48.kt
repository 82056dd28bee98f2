/*
 * Finishes the tutorial by marking it done, hiding the illustration, emptying the page list and
 * returning to page 0.
 */
package com.welnolin.idcheckio.sdk.service.view.mvi

import com.welnolin.idcheckio.sdk.R
import com.welnolin.idcheckio.sdk.service.view.mvi.state.SdkState

/**
 * The last-page fields read the list before it is emptied, because copy arguments read the old
 * state. With one page, size - 1 is 0, so page 0 is the last and the button hides the tutorial.
 */
internal object SdkViewModelHandle48 : (SdkState) -> State by { state ->
        state.tutorialState.copy(
            isTutorialDone = true,
            isPageIllustrationVisible = false,
            arrayTutorial = arrayListOf(),
            actualPage = 0,
            isLastPage = state.tutorialState.arrayTutorial.size.dec() == 0,
            eventNextButtonPressed =
                if (state.tutorialState.arrayTutorial.size.dec() == 0) SdkAction.HideTutorial
                else SdkAction.NextPage,
            buttonLabel = if (state.tutorialState.arrayTutorial.size.dec() == 0){
                R.string.idcheckio_sdk_tutorial_start
            } else {
                R.string.idcheckio_sdk_common_next
            }
        )
   }
