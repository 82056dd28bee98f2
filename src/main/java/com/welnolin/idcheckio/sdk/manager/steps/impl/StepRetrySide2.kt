/*
 * Keeps the side-1 integrity retry's acceptance rule and leave handlers unchanged. The only
 * difference is that the retry target becomes the side-2 scan, so a failed second side is
 * recaptured without restarting from side 1.
 */
package com.welnolin.idcheckio.sdk.manager.steps.impl

import com.welnolin.idcheckio.sdk.bean.CaptureParams
import com.welnolin.idcheckio.sdk.handler.IMsgHandler
import com.welnolin.idcheckio.sdk.manager.ICommandRegistrar
import com.welnolin.idcheckio.sdk.manager.IRetry
import com.welnolin.idcheckio.sdk.manager.states.IStatesProvider
import com.welnolin.idcheckio.sdk.manager.steps.StepFinishedHandler
import com.welnolin.idcheckio.sdk.manager.steps.StepId

internal open class StepRetrySide2(
    params: CaptureParams,
    msgHandler: IMsgHandler,
    commandRegistrar: ICommandRegistrar,
    statesProvider: IStatesProvider,
    stepFinishedHandler: StepFinishedHandler,
    retry: IRetry
) : StepRetrySide1(params, msgHandler, commandRegistrar, statesProvider, stepFinishedHandler, retry) {

    override val gotoStep: StepId
        get() = StepId.SIDE_2_SCAN
}
