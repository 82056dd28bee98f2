/*
 * Side-agnostic retry that restarts the whole capture at the side-1 scan. It applies only when
 * there is no integrity check and the online check type is CHECK_FAST. It is the counterpart of
 * the per-side integrity retries, with the reset-on-skip rule reversed to match.
 */
package com.welnolin.idcheckio.sdk.manager.steps.impl

import com.welnolin.idcheckio.sdk.bean.CaptureParams
import com.welnolin.idcheckio.sdk.bean.CheckType
import com.welnolin.idcheckio.sdk.bean.getIntegrityCheck
import com.welnolin.idcheckio.sdk.bean.getOnlineConfig
import com.welnolin.idcheckio.sdk.handler.IMsgHandler
import com.welnolin.idcheckio.sdk.manager.ICommandRegistrar
import com.welnolin.idcheckio.sdk.manager.IRetry
import com.welnolin.idcheckio.sdk.manager.states.IStatesProvider
import com.welnolin.idcheckio.sdk.manager.steps.StepFinishedHandler
import com.welnolin.idcheckio.sdk.manager.steps.StepId

internal open class StepSessionRetry(
    params: CaptureParams,
    msgHandler: IMsgHandler,
    commandRegistrar: ICommandRegistrar,
    private val statesProvider: IStatesProvider,
    stepFinishedHandler: StepFinishedHandler,
    val retry: IRetry
) : StepBaseRetry(params, msgHandler, commandRegistrar, statesProvider, stepFinishedHandler, retry) {

    final override val sideAgnostic = true
    override val gotoStep: StepId
        get() = StepId.SIDE_1_SCAN

    override fun acceptPrerequisiteInSteps(statesProvider: IStatesProvider): Boolean {
        // Elvis binds tighter than &&, so this reads (isAbsent ?: false) && checkType ==
        // CHECK_FAST. A missing integrity check object gives false.
        return super.acceptPrerequisiteInSteps(statesProvider) &&
                (captureParams?.getIntegrityCheck()?.isAbsent
                    ?: false && captureParams?.getOnlineConfig()?.checkType == CheckType.CHECK_FAST)
    }

    override fun onLeaveStepIfExecuted() {
        retry.onSessionRetryExecuted()
    }

    /**
     * This resets the counter only when an integrity check object exists but is not present, the
     * opposite condition to StepRetrySide1; a null check does nothing.
     */
    override fun onLeaveStepIfSkipped(statesProvider: IStatesProvider) {
        captureParams?.getIntegrityCheck()?.let {
            if (!it.isPresent) {
                statesProvider.alreadyDoneRetries = 0
                storeQualityIssueIfAny()
            }
        }
    }

    /**
     * The side flag is set back to the first side, matching gotoStep, so the rerun starts from
     * side 1 even when the retry began on side 2.
     */
    override fun onRetryIsGoingToBePerformed() {
        statesProvider.currentlyOnFirstSide = true
    }
}
