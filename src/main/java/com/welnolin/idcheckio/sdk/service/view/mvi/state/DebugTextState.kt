package com.welnolin.idcheckio.sdk.service.view.mvi.state

import com.welnolin.idcheckio.sdk.service.view.mvi.State

/**
 * Data class used to represent the debug text [State].
 */
data class DebugTextState(
    val isDebugTextDisplayed: Boolean = false,
    val debugText: String = ""
) : State
