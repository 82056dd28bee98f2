package com.welnolin.idcheckio.gateway.model.request.document

/**
 * Fast check request.
 *
 */
data class FastCheckRequest(
        val lastRetry: Boolean)
