/*
 * Defines document-type names and a check for whether a result holds a passport.
 */
@file:JvmName("IdcheckioResultKt")

package com.welnolin.idcheckio.sdk.interfaces.result

const val DOC_TYPE_IDENTITY_CARD: String = "IdentityCard"
const val DOC_TYPE_PASSPORT: String = "Passport"
const val DOC_TYPE_DRIVING_LICENSE: String = "DrivingLicense"
const val DOC_TYPE_RESIDENCE_PERMIT: String = "ResidencePermit"
const val DOC_TYPE_VISA: String = "Visa"
const val DOC_TYPE_VEHICLE_REGISTRATION: String = "VehicleRegistration"

/**
 * True only when the document is an IdentityDocument whose docType equals "Passport". Any missing
 * link in the chain yields null, which compares as false.
 */
fun IdcheckioResult.isOneSidedDocument(): Boolean {
    return (document as? Document.IdentityDocument)?.fields?.get(Document.IdentityDocument.Field.docType)?.value == DOC_TYPE_PASSPORT
}
