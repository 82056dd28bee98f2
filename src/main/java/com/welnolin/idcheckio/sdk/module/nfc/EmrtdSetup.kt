/*
 * Supplies the eMRTD setup objects: a fresh empty StartEmrtdRequest per call, and an NfcConnector
 * bound to the given activity and callback.
 */
package com.welnolin.idcheckio.sdk.module.nfc

import android.app.Activity

import com.welnolin.idcheckio.gateway.model.request.document.StartEmrtdRequest
import com.welnolin.idcheckio.sdk.service.nfc.INfcCallback
import com.welnolin.idcheckio.sdk.service.nfc.NfcConnector

class EmrtdSetup : IEmrtdSetup {

    override fun createStartEmrtdRequest(): StartEmrtdRequest = StartEmrtdRequest()

    override fun createNfcConnector(activity: Activity, callback: INfcCallback): NfcConnector =
            NfcConnector(activity, callback)
}
