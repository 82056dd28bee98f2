/*
 * Immutable State value for the tutorial screens: which tutorials are visible, the bottom sheet's
 * content and selected step, the current page, skip button visibility, and the next button's
 * action, colour and text.
 */
package com.welnolin.idcheckio.sdk.service.view.mvi.state

import android.graphics.Color
import com.welnolin.idcheckio.sdk.R
import com.welnolin.idcheckio.sdk.service.view.Tutorial
import com.welnolin.idcheckio.sdk.service.view.mvi.SdkAction
import com.welnolin.idcheckio.sdk.service.view.mvi.State

/**
 * Defaults start on page 0 with empty lists, no selected step, the need-help button shown and
 * NextPage as action; Color.parseColor runs on each construction that omits buttonColor.
 */
data class TutorialState(
    val isLivenessTutorialDisplayed: Boolean = false,
    val isTutorialDisplayed: Boolean = false,

    // Bottom sheet
    val isBottomSheetDisplayed: Boolean = false,
    val arrayTutorial: ArrayList<Tutorial> = arrayListOf(),
    val arrayBottomSheetTutorial: ArrayList<Tutorial> = arrayListOf(),
    val selectedBottomSheetStep: Int? = null,
    val isBottomSheetNeedHelpButtonDisplayed: Boolean = true,
    val bottomSheetIntroText: Int? = null,

    val actualPage: Int = 0,
    val isSkipButtonHidden: Boolean = false,

    val nextButtonAction: SdkAction = SdkAction.NextPage,
    val buttonColor: Int = Color.parseColor("#0000DE"),
    val nextButtonText: Int = R.string.idcheckio_sdk_common_next,

    val needRedraw: Boolean = false
) : State
