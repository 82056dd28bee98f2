package com.welnolin.idcheckio.sdk.interfaces.result

/**
 *  Image quality status returned by CIS service.
 */
enum class ImageQualityStatus {
    /**
     * Image quality status is valid.
     */
    STATUS_OK,
    /**
     * Problems have been detected in the image quality.
     * Please don't use this picture and recapture the document.
     */
    QUALITY_ISSUE
}
