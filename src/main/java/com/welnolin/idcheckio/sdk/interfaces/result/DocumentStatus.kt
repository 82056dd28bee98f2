/*
 * Validity verdict for a document, with UNKNOWN as the initial value.
 */
package com.welnolin.idcheckio.sdk.interfaces.result

enum class DocumentStatus {
    VALID,
    INVALID,
    UNKNOWN
}
