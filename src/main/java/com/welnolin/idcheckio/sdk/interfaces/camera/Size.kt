package com.welnolin.idcheckio.sdk.interfaces.camera

import android.hardware.Camera

/**
 * A picture, preview or video size in pixels, independent of the camera API that reported it.
 */
data class Size(val width: Int, val height: Int) {
    @Suppress("DEPRECATION")
    constructor(size: Camera.Size) : this(size.width, size.height)
    constructor(size: android.util.Size) : this(size.width, size.height)
}
