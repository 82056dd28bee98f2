/*
 * Links an already captured document to its folder on the server, so it runs only online, shows a
 * loading state and does not depend on which side is being captured. The step is accepted only
 * when the CIS manager's online context has both a document uid and a folder uid and the CIS type
 * is not OTHER. execute reads the realm, both uids and the access token, and hands the token to
 * TokenAuthInterceptor before the coroutine starts. It then performs linkDocument on the IO
 * dispatcher and reports completion through the finished handler.
 */
package com.welnolin.idcheckio.sdk.manager.steps.impl

import com.welnolin.idcheckio.gateway.network.interceptor.TokenAuthInterceptor
import com.welnolin.idcheckio.gateway.repository.FileRepository
import com.welnolin.idcheckio.sdk.bean.CaptureParams
import com.welnolin.idcheckio.sdk.bean.getOnlineConfig
import com.welnolin.idcheckio.sdk.interfaces.cis.CISType
import com.welnolin.idcheckio.sdk.manager.CisManager
import com.welnolin.idcheckio.sdk.manager.CoroutineScopeProvider
import com.welnolin.idcheckio.sdk.manager.states.IStatesProvider
import com.welnolin.idcheckio.sdk.manager.steps.ModuleRequirement
import com.welnolin.idcheckio.sdk.manager.steps.OrientationRequest
import com.welnolin.idcheckio.sdk.manager.steps.Step
import com.welnolin.idcheckio.sdk.manager.steps.StepFinishedHandler
import com.welnolin.idcheckio.sdk.module.EnumModule
import java.util.EnumMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal open class StepLinkDocument(
    captureParams: CaptureParams,
    private val fileRepository: FileRepository,
    private val stepFinishedHandler: StepFinishedHandler,
    private val statesProvider: IStatesProvider,
    private val cisManager: CisManager?
) : Step(captureParams) {

    final override val requirePipes = false
    final override val requireOnLine = true
    final override val mustShowLoading = true
    final override val sideAgnostic = true

    /**
     * A null cisManager makes the first check false, so the step is rejected; a missing online
     * config leaves cisType null, which is not OTHER and passes the third check.
     */
    override fun acceptPrerequisiteInSteps(statesProvider: IStatesProvider): Boolean {
        return cisManager?.onlineContext?.documentUid != null &&
                cisManager?.onlineContext?.folderUid != null &&
                captureParams?.getOnlineConfig()?.cisType != CISType.OTHER
    }

    /**
     * A new map is built on every read, and UI is the only module marked as needed.
     */
    override val moduleRequirements: EnumMap<EnumModule, ModuleRequirement> get() {
        val map = EnumMap<EnumModule, ModuleRequirement>(EnumModule::class.java)
        map[EnumModule.UI] = ModuleRequirement.NEEDED
        return map
    }

    override val orientationRequest: OrientationRequest
        get() = OrientationRequest.DONT_CHANGE

    internal override fun execute(coroutineScopeProvider: CoroutineScopeProvider) {
        // A missing realm, manager or uid throws here, before the token is set or any request
        // starts; the realm is not part of the prerequisite check.
        val realm = statesProvider.realm ?: throw IllegalArgumentException("The Realm is null, which is abnormal.")
        val cisManager =
            cisManager ?: throw IllegalArgumentException("The CIS Manager is null, which is abnormal.")
        val documentId =
            cisManager.onlineContext.documentUid ?: throw IllegalArgumentException("The Document uid is null, which is abnormal.")
        val folderId =
            cisManager.onlineContext.folderUid ?: throw IllegalArgumentException("The Folder uid is null, which is abnormal.")
        val token = cisManager.accessToken
        // The token is set before the call is launched, so it is already in place when
        // linkDocument runs.
        TokenAuthInterceptor.updateOneTimeToken(token)
        coroutineScopeProvider.executeSuspended {
            // Only the network call moves to Dispatchers.IO; parsing and the finish signal
            // continue in the provider's coroutine.
            val response = withContext(Dispatchers.IO) {
                fileRepository.linkDocument(
                    realm,
                    folderId,
                    documentId
                )
            }

            // parseOnlineResult also receives the handler, and onStepFinished is called here only
            // for a non-null result.
            val result = parseOnlineResult(stepFinishedHandler, response)
            if (result != null) {
                stepFinishedHandler.onStepFinished()
            }
        }
    }
}
