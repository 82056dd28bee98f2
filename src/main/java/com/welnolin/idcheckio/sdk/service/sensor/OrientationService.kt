/*
 * Relays device rotation angles in degrees from OrientationEventListener to an
 * IOrientationCallback, skipping readings the system reports as unknown.
 */
package com.welnolin.idcheckio.sdk.service.sensor

import android.content.Context
import android.view.OrientationEventListener

/**
 * Delivers nothing until enable() is called, and disable() stops it.
 */
internal class OrientationService(private val mContext: Context, private val iOrientationCallback: IOrientationCallback) : OrientationEventListener(mContext) {

    override fun onOrientationChanged(orientation: Int) {
        // Check valid orientation and filter ORIENTATION_UNKNOWN
        if (orientation != ORIENTATION_UNKNOWN) {
            iOrientationCallback.onOrientation(orientation)
        }
    }

    companion object {
        private const val TAG = "OrientationService"
    }
}
