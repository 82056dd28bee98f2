package com.welnolin.idcheckio.gateway.model.request.liveness

import com.welnolin.idcheckio.gateway.model.request.DeviceCapabilities

/**
 * Describes the request to start a Liveness check.
 *
 * @param biometricConsent if true the consent is granted by the user.
 * @param referenceDocumentUid the uid of the document used for the liveness.
 * @param deviceCapabilities the device capabilities (optional).
 */
data class StartLivenessRequest(val biometricConsent: Boolean,
                                val referenceDocumentUid: String,
                                val deviceCapabilities: DeviceCapabilities? = null)
