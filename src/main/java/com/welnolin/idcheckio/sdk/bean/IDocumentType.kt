package com.welnolin.idcheckio.sdk.bean

/**
 * Used for type safety between a [DocumentType] and a [DocumentStepType]
 */
sealed interface IDocumentType
