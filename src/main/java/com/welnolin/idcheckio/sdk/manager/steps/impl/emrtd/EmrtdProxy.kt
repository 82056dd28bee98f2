/*
 * Declares one hook that is called when the NFC tutorial's start button is clicked.
 */
package com.welnolin.idcheckio.sdk.manager.steps.impl.emrtd

interface EmrtdProxy {

    fun onNfcTutorialStartButtonClick()

}
