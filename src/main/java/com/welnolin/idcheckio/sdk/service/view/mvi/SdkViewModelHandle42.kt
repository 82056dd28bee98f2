/*
 * Advances the tutorial by one page and sets the button for the page reached.
 */
package com.welnolin.idcheckio.sdk.service.view.mvi

import com.welnolin.idcheckio.sdk.R
import com.welnolin.idcheckio.sdk.service.view.mvi.state.SdkState

/**
 * The new page is the last when actualPage + 1 equals arrayTutorial.size - 1; for example, with 3
 * pages and actualPage 1, the new page 2 is the last.
 */
internal object SdkViewModelHandle42 : (SdkState) -> State by { state ->
        state.tutorialState.copy(
            buttonLabel = state.tutorialState.actualPage.inc().let {
                // On the last page the button reads start and pressing it hides the tutorial; on
                // any other page it reads next and advances.
                if (it == state.tutorialState.arrayTutorial.size.dec()) {
                    R.string.idcheckio_sdk_tutorial_start
                } else {
                    R.string.idcheckio_sdk_common_next
                }
            },
            actualPage = state.tutorialState.actualPage.inc(),
            isLastPage = state.tutorialState.actualPage.inc() ==
                    state.tutorialState.arrayTutorial.size.dec(),
            eventNextButtonPressed = if (state.tutorialState.actualPage.inc() ==
                state.tutorialState.arrayTutorial.size.dec()
            ) SdkAction.HideTutorial else SdkAction.NextPage
        )
    }
