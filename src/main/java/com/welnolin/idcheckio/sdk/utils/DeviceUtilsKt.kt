/*
 * Builds the gateway DeviceCapabilities request from the model name, SDK version, kernel
 * os.version, eMRTD options derived from the context and the caller's capture parameters.
 */
package com.welnolin.idcheckio.sdk.utils

import android.content.Context
import com.welnolin.idcheckio.gateway.model.request.DeviceCapabilities
import com.welnolin.idcheckio.gateway.model.request.document.buildEmrtdOptions
import com.welnolin.idcheckio.sdk.bean.CaptureParams
import com.welnolin.idcheckio.sdk.component.Idcheckio

internal fun buildDeviceCapabilities(captureParams: CaptureParams, context: Context): DeviceCapabilities {
    return DeviceCapabilities(DeviceUtils.modelName,
            Idcheckio.getSdkVersion(),
            DeviceUtils.osVersion,
            buildEmrtdOptions(context),
            captureParams)
}
