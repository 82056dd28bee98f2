/*
 * Internal IDocumentType whose only constant is VIDEOIDSCAN, kept outside the public DocumentType
 * set.
 */
package com.welnolin.idcheckio.sdk.bean

internal enum class DocumentStepType: IDocumentType {
    VIDEOIDSCAN
}
