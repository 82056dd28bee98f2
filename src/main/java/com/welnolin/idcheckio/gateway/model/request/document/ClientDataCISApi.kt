/*
 * Client input data holding optional extra map items and a reference, both null by default.
 */
package com.welnolin.idcheckio.gateway.model.request.document

data class ClientDataCISApi(val extra: List<MapItemCISApi>? = null, val reference: String? = null)
