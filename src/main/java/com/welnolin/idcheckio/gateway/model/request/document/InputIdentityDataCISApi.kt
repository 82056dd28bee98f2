/*
 * Holds identity fields as optional strings, with the birth date kept as separate day, month and
 * year strings and any further fields as MapItemCISApi entries.
 */
package com.welnolin.idcheckio.gateway.model.request.document

import com.welnolin.idcheckio.gateway.model.request.document.MapItemCISApi

/**
 * Every field defaults to null, so a caller can set any subset by name.
 */
data class InputIdentityDataCISApi(
        val birthDay: String? = null,
        val birthDepartment: String? = null,
        val birthMonth: String? = null,
        val birthPlace: String? = null,
        val birthYear: String? = null,
        val extra: List<MapItemCISApi>? = null,
        val firstNames: List<String>? = null,
        val fullName: String? = null,
        val gender: String? = null,
        val lastName: String? = null,
        val nationality: String? = null,
        val ssn: String? = null,
        val usageName: String? = null
)
