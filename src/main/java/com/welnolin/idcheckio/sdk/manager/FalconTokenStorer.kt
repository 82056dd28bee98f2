/*
 * Receives a Falcon token, which may be null, for the implementer to keep for later steps.
 */
package com.welnolin.idcheckio.sdk.manager

interface FalconTokenStorer {

    fun storeFalconToken(falconToken: String?)
}
