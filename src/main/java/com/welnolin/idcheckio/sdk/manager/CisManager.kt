package com.welnolin.idcheckio.sdk.manager

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.welnolin.idcheckio.gateway.model.CisStatus
import com.welnolin.idcheckio.gateway.model.response.GatewayResponse
import com.welnolin.idcheckio.gateway.model.response.KeycloakTokenResponse
import com.welnolin.idcheckio.gateway.model.response.TaskResponse
import com.welnolin.idcheckio.gateway.model.response.TaskStatus
import com.welnolin.idcheckio.gateway.network.helper.ResultWrapper
import com.welnolin.idcheckio.gateway.network.interceptor.TokenAuthInterceptor
import com.welnolin.idcheckio.gateway.repository.AuthRepository
import com.welnolin.idcheckio.sdk.R
import com.welnolin.idcheckio.sdk.bean.CaptureParams
import com.welnolin.idcheckio.sdk.bean.DocumentType
import com.welnolin.idcheckio.sdk.bean.EnumExtraParameters
import com.welnolin.idcheckio.sdk.bean.EnumLogLevel
import com.welnolin.idcheckio.sdk.bean.ICisListener
import com.welnolin.idcheckio.sdk.bean.LivenessStatus
import com.welnolin.idcheckio.sdk.bean.OnlineContext
import com.welnolin.idcheckio.sdk.bean.getOnlineConfig
import com.welnolin.idcheckio.sdk.bean.getOrCreateOnlineConfig
import com.welnolin.idcheckio.sdk.component.CIS
import com.welnolin.idcheckio.sdk.component.Idcheckio
import com.welnolin.idcheckio.sdk.component.IdcheckioView
import com.welnolin.idcheckio.sdk.interfaces.ErrorMsg
import com.welnolin.idcheckio.sdk.interfaces.IdcheckioError
import com.welnolin.idcheckio.sdk.interfaces.IdcheckioInteraction
import com.welnolin.idcheckio.sdk.interfaces.IdcheckioInteractionInterface
import com.welnolin.idcheckio.sdk.interfaces.cis.CISEnum
import com.welnolin.idcheckio.sdk.interfaces.cis.CISInterface
import com.welnolin.idcheckio.sdk.interfaces.result.IdcheckioResult
import com.welnolin.idcheckio.sdk.module.ui.command.Command
import com.welnolin.idcheckio.sdk.service.log.LoggingService
import com.welnolin.idcheckio.sdk.service.view.Tutorial
import com.welnolin.idcheckio.sdk.service.view.mvi.SdkAction
import com.welnolin.idcheckio.sdk.service.view.mvi.SdkViewModel
import com.welnolin.idcheckio.sdk.utils.exhaustive
import com.welnolin.idcheckio.sdk.utils.isNfcEnabled
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.lang.ref.WeakReference
import kotlin.properties.Delegates
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Class which handle the CIS
 */
class CisManager(val context: Context, internal var onlineContext: OnlineContext, var viewModel: SdkViewModel?, private val idcheckioView: IdcheckioView?) : CISInterface, LifecycleObserver {

    /**
     * The Idcheckio Sdk access token
     */
    private var token: String by Delegates.notNull()

    /**
     * The Idcheckio Sdk callback
     */
    private var mCallback: ICisListener? = null

    private var captureParams: CaptureParams by Delegates.notNull()

    /**
     * Executes a suspended block in a global scope coroutine.
     */
    var coroutineScopeProvider: CoroutineScopeProvider = object : CoroutineScopeProvider {
        // Every suspended block runs on the main thread, so UI work in the action needs no thread
        // switch. Replace this provider to control the scope, for example in tests.
        override fun executeSuspended(action: suspend CoroutineScope.() -> Unit) {
            GlobalScope.launch(Dispatchers.Main) {
                action()
            }
        }
    }

    /**
     * The current Idcheckio result when finished
     */
    private var idcheckioResult: IdcheckioResult? = null

    /**
     * Field which is used to display the current state to user and interact with him
     */
    internal var interactionListener: IdcheckioInteractionInterface? = null

    internal lateinit var authRepository: AuthRepository

    private var nfcEnabledCallback: WeakReference<NfcEnabledCallback>? = null
    private var heldNfcEnabledCallback: NfcEnabledCallback? = null
    private var isNfcWaitingForResume = false

    init {
        Idcheckio.sdkAppComponent.inject(this)
    }


    /**
     * Retrieves the stored access token.  If [Idcheckio.setAccessToken] was never called,
     * the access Oauth access is used instead.
     */
    internal val accessToken: String get() {
        // token is a notNull delegate. Reading it before onGetAccessTokenDone has run, with no
        // caller-supplied token, throws IllegalStateException.
        return Idcheckio.accessToken ?: token
    }

    /**
     * Retrieves the stored realm.  If [Idcheckio.setRealm] was never called,
     * the licence realm is used instead.
     */
    internal fun getRealm(): String {
        // Assumes licence features exist whenever no realm was supplied. requireNotNull throws
        // otherwise.
        return Idcheckio.realm ?: requireNotNull(Idcheckio.licenceFeatures).getValue("REALM")
    }

    /**
     * Dispatch the consent boolean
     */
    var consent: Boolean? = null
        private set

    fun setInteractionListener(interactionListener: IdcheckioInteractionInterface) {
        this.interactionListener = interactionListener
    }

    /**
     * This method is used to show a consent dialog if consent is null in Cis Object.
     */
    @SuppressLint("InflateParams")
    private fun askConsent() {
        // There is no parent view because the layout becomes the dialog's own content.
        val root = LayoutInflater.from(context).inflate(R.layout.idcheckio_sdk_liveness_consent_layout, null)

        when (captureParams.documentType) {
            DocumentType.LIVENESS -> root.findViewById<TextView>(R.id.liveness_consent_title)?.text = context.resources.getString(R.string.idcheckio_sdk_liveness_consent_title)
            DocumentType.SELFIE -> root.findViewById<TextView>(R.id.liveness_consent_title)?.text = context.resources.getString(R.string.idcheckio_sdk_selfie_consent_title)
            else -> {}
        }

        // The dialog is not cancelable, so the flow resumes only through one of the two buttons.
        // Either choice sets consent before prepareSdk runs again, so the dialog is not shown
        // twice.
        MaterialAlertDialogBuilder(ContextThemeWrapper(context, R.style.AlertDialogCustom))
                .setCancelable(false)
                .setView(root)
                .setPositiveButton(R.string.idcheckio_sdk_liveness_consent_action_auto, DialogInterface.OnClickListener { _, _ ->
                    consent = true
                    prepareSdk()
                })
                .setNegativeButton(R.string.idcheckio_sdk_liveness_consent_action_manual, DialogInterface.OnClickListener { _, _ ->
                    consent = false
                    prepareSdk()
                })
                .show()
    }

    /**
     * This method is used to check the licence features and retrieve an access token to be able to connect to the CIS
     */
    private suspend fun checkAndGetToken() {
        // The three non-empty checks make the later getValue calls and the !! on licenceFeatures
        // succeed.
        if (checkLicenceFeature()) {
            // The login runs on IO, and the result is handled back on the caller's dispatcher,
            // Main by default.
            when (val result = withContext(Dispatchers.IO) { authRepository.login(Idcheckio.licenceFeatures!!.getValue("CLIENT_ID"), Idcheckio.licenceFeatures!!.getValue("CLIENT_SECRET")) }) {
                is ResultWrapper.Success -> onGetAccessTokenDone(result.value as KeycloakTokenResponse)
                is ResultWrapper.NetworkError -> onGatewayApiError(CisStatus.NO_CONNECTION.errorCode)
                is ResultWrapper.GenericError -> onGatewayApiError(result.code)
            }
        } else {
            // Missing licence credentials end the flow: an error is shown, the spinner is hidden,
            // and the listener gets a fatal error.
            notifyError(IdcheckioError.ACCESS_FORBIDDEN, R.string.idcheckio_sdk_error_access_forbidden)
            hideLoadingSpinner()
            mCallback?.onFatalError()
            return
        }
    }

    /**
     * This method is used to prepare SDK launch and to decide when to start SDK depending on params in Cis Object and step of the current Cis step
     */
    private fun prepareSdk() {
        if (captureParams.documentType == DocumentType.LIVENESS) {
            if (onlineContext.referenceDocUid.isNullOrBlank()) {
                notifyError(IdcheckioError.MISSING_REF_DOCUMENT_UID, R.string.idcheckio_sdk_error_missing_doc_ref_uid)
                mCallback?.onFatalError()
            } else if (onlineContext.referenceTaskUid.isNullOrBlank() || onlineContext.livenessStatus == LivenessStatus.AVAILABLE) {
                consent?.let {
                    startLiveness(it)
                } ?: run {
                    askConsent()
                }
            } else {
                getTask()
            }
        } else {
            if (captureParams.documentType == DocumentType.SELFIE && consent == null) {
                askConsent()
            } else {
                startSdk()
            }
        }
    }

    private fun getTask() {
        LoggingService.writeLog(TAG, "getTask()", EnumLogLevel.DEBUG)
        // referenceTaskUid is non-blank here, because prepareSdk only calls getTask in that case,
        // and GET_TASK clears it only before leaving the polling path.
        CIS.getTask(accessToken, getRealm(), onlineContext.referenceTaskUid!!, CIS_DEFAULT_WAIT_TIME, this, context)
    }

    /**
     * This method is used start the CIS Liveness request and manage response returned from it
     */
    private fun startLiveness(consent: Boolean) {
        LoggingService.writeLog(TAG, "startLiveness()", EnumLogLevel.DEBUG)
        CIS.startLiveness(accessToken, getRealm(), consent, onlineContext.referenceDocUid!!, onlineContext.folderUid, captureParams.getOrCreateOnlineConfig().enableManualAnalysis, this, context)
    }

    private fun startSdk() {
        hideLoadingSpinner()
        mCallback?.onCisReady(captureParams)
    }

    private fun checkLicenceFeature(): Boolean {
        Idcheckio.licenceFeatures?.let {
            if (it["REALM"]?.isNotEmpty() == true
                    && it["CLIENT_ID"]?.isNotEmpty() == true
                    && it["CLIENT_SECRET"]?.isNotEmpty() == true) {
                return true
            }
        }
        return false
    }

    private fun showLoadingSpinner() {
        viewModel?.dispatch(SdkAction.ShowLoadingView(true))
    }

    /*
     * PUBLIC METHODS
     */
    /**
     * Method used to start the CIS flow
     *
     * @param captureParams - capture parameters
     * @param listener - notified when the CIS is ready or on fatal error
     */
    fun activate(captureParams: CaptureParams, listener: ICisListener) {
        LoggingService.writeLog(TAG, "activate()", EnumLogLevel.DEBUG)
        this.captureParams = captureParams
        // A consent already set in the online config suppresses the dialog. Null leaves the choice
        // to askConsent.
        this.consent = captureParams.getOnlineConfig()?.biometricConsent
        mCallback = listener
        showLoadingSpinner()
        // A caller-supplied token and realm skip the licence login entirely. If either is missing,
        // a token is fetched with the licence credentials first.
        if (Idcheckio.accessToken != null && Idcheckio.realm != null) {
            // kept as the licence login's token is (onGetAccessTokenDone), for the calls that set no one-time token
            TokenAuthInterceptor.updateToken(accessToken)
            prepareSdk()
        } else {
            coroutineScopeProvider.executeSuspended {
                checkAndGetToken()
            }
        }
    }

    /**
     * This function stores the received access token and prepares the SDK launch
     */
    private fun onGetAccessTokenDone(response: KeycloakTokenResponse) {
        // The interceptor is updated before the next request, so later gateway calls carry the new
        // token.
        TokenAuthInterceptor.updateToken(response.accessToken)
        token = response.accessToken
        prepareSdk()
    }

    /**
     * This function allow to dispatch error messages to the Sdk result
     */
    private fun onGatewayApiError(code: Int?) {
        // Only timeout, unknown host and no connection get a localized message. Any other code,
        // including null, is passed through as ONLINE_ERROR with no text.
        val errorMsg = when (code) {
            CisStatus.TIMEOUT.errorCode -> ErrorMsg(IdcheckioError.TIMEOUT, null, context.resources.getString(R.string.idcheckio_sdk_error_timeout))
            CisStatus.UNKNOWN_HOST.errorCode -> ErrorMsg(IdcheckioError.UNKNOWN_HOST, null, context.resources.getString(R.string.idcheckio_sdk_error_unknown_host))
            CisStatus.NO_CONNECTION.errorCode -> ErrorMsg(IdcheckioError.NO_INTERNET_ACCESS, null, context.resources.getString(R.string.idcheckio_sdk_error_no_internet_access))
            else -> ErrorMsg(IdcheckioError.ONLINE_ERROR, code, null)
        }
        onCISFailed(CISEnum.UNKNOWN, errorMsg)
    }

    /**
     * This function allow to dispatch update messages to the Sdk UI (CIS calls back off the main thread)
     */
    override fun onCISSuccess(operationType: CISEnum, data: Any?, extra: String?) = coroutineScopeProvider.executeSuspended {
        LoggingService.writeLog(TAG, "onCISSuccess($operationType)", EnumLogLevel.DEBUG)
        when (operationType) {
            CISEnum.START_LIVENESS -> {
                val response = data as? GatewayResponse
                // A missing response leaves both uids null, but the token line below then throws a
                // NullPointerException.
                onlineContext.taskUid = response?.taskUid
                onlineContext.documentUid = response?.documentUid
                // The liveness token travels to the capture through the extra parameters.
                captureParams.addExtraParameter(EnumExtraParameters.TOKEN, response?.token!!)
                startSdk()
            }
            CISEnum.GET_TASK -> {
                (data as? TaskResponse)?.let { task ->
                    when (task.status) {
                        TaskStatus.SUBMITTED, TaskStatus.STARTED, TaskStatus.LIVENESS_STARTED, TaskStatus.EMRTD_STARTED, TaskStatus.VIDEOSCAN_STARTED -> {
                            // Still running, so the task is requested again. The loop ends only on
                            // ENDED, MANUAL_ANALYSIS_STARTED, FAILED or another status, which
                            // stops silently.
                            getTask()
                        }
                        TaskStatus.ENDED, TaskStatus.MANUAL_ANALYSIS_STARTED -> {
                            // Clearing the reference task makes the next prepareSdk take the
                            // liveness branch instead of polling again.
                            onlineContext.referenceTaskUid = null
                            prepareSdk()
                        }
                        TaskStatus.FAILED -> {
                            notifyError(IdcheckioError.INVALID_REF_TASK_STATUS, R.string.idcheckio_sdk_error_invalid_ref_task_status)
                        }
                        else -> {}
                    }
                } ?: LoggingService.writeLog(TAG, "onCISSuccess($operationType) -> data is NULL", EnumLogLevel.WARN)
            }
            CISEnum.UNKNOWN -> {
            }
        }.exhaustive
    }

    /**
     * This function allow to dispatch error messages to the Sdk UI [IdcheckioResult]
     *@param msg The error msg with enum code and possibly CIS status code
     */
    override fun onCISFailed(operationType: CISEnum, msg: ErrorMsg) = coroutineScopeProvider.executeSuspended {
        interactionListener?.onIdcheckioInteraction(IdcheckioInteraction.ERROR, msg)
    }

    /**
     * This function indicates the end of the Idcheckio (if an error occurs or not)
     */
    private fun onEnd() {
        hideLoadingSpinner()
        // The final online context, with the task and document uids, is attached to the result
        // before it is delivered.
        idcheckioResult?.onlineContext = onlineContext
        interactionListener?.onIdcheckioInteraction(IdcheckioInteraction.RESULT, idcheckioResult)
    }

    private fun hideLoadingSpinner() {
        viewModel?.dispatch(SdkAction.HideLoadingView)
    }

    private fun notifyError(idcheckioError: IdcheckioError, @StringRes messageId: Int) {
        interactionListener?.onIdcheckioInteraction(IdcheckioInteraction.ERROR, ErrorMsg(idcheckioError, null, context.resources.getString(messageId)))
    }

    /**
     * Method to set result
     * We call this function from activity to show result if error
     *
     * @param result the Idcheckio result to show to user
     */
    fun sendResult(result: IdcheckioResult) {
        idcheckioResult = result
        onEnd()
    }

    /**
     * Method to stop the cis
     * @param force to stop the CIS immediately after an instant
     */
    fun stop(force: Boolean = false) {
        hideLoadingSpinner()
        // force is passed straight to CIS; the spinner is hidden either way.
        CIS.cancelCurrentTask(force)
    }

    /**
     * Method to show or hide the loading spinner
     * @param show to show or hide
     */
    fun showLoadingSpinner(show: Boolean) {
        if (show) {
            showLoadingSpinner()
        } else {
            hideLoadingSpinner()
        }
    }

    /**
     * Show a tutorial to come back to the phone settings to activate the NFC
     */
    fun showActivateNfcTutorial(onResult: () -> Unit) {
        viewModel?.dispatch(
            SdkAction.ShowEmrtdTutorial(Tutorial.NfcPermission,
                object : Command {
                    override fun execute() {
                        // show a popup to ask the enable of NFC
                        viewModel?.dispatch(
                            SdkAction.ShowEmrtdTutorial(Tutorial.NfcSettings,
                                object : Command {
                                    override fun execute() {
                                        onResult()
                                    }
                                },
                                R.string.idcheckio_sdk_tutorial_nfc_permission_button
                            )
                        )
                    }
                },
                R.string.idcheckio_sdk_common_next
            )
        )
    }

    /**
     * Show the tutorial to start the e-Document capture
     */
    fun showEmrtdTutorial(onResult: () -> Unit) {
        LoggingService.writeLog(TAG, "CisManager.dispatchEmrtd", EnumLogLevel.DEBUG)
        viewModel?.dispatch(
            SdkAction.ShowEmrtdTutorial(Tutorial.Emrtd,
            object : Command {
                override fun execute() {
                    onResult()
                }
            },
            R.string.idcheckio_sdk_tutorial_start
        ))
    }

    /**
     * Open the NFC settings and wait for the user to come back to check the NFC state
     */
    fun activateNfc(nfcEnabledCallback: NfcEnabledCallback) {
        LoggingService.writeLog(TAG, "CisManager.dispatchEmrtd", EnumLogLevel.DEBUG)
        // Observing starts here and stops on the second resume, whichever branch runs, so later
        // resumes do nothing.
        idcheckioView?.lifecycle?.addObserver(this)
        // The settings activity is started from the plain context, so the host screen is paused
        // and later resumed, which drives onResume.
        this.nfcEnabledCallback = WeakReference(nfcEnabledCallback)
        this.heldNfcEnabledCallback = nfcEnabledCallback
        val intent = Intent(Settings.ACTION_NFC_SETTINGS)
        ContextCompat.startActivity(context, intent, null)
    }

    /**
     * Send a callback telling whether the user activated the NFC
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        // LifecycleRegistry replays ON_RESUME to an observer added while the view is already
        // resumed. That first call arrives during activateNfc and only arms the flag. The next
        // resume, after the user returns from the settings screen, is the one that checks the NFC
        // state.
        if (isNfcWaitingForResume && context.isNfcEnabled()) {
            isNfcWaitingForResume = false
            idcheckioView?.lifecycle?.removeObserver(this)
            // The callback is kept alive until it has been notified. If it is missing, this throws
            // rather than silently dropping the outcome.
            nfcEnabledCallback?.get()?.let {
                it.onUserActivatedNfc()
                nfcEnabledCallback = null
                heldNfcEnabledCallback = null
            } ?: throw IllegalArgumentException("The NFC callback is null! Abnormal.")

        } else if (isNfcWaitingForResume) {
            isNfcWaitingForResume = false
            idcheckioView?.lifecycle?.removeObserver(this)
            // Refusal is reported three ways: to the callback, as an ERROR interaction, and in the
            // session infos of an existing result.
            nfcEnabledCallback?.get()?.also {
                it.onUserDidNotActivateNfc()
                nfcEnabledCallback = null
                heldNfcEnabledCallback = null
                interactionListener?.onIdcheckioInteraction(IdcheckioInteraction.ERROR, ErrorMsg(IdcheckioError.NFC_NOT_ACTIVATED, null, null))
                idcheckioResult?.addErrorMsgToSessionInfos(ErrorMsg(IdcheckioError.NFC_NOT_ACTIVATED, null, null))
            } ?: throw IllegalArgumentException("The NFC callback is null! Abnormal.")

        } else { // The first time, do nothing. isNfcWaitingForResume is just here as a flag to ensure only the first "onResume" executes code.
            isNfcWaitingForResume = true
        }
    }

    companion object {
        private const val TAG = "CisManager"

        /**
         * Passed to CIS.getTask as its wait argument on every poll.
         */
        private const val CIS_DEFAULT_WAIT_TIME = 2000
    }

}
