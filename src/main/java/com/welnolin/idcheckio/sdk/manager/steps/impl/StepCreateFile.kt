/*
 * Creates a folder on the online service for an online job and stores its folder UID in the shared
 * online context. The step is eligible only when a document UID exists and no folder UID has been
 * set yet. When it runs, execute copies the CIS manager's access token into the token interceptor,
 * runs the repository call on the IO dispatcher and parses the result. On a non-null response it
 * records the folder UID and then signals that the step is finished.
 */
package com.welnolin.idcheckio.sdk.manager.steps.impl

import com.welnolin.idcheckio.gateway.network.interceptor.TokenAuthInterceptor
import com.welnolin.idcheckio.gateway.repository.FileRepository
import com.welnolin.idcheckio.sdk.bean.CaptureParams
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

/**
 * Step for creation of Online File
 * Step of online job
 */
internal open class StepCreateFile(
    captureParams: CaptureParams,
    private val fileRepository: FileRepository,
    private val stepFinishedHandler: StepFinishedHandler,
    private val statesProvider: IStatesProvider,
    private val cisManager: CisManager?
) : Step(captureParams) {

    override val mustShowLoading: Boolean = true

    override val requireOnLine: Boolean = true

    override val requirePipes: Boolean = false

    override val sideAgnostic: Boolean = true

    override fun acceptPrerequisiteInSteps(statesProvider: IStatesProvider): Boolean {
        // Accepts only when a document UID is set and no folder UID exists yet, so a folder is
        // created once per document; a null manager makes the null-aware chain yield null, which
        // refuses the step.
        return cisManager?.onlineContext?.documentUid != null && cisManager.onlineContext.folderUid == null
    }

    override val orientationRequest: OrientationRequest get() {
        return OrientationRequest.DONT_CHANGE
    }

    override val moduleRequirements: EnumMap<EnumModule, ModuleRequirement> get() {
        val map = EnumMap<EnumModule, ModuleRequirement>(EnumModule::class.java)
        map[EnumModule.UI] = ModuleRequirement.NEEDED
        return map
    }

    override fun execute(coroutineScopeProvider: CoroutineScopeProvider) {
        val realm = requireNotNull(statesProvider.realm) { "The Realm is null, which is abnormal." }

        val cisManager = requireNotNull(cisManager) { "The CIS Manager is null, which is abnormal." }
        val context = cisManager.onlineContext
        val accessToken = cisManager.accessToken
        // The token is set before the coroutine is launched, so it is already in place when
        // createFile makes its request.
        TokenAuthInterceptor.updateOneTimeToken(accessToken)

        coroutineScopeProvider.executeSuspended {
            val result = withContext(Dispatchers.IO) {
                fileRepository.createFile(realm)
            }
            val response = parseOnlineResult(stepFinishedHandler, result)
            // A null parse result leaves folderUid unchanged and onStepFinished is not called from
            // here.
            if (response != null) {
                context.folderUid = response.folderUid
                stepFinishedHandler.onStepFinished()
            }
        }
    }
}
