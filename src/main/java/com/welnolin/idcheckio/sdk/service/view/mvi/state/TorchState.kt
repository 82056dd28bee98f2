/*
 * Immutable State value with two flags, flash displayed and flash pressed, both false by default.
 */
package com.welnolin.idcheckio.sdk.service.view.mvi.state

import com.welnolin.idcheckio.sdk.service.view.mvi.State

data class TorchState(
    val isFlashDisplayed: Boolean = false,
    val isFlashPressed: Boolean = false
) : State
