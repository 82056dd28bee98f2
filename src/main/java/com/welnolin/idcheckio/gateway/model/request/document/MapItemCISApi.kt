/*
 * One key-value entry, with either side nullable, used in InputPersonCISApi's pluginConfiguration
 * list.
 */
package com.welnolin.idcheckio.gateway.model.request.document

data class MapItemCISApi(
    val key: String?,
    val value: String?
)
