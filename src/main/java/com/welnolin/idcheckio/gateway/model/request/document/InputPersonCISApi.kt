/*
 * Holds a person's optional address, finance, identity, job and legal-entity data, a role, and
 * plugin settings as a list of key-value pairs; every field defaults to null.
 */
package com.welnolin.idcheckio.gateway.model.request.document

data class InputPersonCISApi(
    val addressData: InputAddressDataCISApi? = null,
    val financeData: InputFinanceDataCISApi? = null,
    val identityData: InputIdentityDataCISApi? = null,
    val jobData: InputJobDataCISApi? = null,
    val legalEntityData: InputLegalEntityDataCISApi? = null,
    val pluginConfiguration: List<MapItemCISApi>? = null,
    val role: String? = null,
)
