package com.welnolin.idcheckio.gateway.model.response

/**
 * Describes the IDCheckIO fast check result.
 *
 * @property qualityOk if true, the quality is sufficient.
 * @property livenessReadiness status of the Liveness readiness.
 * @property taskUid the task uid.
 */
data class FastCheckResponse(
        val qualityOk: Boolean,
        val livenessReadiness: LivenessReadiness?,
        val taskUid: String?
)
