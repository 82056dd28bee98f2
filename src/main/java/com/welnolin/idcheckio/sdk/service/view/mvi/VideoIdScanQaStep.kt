package com.welnolin.idcheckio.sdk.service.view.mvi

/**
 * Used to design, according to the index, the current step for the VideoIdScan QA
 */
enum class VideoIdScanQaStep {
    /**
     * Initial step, the flash is on
     */
    STEP1_FLASH_ON,

    /**
     * Flash is turned off
     */
    STEP2_FLASH_OFF,

    /**
     * Manual step
     */
    STEP3_MANUAL,
}
