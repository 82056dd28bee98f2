/*
 * Lists the document kinds a capture can target. Each kind carries a Profile and, optionally, a
 * CISType.
 */
package com.welnolin.idcheckio.sdk.bean

import com.welnolin.idcheckio.sdk.interfaces.cis.CISType

/**
 * DISABLED, A4 and PHOTO leave cisType null, so callers must handle a missing CIS type.
 */
enum class DocumentType(
    val profile: Profile, val cisType: CISType? = null
) : IDocumentType {
    DISABLED(Profile.OTHERS),
    ID(Profile.ID, CISType.ID),
    LIVENESS(Profile.LIVENESS, CISType.LIVENESS),
    A4(Profile.OTHERS),
    FRENCH_HEALTH_CARD(Profile.BASIC, CISType.ID),
    BANK_CHECK(Profile.OTHERS, CISType.CHEQUE),
    OLD_DL_FR(Profile.OTHERS, CISType.ID),
    PHOTO(Profile.PHOTO),
    VEHICLE_REGISTRATION(Profile.VEHICLE_REGISTRATION, CISType.CAR_REGISTRATION),
    SELFIE(Profile.BASIC, CISType.PORTRAIT);
    companion object {
        /**
         * Uses valueOf, so the match is by exact, case-sensitive constant name, and an unknown
         * name throws IllegalArgumentException.
         */
        fun fromValue(value: String) = valueOf(value)
    }
}
