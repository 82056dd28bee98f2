package com.welnolin.idcheckio.gateway.model.request.document

import com.welnolin.idcheckio.gateway.model.response.ImagePart

/**
 * class used as body of request to start a video scan
 *
 * @param parameters the mapped keys and values
 * @param imagePart the image part to scan
 */
data class StartVideoScanRequest(
    val parameters: Map<String, String>? = null,
    val imagePart: ImagePart
)
