package com.welnolin.idcheckio.sdk.utils

import android.content.Context
import com.welnolin.idcheckio.sdk.R
import com.welnolin.idcheckio.sdk.bean.CaptureParams
import com.welnolin.idcheckio.sdk.bean.CheckType
import com.welnolin.idcheckio.sdk.bean.DocumentType
import com.welnolin.idcheckio.sdk.bean.EnumExtraParameters
import com.welnolin.idcheckio.sdk.bean.EnumLogLevel
import com.welnolin.idcheckio.sdk.bean.EnumParameters
import com.welnolin.idcheckio.sdk.bean.IntegrityCheck
import com.welnolin.idcheckio.sdk.bean.OnlineConfig
import com.welnolin.idcheckio.sdk.bean.Orientation
import com.welnolin.idcheckio.sdk.bean.getCisTypeFrom
import com.welnolin.idcheckio.sdk.bean.getOnlineConfig
import com.welnolin.idcheckio.sdk.interfaces.ErrorMsg
import com.welnolin.idcheckio.sdk.interfaces.IdcheckioError
import com.welnolin.idcheckio.sdk.interfaces.cis.CISType
import com.welnolin.idcheckio.sdk.service.log.LoggingService

object ParametersUtils {

    /**
     * Checks if the given parameters are valid
     *
     * check all parameters that are forbidden or mandatory according to the capture type as well as the parameter caption type to check if it is
     * available for the capture type
     *
     * @param captureParams parameters to check
     * @param context Used to get the app text or resources
     * @param requireCisType boolean to know if the cis-type is mandatory or not (true=mandatory)
     * @param isAnalyzeMode boolean to know if the user want to do an analyze or not
     * @return null if the captureParams are valid, or an object error containing the errors else
     */
    fun checkParameters(captureParams: CaptureParams, context: Context, requireCisType: Boolean, isAnalyzeMode: Boolean = false)
            : ErrorMsg? {

        // The document type's profile decides which parameters are allowed, mandatory or forbidden
        // in every check below.
        val profile = captureParams.documentType.profile

        val forbiddenParameters: Collection<EnumExtraParameters>
        val mandatoryParameters: Collection<EnumExtraParameters>
        var errorMsg = ""
        val forbiddenValues = mutableListOf<Pair<String, String>>()
        val mandatoryList = mutableListOf<String>()
        val forbiddenList = mutableListOf<String>()

        /*Forbidden parameters cannot exist in the CaptureParams class*/
        forbiddenParameters = profile.extraParamsForbidden

        /*In analyze mode, the integrity check must keep its default value and liveness or selfie captures are forbidden*/
        if (isAnalyzeMode) {
            // The cast assumes the INTEGRITY_CHECK value is an IntegrityCheck; any other type
            // throws ClassCastException. This assigns rather than appends, which is fine because
            // it is the first write to errorMsg.
            if ((captureParams.getParameterOrDefault(EnumParameters.INTEGRITY_CHECK) as IntegrityCheck) != IntegrityCheck.none()) {
                errorMsg = context.resources.getString(R.string.idcheckio_sdk_error_forbidden_parameters_in_analyze_mode) +
                        EnumParameters.INTEGRITY_CHECK
            }
            // Only LIVENESS and SELFIE are collected, so in analyze mode just those two document
            // types land in the forbidden list.
            val listDocType = mutableListOf<DocumentType>()
            DocumentType.values().forEach {
                if (it == DocumentType.LIVENESS || it == DocumentType.SELFIE) {
                    listDocType.add(it)
                }
            }
            if (listDocType.contains(captureParams.documentType)) {
                forbiddenList.add(captureParams.documentType.name)
            }
        }

        // Check orientation

        if (captureParams.documentType == DocumentType.LIVENESS &&
                captureParams.getParameterOrDefault(EnumParameters.ORIENTATION) == Orientation.AUTOMATIC) {
            // Rendered later as " ORIENTATION(AUTOMATIC)" after the incompatible-parameters text.
            forbiddenValues.add(Pair("ORIENTATION", "AUTOMATIC"))
        }

        // Check cisType
        if (requireCisType && getCisTypeFrom(captureParams) === null)
            // Appended with no separator, directly after any analyze-mode text.
            errorMsg += context.resources.getString(R.string.idcheckio_sdk_error_missing_cis_type)

        // Check if reference document is from supported doc type
        val onlineConfig = captureParams.getParameterOrDefault(EnumParameters.ONLINE_CONFIG)
        if (onlineConfig is OnlineConfig) {
            val cisType = captureParams.documentType.cisType
            // Only documents whose cisType is ID may be used as reference documents.
            if (onlineConfig.isReferenceDocument && cisType != CISType.ID) {
                errorMsg += context.resources.getString(R.string.idcheckio_sdk_error_only_ids_can_be_reference_docs)
            }

            // Check if fast mode is supported in this document type
            if (onlineConfig.checkType == CheckType.CHECK_FAST &&
                cisType != CISType.ID && cisType != CISType.CAR_REGISTRATION) {
                errorMsg += context.resources.getString(R.string.idcheckio_sdk_params_incompatible)
                // Example: a passport-like type with CHECK_FAST adds " checkType(CHECK_FAST)".
                errorMsg += " checkType(${captureParams.getOnlineConfig()?.checkType?.name})"
            }
        }

        /*Forbidden parameter should not exist*/

        /*Check each element in captureParams map*/
        val parameters: Map<EnumParameters, Any> = captureParams.parameters

        // A per-document-type special default takes precedence over the parameter's generic
        // default.
        for (entry in parameters.entries) {
            /*A parameter not in the profile must keep its default value*/
            var defaultValue = entry.key.getSpecialDefaultValue(captureParams.documentType)
            if (defaultValue == null) {
                defaultValue = entry.key.defaultValue
            }
            // A value equal to its default is accepted even when the profile does not list the
            // parameter.
            if (defaultValue != entry.value && !profile.isPresent(entry.key)) {
                // Entry not in profile
                forbiddenValues.add(Pair(entry.key.toString(), entry.value.toString()))
            }
        }

        /*Mandatory parameter should exist*/
        mandatoryParameters = profile.extraParamsMandatory

        for (mandatoryParam in mandatoryParameters) {
            if (!captureParams.isExtraParameterPresent(mandatoryParam)) {
                mandatoryList.add(mandatoryParam.toString())
            }
        }
        // Adding forbidden extra parameters in forbidden list
        forbiddenParameters.forEach {
            if (captureParams.isExtraParameterPresent(it)) {
                forbiddenList.add(it.toString())
            }
        }

        // A null return means valid, so all four error sources must be empty.
        if (forbiddenValues.isEmpty() && mandatoryList.isEmpty() && forbiddenList.isEmpty() && errorMsg.isBlank()) {
            return null
        }

        // Sections are appended in a fixed order: incompatible values, then mandatory, then
        // forbidden. Each starts on a new line if text precedes it, e.g. "…incompatible
        // ORIENTATION(AUTOMATIC)\n…mandatory X".
        forbiddenValues.takeIf { it.isNotEmpty() }?.let {
            if (errorMsg.isNotBlank()) {
                errorMsg += "\n"
            }
            errorMsg += context.resources.getString(R.string.idcheckio_sdk_params_incompatible)
            it.forEach {
                errorMsg += " ${it.first}(${it.second})"
            }
        }

        mandatoryList.takeIf { it.isNotEmpty() }?.let {
            if (errorMsg.isNotBlank()) {
                errorMsg += "\n"
            }
            errorMsg += context.resources.getString(R.string.idcheckio_sdk_params_mandatory)
            it.forEach {
                errorMsg += " $it"
            }
        }

        forbiddenList.takeIf { it.isNotEmpty() }?.let {
            if (errorMsg.isNotBlank()) {
                errorMsg += "\n"
            }
            errorMsg += context.resources.getString(R.string.idcheckio_sdk_params_forbidden)
            it.forEach {
                errorMsg += " $it"
            }
        }

        LoggingService.writeLog(javaClass.simpleName, "checkParameters : error occurred : $errorMsg", EnumLogLevel.ERROR)
        // The error carries no cause; only the built message explains the failure.
        return ErrorMsg(IdcheckioError.INCOMPATIBLE_PARAMETERS, null, errorMsg)


    }
}
