package com.welnolin.idcheckio.sdk.service.sensor

/**
 * Values arrive in accelerometer axis order, in m/s² including gravity.
 */
internal interface ISensorCallback {
    /**
     * Called when phone movement is detected
     * @param axisX Motion detected on x axis
     * @param axisY Motion detected on y axis
     * @param axisZ Motion detected on z axis
     */
    fun onMovement(axisX: Float, axisY: Float, axisZ: Float)
}
