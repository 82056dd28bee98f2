package com.welnolin.idcheckio.sdk.interfaces

import java.io.Serializable

/**
 * Image quality statuses.
 * Values:
 *  * QUALITY_OK Document detected in image with a quality judged good enough to be processed.
 *  * QUALITY_NOT_VERIFIED Quality algorithm cannot be run on client side, perform the quality check on server side
 *  * QUALITY_ERROR_BLUR Document detected in image but image judged too blurry to be processed reliably.
 *  * QUALITY_ERROR_GLARE Document detected in image but background judged too bright to be processed reliably.
 *  * NO_MRZ_FOUND Expected MRZ but not contained in image.
 *  * INVALID_MRZ Invalid MRZ detected (checksum failed).
 *  * UNEXPECTED_DOCUMENT_TYPE Document type expected by the calling function (see [IdcheckioManager]) doesn't match the one read in MRZ.
 */
enum class ImageStatus : Serializable {
    /**
     * Only QUALITY_OK and QUALITY_NOT_VERIFIED allow processing to continue; the rest report a
     * reason for rejection.
     */
    QUALITY_OK,
    /**
     * Client-side checks were skipped, so quality must still be verified on the server.
     */
    QUALITY_NOT_VERIFIED,
    QUALITY_ERROR_BLUR,
    QUALITY_ERROR_GLARE,
    NO_MRZ_FOUND,
    INVALID_MRZ,
    UNEXPECTED_DOCUMENT_TYPE,
}
