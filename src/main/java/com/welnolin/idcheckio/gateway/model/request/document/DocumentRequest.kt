package com.welnolin.idcheckio.gateway.model.request.document

import com.welnolin.idcheckio.gateway.model.request.DeviceCapabilities
import com.welnolin.idcheckio.sdk.interfaces.cis.CISType

import com.google.gson.annotations.SerializedName

/**
 * cis request bean used for analyze
 *
 */
data class DocumentRequest(
    /** Type to specify document format, serialized as "type". */
    @SerializedName("type") val documentType: CISType,
    /** List of document images. */
    val images: List<Image>,
    /** Biometric consent flag. */
    val biometricConsent: Boolean? = null,
    /** Describes the current device's capabilities. */
    val deviceCapabilities: DeviceCapabilities? = null,
    /** Uploaded cis file UUID. */
    val fileUid: String? = null,
    /** Document related input data. */
    val inputData: DocumentInputDataCISApi? = null
)
