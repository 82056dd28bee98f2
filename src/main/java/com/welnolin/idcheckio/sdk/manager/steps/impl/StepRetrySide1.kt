/*
 * Retry step that sends the capture back to the side-1 scan, active only when the base retry check
 * passes and an integrity check is present. Leaving after running tells IRetry that an integrity
 * retry happened, while leaving after a skip resets the retry counter and stores any pending
 * quality issue.
 */
package com.welnolin.idcheckio.sdk.manager.steps.impl

import com.welnolin.idcheckio.sdk.bean.CaptureParams
import com.welnolin.idcheckio.sdk.bean.getIntegrityCheck
import com.welnolin.idcheckio.sdk.handler.IMsgHandler
import com.welnolin.idcheckio.sdk.manager.ICommandRegistrar
import com.welnolin.idcheckio.sdk.manager.IRetry
import com.welnolin.idcheckio.sdk.manager.states.IStatesProvider
import com.welnolin.idcheckio.sdk.manager.steps.StepFinishedHandler
import com.welnolin.idcheckio.sdk.manager.steps.StepId

internal open class StepRetrySide1(
    params: CaptureParams,
    msgHandler: IMsgHandler,
    commandRegistrar: ICommandRegistrar,
    val statesProvider: IStatesProvider,
    stepFinishedHandler: StepFinishedHandler,
    val retry: IRetry
) : StepBaseRetry(params, msgHandler, commandRegistrar, statesProvider, stepFinishedHandler, retry) {

    override fun acceptPrerequisiteInSteps(statesProvider: IStatesProvider): Boolean {
        // A null captureParams or a missing integrity check falls back to false, so the step is
        // not accepted.
        return super.acceptPrerequisiteInSteps(statesProvider) && (captureParams?.getIntegrityCheck()?.isPresent ?: false)
    }

    override val gotoStep: StepId
        get() = StepId.SIDE_1_SCAN

    override fun onLeaveStepIfExecuted() {
       retry.onIntegrityRetryExecuted()
    }

    override fun onLeaveStepIfSkipped(statesProvider: IStatesProvider) {
        // Nothing is reset when there is no integrity check, which leaves alreadyDoneRetries as
        // the session retry logic set it.
        captureParams?.getIntegrityCheck()?.let {
            if (it.isPresent) {
                statesProvider.alreadyDoneRetries = 0
                storeQualityIssueIfAny()
            }
        }
    }
}
