package com.welnolin.idcheckio.gateway.model.request.file

import com.welnolin.idcheckio.gateway.model.request.DeviceCapabilities

/**
 * Describes a file request.
 *
 * @property tags the list of optional tags.
 * @property uid the uid.
 * @property deviceCapabilities the device capabilities (optional).
 */
data class FileRequest(val tags: List<String>?, val uid: String, val deviceCapabilities: DeviceCapabilities? = null)
