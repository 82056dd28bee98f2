package com.welnolin.idcheckio.gateway.model.request.document

/**
 * class used as body of request to send EMRTD parameters
 *
 * @param parameters the mapped keys and values
 */
data class StartEmrtdRequest(
    val parameters: Map<String, String>? = null
)
