package com.welnolin.idcheckio.sdk.manager.steps

import com.welnolin.idcheckio.sdk.interfaces.IdcheckioError

/**
 * Callback a step uses to report that it ended. A step should signal completion through one of
 * these three methods so the flow can move on.
 */
interface StepFinishedHandler {

    /**
     * This is called when a step in the SDK process is finished.
     *
     * @param stepId id of the finished step. Default: StepId.NONE
     */
    fun onStepFinished(
        stepId: StepId = StepId.NONE
    )

    /**
     * This is called when a step in the SDK process is finished with an error.
     *
     * @param error identify the type of error occurred. Default: INTERNAL_ERROR
     * @param codeError error code, if any.
     * @param message error message, if any.
     */
    fun onStepFinishedWithError(
        error: IdcheckioError = IdcheckioError.INTERNAL_ERROR,
        codeError: Int?,
        message: String?
    )

    /**
     * This is called when a step in the SDK process is finished with a network error.
     *
     * @param error identify the type of error occurred. Default: NETWORK_ERROR
     * @param codeError error code, if any.
     * @param coreError core error code, if any.
     */
    fun onStepFinishedWithNetworkError(
        error: IdcheckioError = IdcheckioError.NETWORK_ERROR,
        codeError: Int? = null,
        coreError: String? = null
    )
}
