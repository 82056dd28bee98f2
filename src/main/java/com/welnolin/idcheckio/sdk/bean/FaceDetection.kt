/*
 * Two-state switch used as the face setting in Extraction.
 */
package com.welnolin.idcheckio.sdk.bean

enum class FaceDetection {
    ENABLED, DISABLED
}
