package com.welnolin.idcheckio.sdk.module.nfc

import android.app.Activity

import com.welnolin.idcheckio.gateway.model.request.document.StartEmrtdRequest
import com.welnolin.idcheckio.sdk.service.nfc.INfcCallback
import com.welnolin.idcheckio.sdk.service.nfc.INfcConnector

/**
 * Interface for setup eMRTD.
 */
interface IEmrtdSetup {

    /**
     * Create the StartEmrtd Request.
     */
    fun createStartEmrtdRequest(): StartEmrtdRequest

    /**
     * Create the eMRTD Connector.
     */
    fun createNfcConnector(activity: Activity, callback: INfcCallback): INfcConnector
}
