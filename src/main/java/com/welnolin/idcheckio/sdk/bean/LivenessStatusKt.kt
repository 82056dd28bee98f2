/*
 * Converts LivenessReadiness into LivenessStatus. FACE_OK and NO_FACE_ON_THIS_SIDE both count as
 * AVAILABLE. The when has no else branch, so it must list every LivenessReadiness constant to
 * compile as an expression.
 */
@file:JvmName("LivenessStatusKt")

package com.welnolin.idcheckio.sdk.bean

import com.welnolin.idcheckio.gateway.model.response.LivenessReadiness

internal fun LivenessReadiness.toLivenessStatus() = when (this) {
    LivenessReadiness.FACE_OK, LivenessReadiness.NO_FACE_ON_THIS_SIDE -> LivenessStatus.AVAILABLE
    LivenessReadiness.NO_FACE_ON_DOCUMENT -> LivenessStatus.NO_FACE_ON_DOCUMENT
    LivenessReadiness.NO_FACE_DETECTED -> LivenessStatus.UNAVAILABLE
}
