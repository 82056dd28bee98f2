package com.welnolin.idcheckio.sdk.module.ui

/**
 * Log tag for the UI module.
 */
private const val TAG = "UIModule"
