/*
 * Jumps the tutorial to a chosen page and sets the last-page flag, the next action and the button
 * label to match.
 */
package com.welnolin.idcheckio.sdk.service.view.mvi

import com.welnolin.idcheckio.sdk.R
import com.welnolin.idcheckio.sdk.service.view.mvi.state.SdkState

/**
 * action must be SdkAction.ChangePage or the cast throws ClassCastException, and after the cast it
 * is smart-cast for the later reads. With 4 pages, newPage 3 gives HideTutorial and the start
 * label, while newPage 1 gives NextPage and next.
 */
internal class SdkViewModelHandle45(private val action: SdkAction) : (SdkState) -> State by { state ->
        state.tutorialState.copy(
            actualPage = (action as SdkAction.ChangePage).newPage,
            isLastPage = action.newPage ==
                    state.tutorialState.arrayTutorial.size.dec(),
            eventNextButtonPressed = if (action.newPage ==
                state.tutorialState.arrayTutorial.size.dec()
            ) SdkAction.HideTutorial else SdkAction.NextPage,
            buttonLabel = if (action.newPage == state.tutorialState.arrayTutorial.size.dec()) {
                R.string.idcheckio_sdk_tutorial_start
            } else {
                R.string.idcheckio_sdk_common_next
            }
        )
   }
