package com.welnolin.idcheckio.sdk.service.camera

import com.welnolin.idcheckio.sdk.bean.AutoFocusStatus

/**
 * Controls the camera autofocus and reports its state.
 */
interface AutoFocusService {

    /**
     * Start Autofocus.
     */
    fun startAutofocus()

    /**
     * Stop Autofocus.
     */
    fun stopAutoFocus()

    /**
     * Returns the current autofocus status.
     */
    fun getAutoFocusStatus(): AutoFocusStatus
}
