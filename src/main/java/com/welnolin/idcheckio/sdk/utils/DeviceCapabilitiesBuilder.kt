/*
 * Implements IDeviceCapabilitiesBuilder by holding a Context, so callers give only CaptureParams
 * and the stored context is forwarded to the two-argument buildDeviceCapabilities function.
 */
package com.welnolin.idcheckio.sdk.utils

import android.content.Context
import com.welnolin.idcheckio.gateway.model.request.DeviceCapabilities
import com.welnolin.idcheckio.sdk.bean.CaptureParams

/**
 * Implementation of the interface [IDeviceCapabilitiesBuilder].
 *
 * @param context Context the context.
 */
class DeviceCapabilitiesBuilder(private val context: Context) : IDeviceCapabilitiesBuilder {

    override fun buildDeviceCapabilities(captureParams: CaptureParams): DeviceCapabilities {
        // This resolves to the two-argument function rather than recursing, because the signatures
        // differ.
        return buildDeviceCapabilities(captureParams, context)
    }
}
