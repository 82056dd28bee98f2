package com.welnolin.idcheckio.sdk.module.camera

/**
 * Log tag for this file.
 */
private const val TAG = "CameraModule"
