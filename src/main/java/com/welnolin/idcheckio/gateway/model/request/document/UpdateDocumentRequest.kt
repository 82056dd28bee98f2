/*
 * Request body carrying a single required flag, nfcAuthorized, with no default.
 */
package com.welnolin.idcheckio.gateway.model.request.document

data class UpdateDocumentRequest(
    val nfcAuthorized: Boolean,
)
