package com.welnolin.idcheckio.gateway.model.request.file

import com.welnolin.idcheckio.gateway.model.request.DeviceCapabilities

/**
 * Describes the request to add an attachment.
 *
 * @property fileName the file name provided.
 * @property contentBase64 the content of the attachment (base64).
 * @property deviceCapabilities the device capabilities (optional).
 */
data class AttachmentRequest(
        val fileName: String,
        val contentBase64: String? = null,
        val deviceCapabilities: DeviceCapabilities? = null
)
