/*
 * Defines the liveness capture step. It is accepted only when the capture parameters ask for the
 * LIVENESS document type. It needs the camera, sensor, device, UI and network modules and forces
 * portrait. Its execute does nothing. When the step is left after having run, it raises
 * CLEAR_CUSTOM_MESSAGE through the message handler.
 */
package com.welnolin.idcheckio.sdk.manager.steps.impl.liveness

import com.welnolin.idcheckio.sdk.bean.CaptureParams
import com.welnolin.idcheckio.sdk.bean.DocumentType
import com.welnolin.idcheckio.sdk.bean.message.EnumMsg
import com.welnolin.idcheckio.sdk.handler.IMsgHandler
import com.welnolin.idcheckio.sdk.manager.CoroutineScopeProvider
import com.welnolin.idcheckio.sdk.manager.states.IStatesProvider
import com.welnolin.idcheckio.sdk.manager.steps.ModuleRequirement
import com.welnolin.idcheckio.sdk.manager.steps.OrientationRequest
import com.welnolin.idcheckio.sdk.manager.steps.Step
import com.welnolin.idcheckio.sdk.module.EnumModule

import java.util.EnumMap

internal open class StepLiveness(
    captureParams: CaptureParams,
    private val msgHandler: IMsgHandler
) : Step(captureParams) {

    /**
     * The step asks for pipes but reports no online requirement, even though the network module is
     * still listed as needed below.
     */
    override val requirePipes = true
    override val requireOnLine: Boolean = false

    override fun acceptPrerequisiteInSteps(statesProvider: IStatesProvider): Boolean {
        // The safe call makes a null captureParams yield false, since null never equals LIVENESS.
        return captureParams?.documentType == DocumentType.LIVENESS
    }

    override val moduleRequirements: EnumMap<EnumModule, ModuleRequirement>
        get() = EnumMap<EnumModule, ModuleRequirement>(EnumModule::class.java).apply {
            put(EnumModule.CAMERA, ModuleRequirement.NEEDED)
            put(EnumModule.SENSOR, ModuleRequirement.NEEDED)
            put(EnumModule.DEVICE, ModuleRequirement.NEEDED)
            put(EnumModule.UI, ModuleRequirement.NEEDED)
            put(EnumModule.NETWORK, ModuleRequirement.NEEDED)
        }

    override val orientationRequest: OrientationRequest = OrientationRequest.FORCE_PORTRAIT

    override fun onLeaveStepIfExecuted() {
        // The message carries no payload; only the message kind matters here.
        msgHandler.raiseMsg(EnumMsg.CLEAR_CUSTOM_MESSAGE, null)
    }

    override fun execute(coroutineScopeProvider: CoroutineScopeProvider) {
        // Nothing to execute for this step
    }
}
