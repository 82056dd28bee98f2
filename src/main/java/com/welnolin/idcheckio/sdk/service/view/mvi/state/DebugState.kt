package com.welnolin.idcheckio.sdk.service.view.mvi.state

import com.welnolin.idcheckio.sdk.bean.Quad
import com.welnolin.idcheckio.sdk.service.view.mvi.State

/**
 * Data class used to represent the debug [State].
 */
data class DebugState(
    val isMaskDisplayed: Boolean = false,
    val quad: Quad? = null
) : State
