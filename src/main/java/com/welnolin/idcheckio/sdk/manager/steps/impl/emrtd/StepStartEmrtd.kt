/*
 * Runs the eMRTD chip-reading step: it checks that the step can run, listens for NFC messages,
 * shows a tutorial and asks the server to start an eMRTD session for the current document. On
 * success it stores the returned NFC token, changes the back-button behaviour to use that token
 * and starts the NFC manager. On failure it reports a network or generic error to the
 * step-finished handler. Leaving after execute undoes the back behaviour and the listener
 * registration. Leaving after a skip records an error message in the latest result's session
 * infos, chosen by the eMRTD status.
 */
package com.welnolin.idcheckio.sdk.manager.steps.impl.emrtd

import android.content.Context

import androidx.annotation.StringRes

import com.welnolin.idcheckio.gateway.model.request.document.StartEmrtdRequest
import com.welnolin.idcheckio.gateway.model.response.EmrtdStatus
import com.welnolin.idcheckio.gateway.network.helper.ResultWrapper
import com.welnolin.idcheckio.gateway.network.interceptor.TokenAuthInterceptor
import com.welnolin.idcheckio.gateway.repository.DocumentRepository
import com.welnolin.idcheckio.sdk.R
import com.welnolin.idcheckio.sdk.bean.CaptureParams
import com.welnolin.idcheckio.sdk.bean.message.EnumMsg
import com.welnolin.idcheckio.sdk.handler.IAbstractMsgSender
import com.welnolin.idcheckio.sdk.handler.IMsgHandler
import com.welnolin.idcheckio.sdk.interfaces.ErrorMsg
import com.welnolin.idcheckio.sdk.interfaces.IdcheckioError
import com.welnolin.idcheckio.sdk.manager.ActivityProvider
import com.welnolin.idcheckio.sdk.manager.CisManager
import com.welnolin.idcheckio.sdk.manager.CoroutineScopeProvider
import com.welnolin.idcheckio.sdk.manager.FalconTokenStorer
import com.welnolin.idcheckio.sdk.manager.ICommandRegistrar
import com.welnolin.idcheckio.sdk.manager.SdkManager
import com.welnolin.idcheckio.sdk.manager.states.IStatesProvider
import com.welnolin.idcheckio.sdk.manager.steps.ModuleRequirement
import com.welnolin.idcheckio.sdk.manager.steps.OrientationRequest
import com.welnolin.idcheckio.sdk.manager.steps.Step
import com.welnolin.idcheckio.sdk.manager.steps.StepFinishedHandler
import com.welnolin.idcheckio.sdk.manager.steps.canEmrtdStepBeExecuted
import com.welnolin.idcheckio.sdk.module.EnumModule
import com.welnolin.idcheckio.sdk.module.ui.command.backInFalconBuilder
import com.welnolin.idcheckio.sdk.utils.exhaustive

import java.util.EnumMap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A Step whose work is split between execute and the two leave callbacks, so the listeners and
 * back behaviour set in execute must be undone in onLeaveStepIfExecuted.
 */
internal class StepStartEmrtd constructor(
    captureParams: CaptureParams,
    private val context: Context,
    private val messageSender: IAbstractMsgSender,
    private val cisManager: CisManager?,
    private val documentRepository: DocumentRepository,
    private val falconTokenStorer: FalconTokenStorer,
    private val stepFinishedHandler: StepFinishedHandler,
    private val sdkManager: SdkManager,
    private val emrtdProxy: EmrtdProxy,
    private val commandRegistrar: ICommandRegistrar,
    private val activityProvider: ActivityProvider,
    private val msgHandler: IMsgHandler,
) : Step(captureParams) {
    /**
     * The step needs a connection and pipes, applies to either document side and shows a loading
     * indicator while it runs.
     */
    override val requireOnLine: Boolean = true
    override val requirePipes: Boolean = true
    override val sideAgnostic: Boolean = true
    override val mustShowLoading: Boolean = true

    /**
     * Network and UI are required while the step runs, and the camera module is marked
     * FORCE_DESTROY.
     */
    override val moduleRequirements: EnumMap<EnumModule, ModuleRequirement> =
        EnumMap<EnumModule, ModuleRequirement>(
            EnumModule::class.java,
        ).apply {
            put(
                EnumModule.NETWORK,
                ModuleRequirement.NEEDED,
            )

            put(
                EnumModule.UI,
                ModuleRequirement.NEEDED,
            )

            put(
                EnumModule.CAMERA,
                ModuleRequirement.FORCE_DESTROY,
            )
        }

    /**
     * Assigned at the start of execute, so it stays null until the step has run.
     */
    private var coroutineScopeProvider: CoroutineScopeProvider? = null

    /**
     * Whether the step may run is decided entirely by canEmrtdStepBeExecuted from the current
     * states and the context.
     */
    override fun acceptPrerequisiteInSteps(statesProvider: IStatesProvider): Boolean {
        return canEmrtdStepBeExecuted(statesProvider, context)
    }

    override fun execute(coroutineScopeProvider: CoroutineScopeProvider) {
        this.coroutineScopeProvider = coroutineScopeProvider

        // These checks throw before any listener is registered or tutorial shown, so a missing CIS
        // manager, capture parameters or document UID leaves nothing to clean up.
        val cisManager = cisManager ?: throw IllegalArgumentException("The CIS Manager is null, abnormal.")
        val captureParams = captureParams ?: throw IllegalArgumentException("The Capture Parameters are null, abnormal.")
        val documentUid = cisManager.onlineContext.documentUid ?: throw IllegalArgumentException("The Document UID is null, abnormal.")

        // The same three messages are removed in onLeaveStepIfExecuted, and both lists must be
        // kept identical.
        msgHandler.registerListenerForMsgList(
            iMsgSender = messageSender,
            msgList =
                listOf(
                    EnumMsg.NFC_ACTIVITY_READY,
                    EnumMsg.NFC_ERROR,
                    EnumMsg.NFC_RESULT,
                ),
            isNotification = false,
        )

        // Show tutorial and launch callback
        cisManager.showEmrtdTutorial {
            // The tutorial's start button is forwarded to the proxy, independently of whether the
            // server call below has finished.
            emrtdProxy.onNfcTutorialStartButtonClick()
        }

        // Use the CIS access token as the one-time token.
        val accessToken = cisManager.accessToken
        // Realm and token are read on the calling thread before the coroutine starts.
        val realm = cisManager.getRealm()
        // The token is set on the interceptor before the request is launched so that startEmrtd is
        // sent with it.
        TokenAuthInterceptor.updateOneTimeToken(accessToken)

        // The request runs on the IO dispatcher, and its result is handled back in the provider's
        // scope.
        coroutineScopeProvider.executeSuspended {
            val startEmrtdResponse = withContext(Dispatchers.IO) {
                documentRepository.startEmrtd(realm, documentUid, StartEmrtdRequest())
            }

            when (startEmrtdResponse) {
                is ResultWrapper.Success -> {
                    // A success without a token throws here instead of reaching the step-finished
                    // handler.
                    val nfcToken = (startEmrtdResponse.value.token ?: throw IllegalArgumentException("Token from server is null, abnormal.")).exhaustive

                    // Order matters: the token is stored and used to build the back behaviour
                    // before the NFC manager is started.
                    falconTokenStorer.storeFalconToken(nfcToken)

                    commandRegistrar.setBackBehavior(backInFalconBuilder(activityProvider.provideActivity(), nfcToken, captureParams))

                    sdkManager.startNfcManager()
                }

                is ResultWrapper.NetworkError -> stepFinishedHandler.onStepFinishedWithNetworkError()

                is ResultWrapper.GenericError -> stepFinishedHandler.onStepFinishedWithError(codeError = startEmrtdResponse.code, message = startEmrtdResponse.message)
            }
        }
    }

    /**
     * The screen is locked to portrait while this step is shown.
     */
    override val orientationRequest: OrientationRequest = OrientationRequest.FORCE_PORTRAIT

    override fun onLeaveStepIfExecuted() {
        // Replaces the back behaviour set after a successful start with the default one.
        commandRegistrar.setBackToDefault()
        // Removes the same three messages that execute registered, so no listener stays
        // registered after leaving the step.
        msgHandler.removeListenerForMsgList(
            iMsgSender = messageSender,
            msgList =
                listOf(
                    EnumMsg.NFC_ACTIVITY_READY,
                    EnumMsg.NFC_ERROR,
                    EnumMsg.NFC_RESULT,
                ),
        )
        // Sent with a null payload once the listeners are gone.
        msgHandler.raiseMsg(EnumMsg.CLEAR_CUSTOM_MESSAGE, null)
    }

    override fun onLeaveStepIfSkipped(statesProvider: IStatesProvider) {
        // Example: both UNAVAILABLE and DEVICE_BLACKLISTED record NFC_NOT_AVAILABLE with the same
        // message, and any status not listed records nothing.
        when (statesProvider.emrtdStatus) {
            EmrtdStatus.UNAVAILABLE, EmrtdStatus.DEVICE_BLACKLISTED ->
                addErrorMessageToSessionInfos(
                    statesProvider = statesProvider,
                    idcheckioError = IdcheckioError.NFC_NOT_AVAILABLE,
                    messageResId = R.string.idcheckio_sdk_error_nfc_not_available,
                )

            EmrtdStatus.NO_CHIP_ON_DOCUMENT ->
                addErrorMessageToSessionInfos(
                    statesProvider = statesProvider,
                    idcheckioError = IdcheckioError.NO_CHIP_ON_DOCUMENT,
                    messageResId = R.string.idcheckio_sdk_error_no_chip_on_document,
                )

            EmrtdStatus.CANNOT_GENERATE_KEY ->
                addErrorMessageToSessionInfos(
                    statesProvider = statesProvider,
                    idcheckioError = IdcheckioError.NFC_CANNOT_GENERATE_KEY,
                    messageResId = R.string.idcheckio_sdk_error_cannot_generate_key,
                )

            else -> {
                // Do nothing.
            }
        }.exhaustive
    }

    /**
     * Builds an ErrorMsg with a null code and a message resolved through the context's string
     * resources.
     */
    private fun addErrorMessageToSessionInfos(
        statesProvider: IStatesProvider,
        idcheckioError: IdcheckioError,
        @StringRes messageResId: Int,
    ) {
        // If there is no latest result yet, the error is dropped without notice.
        statesProvider.latestIdcheckioResult?.addErrorMsgToSessionInfos(
            errorMsg =
                ErrorMsg(
                    type = idcheckioError,
                    code = null,
                    message = context.getString(messageResId),
                ),
        )
    }
}
