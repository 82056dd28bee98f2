package com.welnolin.idcheckio.sdk.interfaces

/**
 * Initialization status
 * Values:
 *  - NOT_STARTED: the initialization not yet started
 *  - WAITING_FOR_RESTART: init has been stopped for restart
 *  - PENDING: initialization running
 *  - SUCCESS: initialization ended with success
 *  - STOPPING: initialization stopping
 *  - FAILED: initialization ended with error
 *  - PRELOADING: preload running
 *  - PRELOAD_DONE: preload ended
 */
enum class InitStatus {
    /**
     * PRELOADING and PRELOAD_DONE are a separate phase from the main PENDING to SUCCESS or FAILED
     * flow.
     */
    NOT_STARTED,
    WAITING_FOR_RESTART,
    PENDING,
    SUCCESS,
    STOPPING,
    FAILED,
    PRELOADING,
    PRELOAD_DONE
}
