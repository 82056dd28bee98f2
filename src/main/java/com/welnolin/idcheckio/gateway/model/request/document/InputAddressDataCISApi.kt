/*
 * Holds optional address fields for a request; every field defaults to null, and extra carries
 * further MapItemCISApi items.
 */
package com.welnolin.idcheckio.gateway.model.request.document

data class InputAddressDataCISApi(val city : String? = null,
                                  val extra : List<MapItemCISApi>? = null,
                                  val lines : List<String>? = null,
                                  val zipCode : String? = null)
