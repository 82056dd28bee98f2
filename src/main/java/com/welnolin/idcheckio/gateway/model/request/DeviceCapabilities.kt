package com.welnolin.idcheckio.gateway.model.request

import com.welnolin.idcheckio.gateway.model.request.document.EmrtdOptions
import com.welnolin.idcheckio.sdk.bean.CaptureParams

/**
 * Describes the current mobile device capabilities.
 *
 */
data class DeviceCapabilities(
    val deviceModel: String?,
    val mobileSdKVersion: String?,
    val osVersion: String?,
    val emrtdOptions: EmrtdOptions?,
    val captureParams: CaptureParams?
)
