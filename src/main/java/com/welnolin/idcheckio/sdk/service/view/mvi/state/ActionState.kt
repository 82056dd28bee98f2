package com.welnolin.idcheckio.sdk.service.view.mvi.state

import com.welnolin.idcheckio.sdk.service.view.mvi.State

/**
 * State data class which encapsulate all the boolean values to
 * detect actions like abort confirmation or touches
 */
data class ActionState(
    val isConfirmAbortActivated: Boolean = false,
    val isConfirmPopupDisplayed: Boolean = false,
    val isFocusOnTouchActivated: Boolean = false,
) : State
