package com.welnolin.idcheckio.sdk.manager.steps

/**
 * Used to describe the orientation request.
 * Those states will be enforced by the [StepsController] when we enter a new step.
 * There is 3 cases:
 *
 * - [FORCE_PORTRAIT]: When the step need to force a portrait orientation.
 *
 * - [FORCE_FROM_PARAMETER]: When the user request a specific orientation in his parameters. If there is none, the sdk set the orientation
 * to the device orientation.
 *
 * - [DONT_CHANGE]: When the step do nothing of the device orientation.
 */
enum class OrientationRequest {
    /**
     * Chosen by each step and applied by the StepsController on entry to the step.
     */
    FORCE_PORTRAIT,
    /**
     * The orientation from the user's parameters, or the device orientation when none is given.
     */
    FORCE_FROM_PARAMETER,
    /**
     * Leaves whatever orientation the previous step set.
     */
    DONT_CHANGE
}
