package com.welnolin.idcheckio.sdk.interfaces

/**
 * Implemented by the integrator to receive every interaction the SDK emits.
 */
interface IdcheckioInteractionInterface {
    /**
     * Triggered when an redirection needs to be done
     * When within a Fragment use only [Fragment.isResumed]
     * @param interaction the needed interaction
     * @param msg the message associated with the interaction
     */
    fun onIdcheckioInteraction(interaction: IdcheckioInteraction, msg: Any?)
}
