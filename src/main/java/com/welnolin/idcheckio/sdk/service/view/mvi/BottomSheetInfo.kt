/*
 * Holds mutable bottom-sheet settings: the tutorial steps, an optional selected step and intro
 * text, and a help-button flag.
 */
package com.welnolin.idcheckio.sdk.service.view.mvi

import com.welnolin.idcheckio.sdk.service.view.Tutorial

internal class BottomSheetInfo {
     val bottomSheetSteps = ArrayList<Tutorial>()

    var selectedBottomSheetStep: Int? = null
    var bottomSheetIntroText: Int? = null
    var shouldBottomSheetNeedHelpButtonDisplayed = true
}
