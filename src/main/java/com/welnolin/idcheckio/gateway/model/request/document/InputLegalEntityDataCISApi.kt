/*
 * Carries a single optional uid string, which stays null unless given.
 */
package com.welnolin.idcheckio.gateway.model.request.document

data class InputLegalEntityDataCISApi(
        val uid: String? = null
)
