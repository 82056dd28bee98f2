package com.welnolin.idcheckio.sdk.module

import com.welnolin.idcheckio.sdk.bean.CaptureParams

/**
 * Lifecycle contract for modules: connect, createResources, start, then disconnect and
 * destroyResources.
 */
interface Module {
    /**
     * Create the resources that will be needed to start and run the module.
     */
    fun createResources()

    /**
     * Start the module. This action uses the resources created with [createResources] and starts the actual processing
     */
    fun start()

    /**
     * Connect the module, storing the given capture parameters when they are not null.
     */
    fun connect(captureParams: CaptureParams?)

    /**
     * Stop the module.
     */
    fun disconnect()

    /**
     * Destroy the resources used by the modules created with [createResources]
     */
    fun destroyResources()
}
