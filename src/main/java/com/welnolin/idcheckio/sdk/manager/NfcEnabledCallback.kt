/*
 * Reports whether the user activated NFC or chose not to.
 */
package com.welnolin.idcheckio.sdk.manager

interface NfcEnabledCallback {

    fun onUserDidNotActivateNfc()

    fun onUserActivatedNfc()
}
