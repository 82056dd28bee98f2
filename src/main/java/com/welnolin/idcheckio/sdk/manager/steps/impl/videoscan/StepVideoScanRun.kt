/*
 * Runs the video scan by reusing the StepScanSide1 behaviour, with the message handler shared with
 * that parent. It is accepted only when video scan is enabled in the capture parameters and the
 * state reports it AVAILABLE. The camera must be force-restarted on entry and is force-stopped on
 * output. On leaving after execution, it resets the back behaviour to its default and clears the
 * custom message.
 */
package com.welnolin.idcheckio.sdk.manager.steps.impl.videoscan

import com.welnolin.idcheckio.sdk.bean.CaptureParams
import com.welnolin.idcheckio.sdk.bean.message.EnumMsg
import com.welnolin.idcheckio.sdk.handler.IMsgHandler
import com.welnolin.idcheckio.sdk.manager.ICommandRegistrar
import com.welnolin.idcheckio.sdk.manager.states.IStatesProvider
import com.welnolin.idcheckio.sdk.manager.steps.ModuleRequirement
import com.welnolin.idcheckio.sdk.manager.steps.OrientationRequest
import com.welnolin.idcheckio.sdk.manager.steps.impl.StepScanSide1
import com.welnolin.idcheckio.sdk.module.EnumModule

import java.util.EnumMap
import java.util.EnumSet

/**
 * Step that runs the video scan, built on top of [StepScanSide1].
 */
internal open class StepVideoScanRun(
    captureParams: CaptureParams,
    private val commandRegistrar: ICommandRegistrar,
    private val msgHandler: IMsgHandler,
) : StepScanSide1(captureParams, msgHandler) {

    /**
     * The map is built once per instance, unlike StepLiveness's getter, so every read returns the
     * same map. The camera is FORCE_RESTART while every other listed module is only NEEDED.
     */
    override val moduleRequirements = EnumMap<EnumModule, ModuleRequirement>(EnumModule::class.java).apply {
        put(EnumModule.CAMERA, ModuleRequirement.FORCE_RESTART)
        put(EnumModule.SENSOR, ModuleRequirement.NEEDED)
        put(EnumModule.DEVICE, ModuleRequirement.NEEDED)
        put(EnumModule.UI, ModuleRequirement.NEEDED)
        put(EnumModule.NETWORK, ModuleRequirement.NEEDED)
    }

    /**
     * The camera is the only module forced to stop when this step's output is handled.
     */
    override val outputModuleForceStop: EnumSet<EnumModule> = EnumSet.of(EnumModule.CAMERA)

    override fun acceptPrerequisiteInSteps(statesProvider: IStatesProvider): Boolean {
        // Resolves to the two-argument top-level isVideoScanUsed in this package, the same gate
        // StepVideoScanStart uses.
        return isVideoScanUsed(captureParams, statesProvider)
    }

    override val orientationRequest: OrientationRequest = OrientationRequest.FORCE_PORTRAIT

    override fun onLeaveStepIfExecuted() {
        // This undoes the back command that StepVideoScanStart registers with setBackBehavior on
        // success.
        commandRegistrar.setBackToDefault()
        msgHandler.raiseMsg(EnumMsg.CLEAR_CUSTOM_MESSAGE, null)
    }
}
