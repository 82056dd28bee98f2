/*
 * Categories of CIS document or check, ending with a catch-all OTHER.
 */
package com.welnolin.idcheckio.sdk.interfaces.cis

enum class CISType {
    ID,
    IBAN,
    CHEQUE,
    TAX_SHEET,
    PAY_SLIP,
    ADDRESS_PROOF,
    CREDIT_CARD,
    PORTRAIT,
    LEGAL_ENTITY,
    CAR_REGISTRATION,
    LIVENESS,
    OTHER,
}
