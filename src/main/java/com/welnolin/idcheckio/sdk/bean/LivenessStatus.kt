/*
 * Three-state liveness outcome, produced from LivenessReadiness in LivenessStatusKt.
 */
package com.welnolin.idcheckio.sdk.bean

enum class LivenessStatus {
    AVAILABLE,
    NO_FACE_ON_DOCUMENT,
    UNAVAILABLE
}
