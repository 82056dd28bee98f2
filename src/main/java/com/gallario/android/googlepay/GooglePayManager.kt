package com.gallario.android.googlepay

import android.app.Activity
import android.content.Context
import com.gallario.android.googlepay.callback.RefreshListener
import com.gallario.android.googlepay.wallet.TapAndPayClient
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.tapandpay.TapAndPay
import com.google.android.gms.tapandpay.issuer.PushTokenizeRequest

/**
 * The device's wallet for the Google Pay screen: it knows the active wallet (the enrollment id) and the device's
 * stable id, creates the wallet when there is none, and asks the screen to refresh once both ids are known.
 */
internal object GooglePayManager {

    /** TapAndPay's status when the device has no active wallet yet. */
    private const val NO_ACTIVE_WALLET = 15002
    private const val PUSH_TOKENIZE_REQUEST = 10008

    private lateinit var googleApiClient: GoogleApiClient
    private lateinit var tapAndPayClient: TapAndPayClient
    private var refreshListener: RefreshListener? = null
    private var enrollmentId: String? = null
    private var deviceId: String? = null

    @JvmStatic
    fun initialize(context: Context, activity: Activity) {
        googleApiClient = GoogleApiClient.Builder(context).addApi(TapAndPay.TAP_AND_PAY_API).build()
        tapAndPayClient = TapAndPayClient(googleApiClient)
    }

    @JvmStatic
    fun connect() = googleApiClient.connect()

    @JvmStatic
    fun getClient() = tapAndPayClient

    @JvmStatic
    fun getTapAndPayService() = tapAndPayClient

    @JvmStatic
    fun setRefreshListener(listener: RefreshListener) {
        refreshListener = listener
    }

    @JvmStatic
    fun getEnrollmentId() = enrollmentId

    @JvmStatic
    fun getDeviceId() = deviceId

    /** Reads the active wallet; without one, the wallet creation is started (its result comes back under [requestCode]). */
    @JvmStatic
    fun checkStatus(activity: Activity, requestCode: Int) {
        tapAndPayClient.fetchActiveWalletId { result ->
            if (result.status.statusCode == NO_ACTIVE_WALLET) tapAndPayClient.createWallet(activity, requestCode)
            else enrollmentId = result.activeWalletId
        }
    }

    /** Reads the device's stable id, then lets the screen refresh with both ids known. */
    @JvmStatic
    fun registerResult(activity: Activity, requestCode: Int) {
        tapAndPayClient.fetchStableHardwareId { result ->
            deviceId = result.stableHardwareId
            refreshListener?.onRefresh()
        }
    }

    /** After the wallet was created (or a card pushed): reads the now active wallet. */
    @JvmStatic
    fun initializeWallet(activity: Activity, requestCode: Int) = checkStatus(activity, requestCode)

    /** Then refreshes the screen, whose eligibility check runs again. */
    @JvmStatic
    fun requestPayment(activity: Activity, requestCode: Int) = registerResult(activity, requestCode)

    /** The wallet creation was declined: without a wallet no card can be added, the screen is left. */
    @JvmStatic
    fun handleCanceled(activity: Activity, requestCode: Int) = activity.onBackPressed()

    @JvmStatic
    fun pushTokenize(activity: Activity, request: PushTokenizeRequest) =
        tapAndPayClient.pushTokenize(activity, request, PUSH_TOKENIZE_REQUEST)
}
