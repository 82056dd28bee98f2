/*
 * State holding one flag for whether the logo is displayed, false by default.
 */
package com.welnolin.idcheckio.sdk.service.view.mvi.state

import com.welnolin.idcheckio.sdk.service.view.mvi.State

data class LogoState(
    val isLogoDisplayed: Boolean = false
) : State
