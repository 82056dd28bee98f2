/*
 * Gives each module a guarded lifecycle: connect, createResources, start, disconnect and
 * destroyResources are final, and private flags turn repeat calls into no-ops, so each subclass
 * hook runs once per state change. start needs a prior connect and creates resources itself.
 * destroyResources disconnects first, which also clears isStarted.
 */
package com.welnolin.idcheckio.sdk.module

import com.welnolin.idcheckio.sdk.bean.CaptureParams
import com.welnolin.idcheckio.sdk.handler.IMsgHandler

abstract class AbstractModule(protected val msgHandler: IMsgHandler) : Module {
    private var resourcesCreated = false
    private var connected = false
    var isStarted = false
        private set
    protected lateinit var captureParams: CaptureParams

    final override fun connect(captureParams: CaptureParams?) {
        if (captureParams != null) {
            // Parameters are replaced even when the module is already connected, so a second
            // connect updates them without rerunning connectInModule; a null argument keeps the
            // previous value.
            this.captureParams = captureParams
        }

        if (connected) return
        connected = true
        connectInModule()
    }

    final override fun createResources() {
        if (resourcesCreated) return
        resourcesCreated = true
        createInModule()
    }

    final override fun destroyResources() {
        disconnect()

        if (!resourcesCreated) return
        resourcesCreated = false
        destroyInModule()
    }

    final override fun disconnect() {
        if (!connected) return
        connected = false
        isStarted = false
        disconnectInModule()
    }

    final override fun start() {
        if (isStarted) return
        // Throws IllegalArgumentException when not connected; resources are created before the
        // started flag is set and before startInModule runs.
        require(connected) { "Module started, but must be connected first!" }
        createResources()
        isStarted = true
        startInModule()
    }

    abstract val currentModule: EnumModule

    override fun toString(): String {
        return currentModule.seqModule
    }

    protected abstract fun createInModule()

    protected abstract fun startInModule()

    protected abstract fun connectInModule()

    protected abstract fun disconnectInModule()

    protected abstract fun destroyInModule()
}
