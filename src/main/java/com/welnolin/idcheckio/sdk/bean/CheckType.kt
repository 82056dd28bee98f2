package com.welnolin.idcheckio.sdk.bean

/**
 * CHECK_FULL and CHECK_FAST select how thorough the image check is.
 */
enum class CheckType {
    /**
     * Perform only image quality check
     */
    CHECK_FULL,
    /**
     * Perform only fast check on low quality image
     */
    CHECK_FAST
}
