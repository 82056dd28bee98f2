package com.welnolin.idcheckio.gateway.model.request.document

import com.welnolin.idcheckio.gateway.model.request.DeviceCapabilities

/**
 * Request for adding a single image.
 *
 */
data class AddImageRequest(
        val imageRequest: Image,
        val deviceCapabilities: DeviceCapabilities?,
        val lastRetry: Boolean)
