package com.welnolin.idcheckio.sdk.bean

/**
 * Feedback level enum
 */
enum class FeedbackLevel {
    /**
     * Warn the user for every warning issued from the SDK
     */
    ALL,
    /**
     * Warn the user only for warnings related to outside-of-guideline issues on the document
     */
    GUIDELINE,
    /**
     * Warn the user when the document displayed is NOT FOUND, has been found but is NOT QUALIFIED
     * or if the camera is unusable
     */
    ERROR;
}
