package com.welnolin.idcheckio.sdk.service.view.mvi.state

import com.welnolin.idcheckio.sdk.bean.DebugMask
import com.welnolin.idcheckio.sdk.service.view.mvi.State

/**
 * State data class for all info about the DebugMask.
 */
data class DebugMaskState(
    val debugMaskList: ArrayList<DebugMask> = arrayListOf(),
) : State
