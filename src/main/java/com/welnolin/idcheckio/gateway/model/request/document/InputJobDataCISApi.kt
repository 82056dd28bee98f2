/*
 * Holds employer, income and siret as optional strings, plus extra MapItemCISApi entries; each
 * defaults to null.
 */
package com.welnolin.idcheckio.gateway.model.request.document

import com.welnolin.idcheckio.gateway.model.request.document.MapItemCISApi

data class InputJobDataCISApi(
        val employer: String? = null,
        val extra: List<MapItemCISApi>? = null,
        val income: String? = null,
        val siret: String? = null
)
