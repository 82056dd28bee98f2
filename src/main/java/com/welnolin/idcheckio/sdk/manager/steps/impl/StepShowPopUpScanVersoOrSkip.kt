/*
 * Asks the user whether to scan the back of a two-sided document or skip it. execute registers the
 * ScanVerso and SkipVerso UI commands, both wired back to this step, then raises a prompt message
 * whose variant depends on skippablePopUp. Each button handler writes the user's choice to
 * statesProvider.userDecidedToSkipSide2 before telling stepFinishedHandler the step is done. The
 * leave hook clears currentlyOnFirstSide.
 */
package com.welnolin.idcheckio.sdk.manager.steps.impl

import com.welnolin.idcheckio.sdk.bean.CaptureParams
import com.welnolin.idcheckio.sdk.bean.message.EnumMsg
import com.welnolin.idcheckio.sdk.handler.IMsgHandler
import com.welnolin.idcheckio.sdk.manager.CoroutineScopeProvider
import com.welnolin.idcheckio.sdk.manager.ICommandRegistrar
import com.welnolin.idcheckio.sdk.manager.states.IStatesProvider
import com.welnolin.idcheckio.sdk.manager.steps.ModuleRequirement
import com.welnolin.idcheckio.sdk.manager.steps.OrientationRequest
import com.welnolin.idcheckio.sdk.manager.steps.Step
import com.welnolin.idcheckio.sdk.manager.steps.StepFinishedHandler
import com.welnolin.idcheckio.sdk.module.EnumModule
import com.welnolin.idcheckio.sdk.module.ui.IScanOrSkipVersoListener
import com.welnolin.idcheckio.sdk.module.ui.command.EnumCommand
import com.welnolin.idcheckio.sdk.module.ui.command.ScanVerso
import com.welnolin.idcheckio.sdk.module.ui.command.SkipVerso

import java.util.EnumMap

class StepShowPopUpScanVersoOrSkip(
    private val msgHandler: IMsgHandler,
    captureParams: CaptureParams,
    private val commandRegistrar: ICommandRegistrar,
    private val skippablePopUp: Boolean,
    private val statesProvider: IStatesProvider,
    private val stepFinishedHandler: StepFinishedHandler,
) : Step(captureParams), IScanOrSkipVersoListener {

    override val requireOnLine = false

    override val requirePipes = false

    /**
     * True only when the document has two sides and the params ask for the second one; for
     * example, documentIsOneSided = true gives false whatever the params say.
     */
    override fun acceptPrerequisiteInSteps(statesProvider: IStatesProvider): Boolean =
        (!statesProvider.documentIsOneSided && statesProvider.mustScanSecondSideFromParams)

    override fun execute(coroutineScopeProvider: CoroutineScopeProvider) {
        // Both commands take this step as their listener, so UI clicks come back to
        // onScanVersoButtonClicked or onSkipVersoButtonClicked.
        commandRegistrar.setCommandToUiModule(EnumCommand.ScanVerso, ScanVerso(this))
        commandRegistrar.setCommandToUiModule(EnumCommand.SkipVerso, SkipVerso(this))
        // The message data is null; only the enum tells the UI whether to offer a skip option.
        msgHandler.raiseMsg(
            if (skippablePopUp) {
                EnumMsg.PROMPT_SCAN_VERSO_SKIPABLE
            } else {
                EnumMsg.PROMPT_SCAN_VERSO_NON_SKIPABLE
            },
            null
        )
    }

    /**
     * Only the UI module is needed, because the step shows a prompt and captures nothing.
     */
    override val moduleRequirements = EnumMap<EnumModule, ModuleRequirement>(EnumModule::class.java).apply {
        put(EnumModule.CAMERA, ModuleRequirement.NOT_NEEDED)
        put(EnumModule.SENSOR, ModuleRequirement.NOT_NEEDED)
        put(EnumModule.DEVICE, ModuleRequirement.NOT_NEEDED)
        put(EnumModule.UI, ModuleRequirement.NEEDED)
    }

    override val orientationRequest = OrientationRequest.DONT_CHANGE

    /** On leaving step in all cases, make sure to update the related state. */
    override fun onLeaveStepInAllCases() {
        statesProvider.currentlyOnFirstSide = false
    }

    override fun onScanVersoButtonClicked() {
        // The flag is written on both paths, so it always holds the latest choice rather than a
        // value left from an earlier pass.
        statesProvider.userDecidedToSkipSide2 = false
        stepFinishedHandler.onStepFinished()
    }

    override fun onSkipVersoButtonClicked() {
        statesProvider.userDecidedToSkipSide2 = true
        stepFinishedHandler.onStepFinished()
    }

}
