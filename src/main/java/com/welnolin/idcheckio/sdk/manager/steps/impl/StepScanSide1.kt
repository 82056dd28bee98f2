/*
 * Camera scan step for side 1. It is skipped only for LIVENESS documents, runs offline and needs
 * the camera, sensor, device and UI modules. The screen orientation is forced from the capture
 * parameters. The step itself runs no logic, so the capture presumably happens in those modules.
 */
package com.welnolin.idcheckio.sdk.manager.steps.impl

import com.welnolin.idcheckio.sdk.bean.CaptureParams
import com.welnolin.idcheckio.sdk.bean.DocumentType
import com.welnolin.idcheckio.sdk.handler.IMsgHandler
import com.welnolin.idcheckio.sdk.manager.CoroutineScopeProvider
import com.welnolin.idcheckio.sdk.manager.states.IStatesProvider
import com.welnolin.idcheckio.sdk.manager.steps.ModuleRequirement
import com.welnolin.idcheckio.sdk.manager.steps.OrientationRequest
import com.welnolin.idcheckio.sdk.manager.steps.Step
import com.welnolin.idcheckio.sdk.manager.steps.StepId
import com.welnolin.idcheckio.sdk.module.EnumModule
import java.util.EnumMap

internal open class StepScanSide1(
    captureParams: CaptureParams,
    private val msgHandler: IMsgHandler
) : Step(captureParams) {

    final override val requireOnLine = false
    final override val requirePipes = true

    override fun acceptPrerequisiteInSteps(statesProvider: IStatesProvider): Boolean {
        // A null captureParams gives null, which is not LIVENESS, so the step is still accepted.
        return captureParams?.documentType != DocumentType.LIVENESS
    }

    /**
     * Each read returns a fresh map with four modules, all marked NEEDED.
     */
    override val moduleRequirements: EnumMap<EnumModule, ModuleRequirement> get() {
        val map = EnumMap<EnumModule, ModuleRequirement>(EnumModule::class.java)
        map[EnumModule.CAMERA] = ModuleRequirement.NEEDED
        map[EnumModule.SENSOR] = ModuleRequirement.NEEDED
        map[EnumModule.DEVICE] = ModuleRequirement.NEEDED
        map[EnumModule.UI] = ModuleRequirement.NEEDED

        return map
    }

    override val orientationRequest: OrientationRequest
        get() = OrientationRequest.FORCE_FROM_PARAMETER

    /**
     * Kept open so the side-2 subclass can reuse everything else and change only this id.
     */
    open override val stepId = StepId.SIDE_1_SCAN

    internal override fun execute(coroutineScopeProvider: CoroutineScopeProvider) {
        // Nothing to execute for this step.
    }
}
