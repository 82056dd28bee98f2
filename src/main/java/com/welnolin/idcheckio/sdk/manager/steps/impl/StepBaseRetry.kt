package com.welnolin.idcheckio.sdk.manager.steps.impl

import com.welnolin.idcheckio.sdk.bean.CaptureParams
import com.welnolin.idcheckio.sdk.bean.LivenessStatus
import com.welnolin.idcheckio.sdk.bean.message.EnumMsg
import com.welnolin.idcheckio.sdk.handler.IMsgHandler
import com.welnolin.idcheckio.sdk.interfaces.result.ImageQualityStatus
import com.welnolin.idcheckio.sdk.manager.CoroutineScopeProvider
import com.welnolin.idcheckio.sdk.manager.ICommandRegistrar
import com.welnolin.idcheckio.sdk.manager.IRetry
import com.welnolin.idcheckio.sdk.manager.states.IStatesProvider
import com.welnolin.idcheckio.sdk.manager.steps.ModuleRequirement
import com.welnolin.idcheckio.sdk.manager.steps.OrientationRequest
import com.welnolin.idcheckio.sdk.manager.steps.Step
import com.welnolin.idcheckio.sdk.manager.steps.StepFinishedHandler
import com.welnolin.idcheckio.sdk.manager.steps.StepId
import com.welnolin.idcheckio.sdk.module.EnumModule
import com.welnolin.idcheckio.sdk.module.ui.IDialogButtonClickedListener
import com.welnolin.idcheckio.sdk.module.ui.command.ConfirmRetry
import com.welnolin.idcheckio.sdk.module.ui.command.EnumCommand
import java.util.EnumMap

/**
 * This class handles the retry IHM.
 * It is a base class that is extended by the other retry steps.
 * @param params the CaptureParams
 * @param msgHandler the IMsgHandler
 * @param commandRegistrar the ICommandRegistrar
 * @param statesProvider the IStatesProvider
 * @param stepFinishedHandler the StepFinishedHandler
 * @param retry the IRetry
 */
internal abstract class StepBaseRetry(params: CaptureParams,
                             private val msgHandler: IMsgHandler,
                             private val commandRegistrar: ICommandRegistrar,
                             private val statesProvider: IStatesProvider,
                             private val stepFinishedHandler: StepFinishedHandler,
                             private val retry: IRetry) : Step(params), IDialogButtonClickedListener {

    // No need to be on line
    override val requireOnLine: Boolean = false
    // Not for Pipes
    override val requirePipes: Boolean = false
    // We need the UI module
    override val moduleRequirements: EnumMap<EnumModule, ModuleRequirement> =
        EnumMap<EnumModule, ModuleRequirement>(EnumModule::class.java).apply {
            put(EnumModule.UI, ModuleRequirement.NEEDED)
        }
    override val orientationRequest: OrientationRequest =
        OrientationRequest.DONT_CHANGE

    override fun acceptPrerequisiteInSteps(statesProvider: IStatesProvider): Boolean {
        // This step is performed only if we have a document quality issue, an unavailable liveness
        // or an eMRTD status eligible to retry, and less than 2 retries already done
        return if (statesProvider.isFastCheckQualityOk == false || statesProvider.bioLivenessStatus == LivenessStatus.UNAVAILABLE || statesProvider.emrtdStatus?.isEligibleToRetry == true) {
            // Still less than 2 retries performed
            statesProvider.alreadyDoneRetries < 2
        } else {
            false
        }
    }

    /**
     * The result is cleared and the counter raised before the dialog is shown, so the retry is
     * counted even if the user never confirms it.
     */
    override fun execute(coroutineScopeProvider: CoroutineScopeProvider) {

        // We reset the result, before next retry.
        statesProvider.latestIdcheckioResult = null

        // We increment the nb of retries.
        statesProvider.alreadyDoneRetries = statesProvider.alreadyDoneRetries + 1

        // We send the information to the UI module.
        commandRegistrar.setCommandToUiModule(EnumCommand.ConfirmRetry, ConfirmRetry(this))

        // We display the dialog.
        msgHandler.raiseMsg(EnumMsg.PROMPT_RETRY, null)
    }

    /**
     * Called through ConfirmRetry once the user confirms; the subclass hook runs first, so any
     * state it stores is in place before the next step starts.
     */
    override fun onDialogButtonClicked() {
        onRetryIsGoingToBePerformed()
        // The next step is whatever the subclass returns, so each retry step decides where the
        // flow starts again.
        stepFinishedHandler.onStepFinished(gotoStep)
    }

    /**
     * To be called from this step base, when its dialog has been validated by the user.
     * Nothing by default, but can be overriden.
     */
    protected open fun onRetryIsGoingToBePerformed() {
        // Nothing by default
    }

    /**
     * It will store any quality issue, if there was a issue found on the document.
     */
    protected fun storeQualityIssueIfAny() {
        // Do we have a result to check?
        statesProvider.isFastCheckQualityOk?.let {
            val resultHasQualityIssue = !it
            val dqs = statesProvider.documentQualityStatus
            // A quality issue already stored is kept
            if (dqs != ImageQualityStatus.QUALITY_ISSUE) {
                statesProvider.documentQualityStatus = if (resultHasQualityIssue) {
                    ImageQualityStatus.QUALITY_ISSUE
                } else {
                    ImageQualityStatus.STATUS_OK
                }
            }
        }
    }

    /**
     * @return the StepId to call after the dialog.
     */
    abstract val gotoStep: StepId

}
