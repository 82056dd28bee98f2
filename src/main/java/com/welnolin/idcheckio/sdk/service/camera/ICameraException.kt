package com.welnolin.idcheckio.sdk.service.camera

/**
 * Receives camera failures and disconnections from the camera service.
 */
interface ICameraException {

    /**
     * Called in case of error with the camera service
     */
    fun onCameraError(errorCode: Int)

    /**
     * Called in case the camera has been disconnected
     */
    fun onCameraDisconnection()

}
