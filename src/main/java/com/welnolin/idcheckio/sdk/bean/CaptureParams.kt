package com.welnolin.idcheckio.sdk.bean

import com.welnolin.idcheckio.sdk.bean.EnumExtraParameters.OPTIMIZED_DOCUMENT_ORIENTATION
import com.welnolin.idcheckio.sdk.bean.EnumExtraParameters.TOKEN
import com.welnolin.idcheckio.sdk.bean.EnumParameters.INTEGRITY_CHECK
import com.welnolin.idcheckio.sdk.bean.EnumParameters.ONLINE_CONFIG
import com.welnolin.idcheckio.sdk.bean.EnumParameters.SCAN_BOTH_SIDES
import com.welnolin.idcheckio.sdk.bean.EnumParameters.SIDE_1_EXTRACTION
import com.welnolin.idcheckio.sdk.bean.EnumParameters.SIDE_2_EXTRACTION
import com.welnolin.idcheckio.sdk.bean.Forceable.DISABLED
import com.welnolin.idcheckio.sdk.bean.Forceable.FORCED
import com.welnolin.idcheckio.sdk.interfaces.cis.CISType
import java.io.Serializable
import java.util.EnumMap

/**
 * A class holding the document type and other parameters for the SDK.
 *
 * Contains all of the data that can be configured by the integrator to change how the SDK will
 * behave.
 *
 * @property documentType The type of document that will be scanned.
 * @property documentStepType Set the scan mode to use a specific document step type
 * @property parameters A [MutableMap] containing optional parameters linked to the chosen
 *           [documentType].
 * @property extraParameters A mutable map of extra parameters that can be used in various cases.
 */
class CaptureParams : Serializable {
    var documentType = DocumentType.DISABLED
    internal var documentStepType: DocumentStepType? = null
    internal val parameters: MutableMap<EnumParameters, Any> = EnumMap(EnumParameters::class.java)
    private val extraParameters: MutableMap<EnumExtraParameters, Any> =
        EnumMap(EnumExtraParameters::class.java)

    /**
     * Adds an extra parameter to the configuration of the scan.
     *
     * @throws IllegalArgumentException If the type of [value] does not match the expected type
     */
    fun addExtraParameter(key: EnumExtraParameters, value: Any) {
        // Requires an exact class match, so a subclass of the expected type is rejected as well. A
        // Long where an Int is expected also throws, even though both are numbers.
        if (value::class.qualifiedName != key.expectedClass.qualifiedName) {
            val message =
                "Value \"$value\" has a wrong type for extra-parameter $key. Expecting type " +
                    "${key.expectedClass.qualifiedName}, found ${value::class.qualifiedName}."
            throw IllegalArgumentException(message)
        }

        extraParameters[key] = value
    }

    /**
     * Adds a parameter to the configuration of a scan.
     *
     * @throws IllegalArgumentException If the type of [value] does not match the expected type
     */
    fun addParameter(params: EnumParameters, value: Any) {
        if (value::class.qualifiedName != params.expectedClass.qualifiedName) {
            val message =
                "Value \"$value\" has a wrong type for parameter $params. Expecting type " +
                    "${params.expectedClass.qualifiedName}."
            throw IllegalArgumentException(message)
        }
        parameters[params] = value
    }

    /**
     * Returns a copy of the Params
     * @return a new instance of Params with same values inside the maps
     */
    internal fun copy(): CaptureParams {
        val params = CaptureParams()
        params.documentType = documentType
        params.documentStepType = documentStepType
        // Going through addParameter re-checks each type. The value objects themselves are shared
        // with the source, so mutating one, such as an OnlineConfig, affects both copies.
        parameters.forEach {
            params.addParameter(it.key, it.value)
        }
        extraParameters.forEach {
            params.addExtraParameter(it.key, it.value)
        }

        return params
    }

    /**
     * Returns whether the parameter [parametersKey] has [expectedValue] as a value.
     */
    internal fun doesParameterHasValue(parametersKey: EnumParameters, expectedValue: Any): Boolean {
        return parameters[parametersKey] == expectedValue
    }

    /**
     * Return this object's [documentStepType] if not null, [documentType] otherwise.
     */
    internal val documentTypeOrDocumentStepType: Any
        get() = documentStepType ?: documentType

    /**
     * Returns the value of the extra-parameter corresponding to [extraParameterKey]. If it is not
     * set, returns the specified default for this parameter.
     */
    internal fun getExtraParameterOrDefault(extraParameterKey: EnumExtraParameters): Any? {
        // Values are non-null Any, so the default only applies when the key is absent.
        return extraParameters[extraParameterKey] ?: extraParameterKey.defaultValue
    }

    /**
     * Returns the value of the parameter corresponding to [parameterKey]. If it is not set, returns
     * the specified default for this parameter.
     */
    internal fun getParameterOrDefault(parameterKey: EnumParameters): Any? {
        // Lookup order is explicit value, then the default specific to documentType, then the
        // general default. Changing documentType can therefore change what an unset key returns.
        return parameters[parameterKey]
            ?: parameterKey.getSpecialDefaultValue(documentType)
            ?: parameterKey.defaultValue
    }

    /**
     * Returns whether [extraParametersKey] is one of this object's extraParameters or not.
     */
    internal fun isExtraParameterPresent(extraParametersKey: EnumExtraParameters): Boolean {
        return extraParameters.containsKey(extraParametersKey)
    }

    /**
     * Returns whether [parametersKey] is one of this object's parameters or not.
     */
    internal fun isParameterPresent(parametersKey: EnumParameters): Boolean {
        return parameters.containsKey(parametersKey)
    }

    internal fun removeParameter(key: EnumParameters) {
        parameters.remove(key)
    }

    override fun toString(): String {
        val parametersString = StringBuilder()
        for ((key, value) in parameters) {
            parametersString.append("[$key=$value] ")
        }
        val extraParametersString = StringBuilder()
        for ((key, value) in extraParameters) {
            extraParametersString.append("[$key=$value] ")
        }

        val parametersText = parametersString.toString()
        val extraParametersText = extraParametersString.toString()

        // Drop the trailing separator space, if any
        return "CaptureParams(documentType=$documentType, " +
            "parameters=" +
            (if (parametersText.isNotEmpty()) {
                // Each entry ends with a space, so one trailing character is cut. For example,
                // "[A=1] [B=2] " becomes "[A=1] [B=2]".
                parametersText.substring(0, parametersText.length - 1)
            } else {
                parametersText
            }) +
            ", " +
            "extraParameters=" +
            (if (extraParametersText.isNotEmpty()) {
                extraParametersText.substring(0, extraParametersText.length - 1)
            } else {
                extraParametersText
            }) +
            ')'
    }
}

/**
 * Builds parameters to scan Side1.
 *
 * Only SCAN_BOTH_SIDES and SIDE_2_EXTRACTION parameters are changed.
 */
internal fun buildSide1Params(baseParams: CaptureParams): CaptureParams {
    return baseParams.copy().apply {
        // Side 1 is scanned on its own, so the both-sides flow is turned off. Side 2 extraction is
        // dropped because it does not apply here.
        addParameter(SCAN_BOTH_SIDES, DISABLED)
        removeParameter(SIDE_2_EXTRACTION)
    }
}

/**
 * Builds parameters to scan Side2.
 *
 * Only SCAN_BOTH_SIDES, SIDE_1_EXTRACTION and SIDE_2_EXTRACTION parameters are changed. The first
 * one is disabled, SIDE_1_EXTRACTION takes the value of SIDE_2_EXTRACTION, which is removed.
 */
internal fun buildSide2Params(baseParams: CaptureParams): CaptureParams {
    return baseParams.copy().apply {
        addParameter(SCAN_BOTH_SIDES, DISABLED)

        // This is read from baseParams, not the copy, and before the removal below, so the default
        // is used when the key is unset. The cast throws if the stored value is not an Extraction.
        val side2Extraction = baseParams.getParameterOrDefault(SIDE_2_EXTRACTION) as Extraction

        // Side 2 is scanned as a standalone first side, so its extraction setting moves into the
        // SIDE_1 slot.
        addParameter(SIDE_1_EXTRACTION, side2Extraction)
        removeParameter(SIDE_2_EXTRACTION)
    }
}

/**
 * Duplicate baseParams but with config for video scan session
 * @param baseParams Document parameters to duplicate
 */
internal fun buildVideoScanParams(baseParams: CaptureParams): CaptureParams {
    return baseParams.copy().apply {
        // Setting this makes documentTypeOrDocumentStepType return VIDEOIDSCAN instead of
        // documentType.
        documentStepType = DocumentStepType.VIDEOIDSCAN
        // This replaces any existing integrity check wholesale. Other fields of a caller's
        // IntegrityCheck are not carried over.
        addParameter(INTEGRITY_CHECK, IntegrityCheck(videoProof = true))
        addExtraParameter(OPTIMIZED_DOCUMENT_ORIENTATION, true)
    }
}

/**
 * Returns the cis type of the online config if any, else the cis type of the document type.
 */
internal fun getCisTypeFrom(params: CaptureParams?): CISType? =
    (params?.getParameterOrDefault(ONLINE_CONFIG) as? OnlineConfig)?.cisType
        ?: params?.documentType?.cisType

/**
 * Returns whether or not it is possible to skip side 2 of the document.
 *
 * Internally, this method takes the value of the parameter SCAN_BOTH_SIDES and check if it's
 * [FORCED]. If it is, then this document must be scanned on both sides. Otherwise it is not
 * mandatory to scan the document on both sides.
 */
internal fun CaptureParams.isSide2Skippable(): Boolean =
    (getParameterOrDefault(SCAN_BOTH_SIDES) as Forceable) != FORCED

/**
 * Returns an [OnlineConfig] if present in the [CaptureParams]. Else, returns null.
 */
internal fun CaptureParams.getOnlineConfig(): OnlineConfig? {
    return if (isParameterPresent(ONLINE_CONFIG)) {
        // The presence check comes first so that a default ONLINE_CONFIG is never returned for
        // params that did not set one.
        getParameterOrDefault(ONLINE_CONFIG) as OnlineConfig
    } else {
        null
    }
}

/**
 * Returns the existing [OnlineConfig] in the [CaptureParams] if any. Else,
 * it creates a new one and add it.
 */
internal fun CaptureParams.getOrCreateOnlineConfig(): OnlineConfig {
    return if (!isParameterPresent(ONLINE_CONFIG)) {
        // The new config is stored, so later calls return and mutate this same instance.
        OnlineConfig().also { addParameter(ONLINE_CONFIG, it) }
    } else {
        getParameterOrDefault(ONLINE_CONFIG) as OnlineConfig
    }
}

/**
 * Store FalconToken
 */
internal fun CaptureParams.storeFalconToken(parameter: String?) {
    // A null token throws IllegalArgumentException here instead of being stored. The
    // extra-parameter type check still applies.
    addExtraParameter(TOKEN, requireNotNull(parameter) {
        "The returned Falcon Token is null! Abnormal."
    })
}

/**
 * Retrieve Falcon Token
 */
internal fun CaptureParams.getFalconToken(): String? {
    // Casting to a nullable String lets an unset token with a null default return null instead of
    // throwing.
    return this.getExtraParameterOrDefault(TOKEN) as String?
}

internal fun CaptureParams.getIntegrityCheck(): IntegrityCheck {
    return this.getParameterOrDefault(INTEGRITY_CHECK) as IntegrityCheck
}

internal fun isVideoScanUsed(captureParams: CaptureParams?): Boolean {
    // Null params or a null default both yield false instead of throwing.
    return (captureParams?.getParameterOrDefault(INTEGRITY_CHECK) as IntegrityCheck?)?.videoProof
        ?: false
}

internal fun CaptureParams.shouldScanSecondSide(): Boolean {
    // This differs from isSide2Skippable. Any value other than DISABLED means side 2 is offered,
    // but only FORCED makes it mandatory.
    return (getParameterOrDefault(SCAN_BOTH_SIDES) as Forceable) != DISABLED
}
