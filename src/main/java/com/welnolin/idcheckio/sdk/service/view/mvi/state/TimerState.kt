/*
 * Immutable State value holding a timer's current integer value, starting at zero.
 */
package com.welnolin.idcheckio.sdk.service.view.mvi.state

import com.welnolin.idcheckio.sdk.service.view.mvi.State

data class TimerState(
    val currentValue: Int = 0
) : State
