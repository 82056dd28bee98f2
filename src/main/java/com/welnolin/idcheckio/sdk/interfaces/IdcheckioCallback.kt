package com.welnolin.idcheckio.sdk.interfaces

/**
 * Callback for the SDK initialization
 */
interface IdcheckioCallback {

    /**
     * Triggered at the end of SDK initialization
     * @param success true if success
     * @param msg Error message to display
     */
    fun onInitEnd(success: Boolean, msg: ErrorMsg? = null)
}
