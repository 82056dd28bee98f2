/*
 * Decides whether an online fast check of an ID document should run, then runs it.
 * acceptPrerequisiteInSteps gates the step on the online context, the capture parameters and, in
 * one case, errors from the latest result. execute sets the one-time token, calls the repository's
 * fastCheck on the IO dispatcher, and writes the parsed outcome into the online context and the
 * states provider before reporting the step finished.
 */
package com.welnolin.idcheckio.sdk.manager.steps.impl

import com.welnolin.idcheckio.gateway.model.request.document.FastCheckRequest
import com.welnolin.idcheckio.gateway.network.interceptor.TokenAuthInterceptor
import com.welnolin.idcheckio.gateway.repository.DocumentRepository
import com.welnolin.idcheckio.sdk.bean.CaptureParams
import com.welnolin.idcheckio.sdk.bean.CheckType
import com.welnolin.idcheckio.sdk.bean.DocumentType
import com.welnolin.idcheckio.sdk.bean.IntegrityCheck
import com.welnolin.idcheckio.sdk.bean.getIntegrityCheck
import com.welnolin.idcheckio.sdk.bean.getOnlineConfig
import com.welnolin.idcheckio.sdk.bean.getOrCreateOnlineConfig
import com.welnolin.idcheckio.sdk.bean.toLivenessStatus
import com.welnolin.idcheckio.sdk.interfaces.IdcheckioError
import com.welnolin.idcheckio.sdk.manager.CisManager
import com.welnolin.idcheckio.sdk.manager.CoroutineScopeProvider
import com.welnolin.idcheckio.sdk.manager.states.IStatesProvider
import com.welnolin.idcheckio.sdk.manager.steps.ModuleRequirement
import com.welnolin.idcheckio.sdk.manager.steps.OrientationRequest
import com.welnolin.idcheckio.sdk.manager.steps.Step
import com.welnolin.idcheckio.sdk.manager.steps.StepFinishedHandler
import com.welnolin.idcheckio.sdk.module.EnumModule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.EnumMap

/**
 * Step running the online fast check on the captured document.
 */
class StepFastCheck(
    captureParams: CaptureParams,
    private val documentRepository: DocumentRepository,
    private val stepFinishedHandler: StepFinishedHandler,
    private val statesProvider: IStatesProvider,
    private val cisManager: CisManager?
) :
    Step(captureParams) {

    /**
     * The step needs a connection and a loading display but no pipes, and it runs the same for any
     * document side.
     */
    override val requirePipes = false
    override val requireOnLine = true
    override val mustShowLoading = true
    override val sideAgnostic = true

    /**
     * A fresh map is built on each read, so callers cannot change what later reads return; only
     * the UI module is marked as needed.
     */
    override val moduleRequirements: EnumMap<EnumModule, ModuleRequirement>
        get() = EnumMap<EnumModule, ModuleRequirement>(EnumModule::class.java).apply {
            put(EnumModule.UI, ModuleRequirement.NEEDED)
        }

    override val orientationRequest: OrientationRequest
        get() = OrientationRequest.DONT_CHANGE

    /**
     * Acceptance needs a document UID from the CIS manager and a check type, both non-null.
     */
    override fun acceptPrerequisiteInSteps(statesProvider: IStatesProvider): Boolean {
        var accept = false
        val documentUid = cisManager?.onlineContext?.documentUid
        val checkType = captureParams?.getOnlineConfig()?.checkType
        val documentType = captureParams?.documentType
        val integrityCheck = captureParams?.getIntegrityCheck()

        if (documentUid != null && checkType != null) {
            // Beyond that, the check type must be CHECK_FAST and the document type ID. The
            // integrity check must then report isAbsent, or the NFC helper must return true. A
            // null integrity check fails the first test and falls through to the helper.
            if (checkType == CheckType.CHECK_FAST && documentType == DocumentType.ID && (integrityCheck?.isAbsent == true || isNfcNotAvailableIfReadEmrtdOnly(
                    captureParams
                ))
            ) {
                accept = true
            }
        }
        return accept
    }

    override fun execute(coroutineScopeProvider: CoroutineScopeProvider) {
        // Each precondition fails fast with IllegalArgumentException before any token is set or
        // request sent.
        val realm = statesProvider.realm ?: throw IllegalArgumentException("The Realm is null, which is abnormal.")
        val cisManager = cisManager ?: throw IllegalArgumentException("The CIS Manager is null, which is abnormal.")
        val onlineContext = cisManager.onlineContext
        val documentUid = onlineContext.documentUid
            ?: throw IllegalArgumentException("The document UID is null, which is abnormal.")
        val captureParams = captureParams ?: throw IllegalArgumentException("The Capture Params are null, which is abnormal.")
        val onlineConfig = captureParams.getOrCreateOnlineConfig()
        val disableManualAnalysis = !onlineConfig.enableManualAnalysis

        // The token is set before the coroutine starts, so the request made inside it sees this
        // access token.
        TokenAuthInterceptor.updateOneTimeToken(cisManager.accessToken)
        coroutineScopeProvider.executeSuspended {
            // The request flag turns true once two retries are done: 0 or 1 gives false, 2 or more
            // gives true.
            val result = withContext(Dispatchers.IO) { documentRepository.fastCheck(realm, documentUid, disableManualAnalysis, FastCheckRequest(statesProvider.alreadyDoneRetries >= 2)) }

            val fastCheckResult = parseOnlineResult(stepFinishedHandler, result)

            // When parsing yields null, nothing is stored and onStepFinished is not called from
            // here.
            fastCheckResult?.apply {
                onlineContext.taskUid = taskUid
                statesProvider.isFastCheckQualityOk = qualityOk
                statesProvider.bioLivenessStatus = livenessReadiness?.toLivenessStatus()
                stepFinishedHandler.onStepFinished()
            }
        }
    }

    /**
     * Returns true only when the integrity check equals IntegrityCheck(true, false) and the latest
     * result's session infos hold an NFC_NOT_AVAILABLE error. A missing result or missing session
     * infos gives false.
     */
    private fun isNfcNotAvailableIfReadEmrtdOnly(captureParams: CaptureParams): Boolean {
        val integrityCheck = captureParams.getIntegrityCheck()
        if (integrityCheck == IntegrityCheck(true, false)) {
            statesProvider.latestIdcheckioResult?.sessionInfos?.let { listErrors ->
                if (listErrors.any { e -> e.type == IdcheckioError.NFC_NOT_AVAILABLE }) {
                    return true
                }
            }
        }
        return false
    }
}
