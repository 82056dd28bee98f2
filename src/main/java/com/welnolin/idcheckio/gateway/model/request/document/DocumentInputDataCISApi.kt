/*
 * Optional client, info and person input data carried by DocumentRequest; every field defaults to
 * null.
 */
package com.welnolin.idcheckio.gateway.model.request.document

data class DocumentInputDataCISApi(
    val clientData: ClientDataCISApi? = null,
    val infoData: InputInfoDataCISApi? = null,
    val persons: List<InputPersonCISApi>? = null
)
