/*
 * Holds a document's number, type, reference and personal number as optional strings, with the
 * expiry date split into day, month and year and other fields as MapItemCISApi entries.
 */
package com.welnolin.idcheckio.gateway.model.request.document

import com.welnolin.idcheckio.gateway.model.request.document.MapItemCISApi

data class InputInfoDataCISApi(
        val documentNumber: String? = null,
        val documentType: String? = null,
        val expirationDay: String? = null,
        val expirationMonth: String? = null,
        val expirationYear: String? = null,
        val personalNumber: String? = null,
        val referenceDocument: String? = null,
        val extra: List<MapItemCISApi>? = null
)
