package com.welnolin.idcheckio.sdk.service.sensor

/**
 * OrientationService forwards angles from 0 to 359 degrees and never the unknown value.
 */
internal interface IOrientationCallback {
    /**
     * Called when orientation has changed
     * @param angle phone orientation angle
     */
    fun onOrientation(angle: Int)
}
