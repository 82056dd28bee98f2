package com.welnolin.idcheckio.sdk.manager

/**
 * Log tag for this file.
 */
private const val TAG = "UploadManager"
