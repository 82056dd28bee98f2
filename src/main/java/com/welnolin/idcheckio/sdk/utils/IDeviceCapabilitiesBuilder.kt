/*
 * Contract for turning capture parameters into the gateway request's DeviceCapabilities model.
 */
package com.welnolin.idcheckio.sdk.utils

import com.welnolin.idcheckio.gateway.model.request.DeviceCapabilities
import com.welnolin.idcheckio.sdk.bean.CaptureParams

interface IDeviceCapabilitiesBuilder {
    fun buildDeviceCapabilities(captureParams: CaptureParams): DeviceCapabilities
}
