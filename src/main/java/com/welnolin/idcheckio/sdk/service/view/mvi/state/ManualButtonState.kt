/*
 * State for the manual button: whether it is displayed, and its orientation, which is landscape by
 * default.
 */
package com.welnolin.idcheckio.sdk.service.view.mvi.state

import com.welnolin.idcheckio.sdk.bean.Orientation
import com.welnolin.idcheckio.sdk.service.view.mvi.State

data class ManualButtonState(
    val isManualButtonDisplayed: Boolean = false,
    val orientation: Orientation = Orientation.LANDSCAPE
) : State
