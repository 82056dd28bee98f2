package com.gallario.android.googlepay.wallet

import android.app.Activity
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.ResultCallback
import com.google.android.gms.tapandpay.TapAndPay
import com.google.android.gms.tapandpay.issuer.PushTokenizeRequest

/**
 * TapAndPay SDK Client
 *
 */
internal class TapAndPayClient(private val googleApiClient: GoogleApiClient) {

    private val tapAndPay: TapAndPay = TapAndPay.TapAndPay

    //region Wallet

    fun createWallet(activity: Activity, requestCode: Int) {
        tapAndPay.createWallet(googleApiClient, activity, requestCode)
    }

    /**
     * The result arrives asynchronously through the callback, not as a return value.
     */
    fun fetchActiveWalletId(resultCallBack: ResultCallback<TapAndPay.GetActiveWalletIdResult>) {
        tapAndPay.getActiveWalletId(googleApiClient)
                .setResultCallback(resultCallBack)
    }

    //endregion

    //region TapAndPay

    /**
     * Fetches a unique identifier for the given device.
     */
    fun fetchStableHardwareId(resultCallBack: ResultCallback<TapAndPay.GetStableHardwareIdResult>) {
        tapAndPay.getStableHardwareId(googleApiClient)
                .setResultCallback(resultCallBack)
    }

    /**
     * Launch issuing flow to get token and store the card
     */
    fun pushTokenize(activity: Activity, pushTokenizeRequest: PushTokenizeRequest, requestCode: Int) {
        // The outcome comes back to the activity's result handling under requestCode.
        tapAndPay.pushTokenize(googleApiClient, activity, pushTokenizeRequest, requestCode)
    }

    /**
     * Registers a listener notified when the TapAndPay data changes.
     */
    fun addDataChangedListener(dataChangedListener: TapAndPay.DataChangedListener) {
        tapAndPay.registerDataChangedListener(googleApiClient, dataChangedListener)
    }

    //endregion
}
