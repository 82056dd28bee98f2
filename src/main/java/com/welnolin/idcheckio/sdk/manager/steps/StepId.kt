/*
 * Labels a finished step for onStepFinished; NONE is its default.
 */
package com.welnolin.idcheckio.sdk.manager.steps

enum class StepId {
    NONE,
    SIDE_1_SCAN,
    SIDE_2_SCAN
}
