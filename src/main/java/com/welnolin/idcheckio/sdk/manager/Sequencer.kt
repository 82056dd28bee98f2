/*
 * Drives a capture session as a fixed, ordered list of steps. start fills a shared StatesProvider
 * with the base params and online state, asks SdkManager to create the camera, sensor, device and
 * network modules and the commands, builds every step, and enters the first one. gotoNextStep
 * skips steps whose prerequisite fails, destroys modules the step asks for, and destroys the
 * camera when orientation must change. It then starts the modules the step needs and executes it.
 * A step ends through StepFinishedHandler or through messages from the handler: processing
 * results, NFC, liveness and video scan. Each end disconnects modules and stops the pipes before
 * moving on, and past the last step the fused result is completed and given to the result
 * listener.
 */
package com.welnolin.idcheckio.sdk.manager

import android.app.Activity
import android.content.Context
import com.welnolin.idcheckio.gateway.repository.DocumentRepository
import com.welnolin.idcheckio.gateway.repository.FileRepository
import com.welnolin.idcheckio.sdk.R
import com.welnolin.idcheckio.sdk.bean.CaptureParams
import com.welnolin.idcheckio.sdk.bean.EnumLogLevel
import com.welnolin.idcheckio.sdk.bean.EnumParameters
import com.welnolin.idcheckio.sdk.bean.OnlineConfig
import com.welnolin.idcheckio.sdk.bean.OnlineContext
import com.welnolin.idcheckio.sdk.bean.Orientation
import com.welnolin.idcheckio.sdk.bean.buildSide1Params
import com.welnolin.idcheckio.sdk.bean.buildSide2Params
import com.welnolin.idcheckio.sdk.bean.buildVideoScanParams
import com.welnolin.idcheckio.sdk.bean.getFalconToken
import com.welnolin.idcheckio.sdk.bean.isSide2Skippable
import com.welnolin.idcheckio.sdk.bean.shouldScanSecondSide
import com.welnolin.idcheckio.sdk.bean.storeFalconToken
import com.welnolin.idcheckio.sdk.bean.message.EnumMsg
import com.welnolin.idcheckio.sdk.bean.message.MsgType
import com.welnolin.idcheckio.sdk.component.Idcheckio
import com.welnolin.idcheckio.sdk.handler.IAbstractMsgSender
import com.welnolin.idcheckio.sdk.handler.IMsgHandler
import com.welnolin.idcheckio.sdk.interfaces.ErrorMsg
import com.welnolin.idcheckio.sdk.interfaces.IdcheckioError
import com.welnolin.idcheckio.sdk.interfaces.result.IdcheckioResult
import com.welnolin.idcheckio.sdk.interfaces.result.isOneSidedDocument
import com.welnolin.idcheckio.sdk.manager.states.IStatesProvider
import com.welnolin.idcheckio.sdk.manager.states.StatesProvider
import com.welnolin.idcheckio.sdk.manager.steps.IStepFactory
import com.welnolin.idcheckio.sdk.manager.steps.ModuleRequirement
import com.welnolin.idcheckio.sdk.manager.steps.OrientationRequest
import com.welnolin.idcheckio.sdk.manager.steps.Step
import com.welnolin.idcheckio.sdk.manager.steps.StepFinishedHandler
import com.welnolin.idcheckio.sdk.manager.steps.StepId
import com.welnolin.idcheckio.sdk.manager.steps.impl.emrtd.EmrtdProxy
import com.welnolin.idcheckio.sdk.module.EnumModule
import com.welnolin.idcheckio.sdk.module.ui.IFinalResultListener
import com.welnolin.idcheckio.sdk.service.log.LoggingService
import com.welnolin.idcheckio.sdk.utils.IDeviceCapabilitiesBuilder
import com.welnolin.idcheckio.sdk.utils.IFileReader
import com.welnolin.idcheckio.sdk.utils.IFileUtils
import com.welnolin.idcheckio.sdk.utils.ProtobufUtils
import com.welnolin.idcheckio.sdk.utils.exhaustive
import com.welnolin.idcheckio.sdk.utils.fuse
import com.welnolin.protobuf.zmqpb.ZmqProtobuf.NFCMessage
import com.welnolin.protobuf.zmqpb.ZmqProtobufResponse.FinalProcessingResults
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private const val LOG_TAG = "Sequencer"

internal class Sequencer(
    msgHandler: IMsgHandler,

    private val sdkManager: SdkManager,
    private val resultListener: IFinalResultListener
) : IAbstractMsgSender,
    StepFinishedHandler,
    EmrtdProxy,
    FalconTokenStorer,
    ActivityProvider,
    IRetry {

    /**
     * Steps run in list order; stepIds allow jumps forward or backward within this list.
     */
    private val steps = mutableListOf<Step>()
    /**
     * -1 before the first step, so the first increment in gotoNextStep lands on index 0.
     */
    private var currentStepIndex = -1

    /**
     * True at construction, so the first teardown calls stopAllPipes. After that, pipes are
     * restarted only for steps whose requirePipes is true.
     */
    private var pipesStarted = true

    /**
     * Built up from processing results across steps. A successful session end requires it to be
     * non-null.
     */
    private var fusedResult: IdcheckioResult? = null

    /**
     * Passed to every step, whose acceptPrerequisite and skip hooks read it. This class writes
     * online state, the latest result and one-sidedness into it.
     */
    private val statesProvider: IStatesProvider = StatesProvider()

    /**
     * These lateinit fields are filled by the app component injection in init.
     */
    @Inject lateinit var documentRepository: DocumentRepository
    @Inject lateinit var fileReader: IFileReader
    @Inject lateinit var fileRepository: FileRepository
    @Inject lateinit var fileUtils: IFileUtils
    @Inject lateinit var stepFactory: IStepFactory
    @Inject lateinit var deviceCapabilitiesBuilder: IDeviceCapabilitiesBuilder

    private val cisManager: CisManager?
        get() = sdkManager.cisManager
    private val applicationContext: Context
        get() = sdkManager.applicationContext
    private val onlineContext: OnlineContext?
        get() = sdkManager.onlineContext

    /**
     * Set by start; earlier reads throw, which matters for SdkManager.startNfcManager and the DATA
     * path, both of which read it.
     */
    lateinit var baseCaptureParams: CaptureParams
        private set

    /**
     * Cleared by stop. gotoNextStep refuses to move while it is false, which halts the chain after
     * SdkManager.stop even if a step finishes later.
     */
    private var started = false

    /**
     * With isNfcWaitingToStart this forms a handshake. NFC_READY_TO_START is raised by whichever
     * comes second, the NFC Activity becoming ready or the user pressing start, so the order of
     * the two never matters. Neither flag is reset in this class.
     */
    private var isNfcActivityReady = false
    private var isNfcWaitingToStart = false   // If user clicked on start before ready state
    private var lastNfcError: ErrorMsg? = null   // Last NFC error, added to the result when the eMRTD step ends

    /**
     * By default each step's work is launched on the SdkManager's lifecycle scope, which is
     * cancelled when that lifecycle is destroyed; as a var it can be replaced.
     */
    var coroutineScopeProvider: CoroutineScopeProvider = object : CoroutineScopeProvider {
        override fun executeSuspended(action: suspend CoroutineScope.() -> Unit) {
            sdkManager.lifecycleScope.launch {
                action()
            }
        }
    }

    override fun provideActivity(): Activity = sdkManager.activity

    /**
     * Injection fills the lateinit dependencies. Clearing listeners removes everything registered
     * earlier on the shared handler, then this instance subscribes to RESULT and NFC messages.
     */
    init {
        Idcheckio.sdkAppComponent.inject(this)
        msgHandler.clearListeners()
        msgHandler.registerListenerForMsgType(this, MsgType.RESULT)
        msgHandler.registerListenerForMsgType(this, MsgType.NFC)
    }

    /**
     * Lets other code in the module seed or replace the fused result directly.
     */
    internal fun setFusedResult(result: IdcheckioResult) {
        fusedResult = result
    }

    /**
     * Order matters. The StatesProvider is filled and the modules and commands created before the
     * steps are built and entered; gotoNextStep with its defaults then moves from index -1 to the
     * first step.
     */
    fun start(baseParams: CaptureParams) {
        started = true
        baseCaptureParams = baseParams

        fileUtils.clearImageCacheFolder()
        statesProvider.currentlyOnLine = sdkManager.isOnLine()
        statesProvider.realm = sdkManager.realm
        statesProvider.onlineContext = sdkManager.onlineContext
        statesProvider.mustScanSecondSideFromParams = baseParams.shouldScanSecondSide()

        instantiateModules(baseParams)
        createSteps(baseParams)

        gotoNextStep()
    }

    fun stop() {
        started = false
    }

    /**
     * The casts assume each message carries the object its type implies, such as an ErrorMsg for
     * the failure messages. START_NFC clears the stored NFC error, so only errors from the latest
     * attempt reach the result.
     */
    override fun onMsg(msg: EnumMsg, obj: Any?) {
        LoggingService.writeLog(
            "Sequencer",
            "onMsg($msg)",
            EnumLogLevel.DEBUG
        )
        when (msg) {
            EnumMsg.PROCESSING_RESULT -> onResultReceived(obj as FinalProcessingResults)
            EnumMsg.NFC_RESULT -> onEmrtdResult()

            EnumMsg.LIVENESS_SUCCESS -> onLivenessFinished(null)
            EnumMsg.LIVENESS_FAILURE -> onLivenessFinished(obj as ErrorMsg)
            EnumMsg.VIDEOIDSCAN_SUCCESS -> onVideoIdScanFinished(null)
            EnumMsg.VIDEOIDSCAN_FAILURE -> onVideoIdScanFinished(obj as ErrorMsg)

            EnumMsg.NFC_ACTIVITY_READY -> onNfcActivityReady()
            EnumMsg.START_NFC -> resetLastNfcError()
            EnumMsg.NFC_ERROR -> onNfcError(obj as NFCMessage)
            else -> {
            }
        }
    }

    /**
     * The list order is the session order. Steps that do not apply are skipped at run time through
     * acceptPrerequisite, not left out here. The side params come from buildSide1Params and
     * buildSide2Params, and the attachment steps take the index sets {0} and {1} for the two
     * sides.
     */
    private fun createSteps(params: CaptureParams) {
        val side1Params = buildSide1Params(params)
        val side2Params = buildSide2Params(params)

        steps.add(stepFactory.buildStepLiveness(params, Idcheckio.msgHandler))

        steps.add(stepFactory.buildStepScanSide1(side1Params, Idcheckio.msgHandler))

        steps.add(
            stepFactory.buildStepCreateDocument(
                params, documentRepository,
                statesProvider, applicationContext,
                this, cisManager,
                onlineContext,
                fileReader, deviceCapabilitiesBuilder
            )
        )
        steps.add(
            stepFactory.buildStepRetrySide1(
                baseCaptureParams, Idcheckio.msgHandler,
                sdkManager, statesProvider,
                this, this
            )
        )
        steps.add(
            stepFactory.buildStepCreateFolderForAttachment(
                baseCaptureParams, fileRepository,
                this, statesProvider,
                cisManager
            )
        )
        steps.add(
            stepFactory.buildStepAddAttachmentsSide1(
                baseCaptureParams, fileRepository,
                statesProvider, this,
                onlineContext, cisManager,
                setOf(0), fileReader
            )
        )

        steps.add(
            stepFactory.buildStepVideoScanStartSide1(
                params, statesProvider, this,
                this, documentRepository,
                onlineContext, sdkManager, this, Idcheckio.msgHandler
            )
        )
        steps.add(
            stepFactory.buildStepVideoScanRunSide1(
                buildVideoScanParams(params), sdkManager, Idcheckio.msgHandler
            )
        )

        // Decided once from the params and fixed into the prompt step when it is built.
        val doSkipSide2 = params.isSide2Skippable()
        steps.add(
            stepFactory.buildStepShowPopUpScanVersoOrSkip(
                Idcheckio.msgHandler,
                params, sdkManager, doSkipSide2, statesProvider, this
            )
        )

        steps.add(stepFactory.buildStepScanSide2(side2Params, Idcheckio.msgHandler))

        steps.add(
            stepFactory.buildStepAddImage(
                baseCaptureParams, documentRepository,
                applicationContext, statesProvider,
                this, onlineContext, cisManager, fileReader, deviceCapabilitiesBuilder
            )
        )
        steps.add(
            stepFactory.buildStepRetrySide2(
                baseCaptureParams, Idcheckio.msgHandler,
                sdkManager, statesProvider,
                this, this
            )
        )
        steps.add(
            stepFactory.buildStepAddAttachmentsSide2(
                baseCaptureParams, fileRepository,
                statesProvider, this,
                onlineContext, cisManager,
                setOf(1), fileReader
            )
        )

        steps.add(
            stepFactory.buildStepVideoScanWaitProcessFirstSideToFinish(
                baseCaptureParams, documentRepository, statesProvider,
                this, onlineContext, cisManager
            )
        )

        steps.add(
            stepFactory.buildStepVideoScanStartSide2(
                params, statesProvider, this,
                this, documentRepository,
                onlineContext, sdkManager, this, Idcheckio.msgHandler
            )
        )
        steps.add(
            stepFactory.buildStepVideoScanRunSide2(
                buildVideoScanParams(params), sdkManager, Idcheckio.msgHandler
            )
        )

        steps.add(
            stepFactory.buildStepNfcMissingTutorial(
                baseCaptureParams,
                applicationContext, cisManager, this,
                documentRepository
            )
        )
        steps.add(
            stepFactory.buildStepStartEmrtd(
                baseCaptureParams, applicationContext,
                this, cisManager, documentRepository, this, this, sdkManager,
                this, sdkManager, this, Idcheckio.msgHandler
            )
        )

        steps.add(
            stepFactory.buildStepFastCheck(
                baseCaptureParams, documentRepository,
                this, statesProvider, cisManager
            )
        )
        steps.add(
            stepFactory.buildStepSessionRetry(
                baseCaptureParams, Idcheckio.msgHandler, sdkManager,
                statesProvider, this, this
            )
        )

        steps.add(
            stepFactory.buildStepCheckFull(
                baseCaptureParams, documentRepository,
                this, statesProvider, cisManager
            )
        )

        steps.add(
            stepFactory.buildStepCreateFolder(
                baseCaptureParams, fileRepository,
                this, statesProvider, cisManager
            )
        )
        steps.add(
            stepFactory.buildStepLinkDocument(
                baseCaptureParams, fileRepository,
                this, statesProvider, cisManager
            )
        )
    }

    /**
     * The camera module is created first, because initCommand casts it to read its camera service.
     */
    private fun instantiateModules(params: CaptureParams) {
        sdkManager.createCameraModule(params)
        sdkManager.createSensorModule()
        sdkManager.createDeviceModule()
        sdkManager.createNetworkModule()
        sdkManager.initCommand(Idcheckio.msgHandler, params)
    }

    /**
     * lastStepIndex is the step that just finished, or -1 at start, and is used only to read its
     * orientation. A jumpToId other than NONE moves to the first step with that ID instead of the
     * next one, and require throws when no such step exists. Going past the end finishes the
     * session.
     */
    private fun gotoNextStep(
        lastStepIndex: Int = -1,
        jumpToId: StepId = StepId.NONE
    ) {
        if (!started) {
            LoggingService.writeLog("Sequencer", "Sequencer stopped, next step not called.", EnumLogLevel.DEBUG)
            return
        }
        if (jumpToId != StepId.NONE) {
            this.currentStepIndex = steps.indexOfFirst { it.stepId == jumpToId }
            require(currentStepIndex >= 0) { "Step with ID $jumpToId could not be found!" }
        } else {
            this.currentStepIndex++
        }
        if (currentStepIndex >= steps.size) {
            onSessionFinishedAsync()
            return
        }
        val nextStep = steps[currentStepIndex]
        LoggingService.writeLog("Sequencer", "Next step: $nextStep", EnumLogLevel.DEBUG)

        // A skipped step runs both leave hooks, then the method recurses with the same
        // lastStepIndex. Orientation is therefore compared with the last step that actually ran:
        // finishing step 3 with steps 4 and 5 skipped reaches step 6 with fromStep still step 3.
        if (!nextStep.acceptPrerequisite(statesProvider)) {
            LoggingService.writeLog("Sequencer", "Step is bypassed.", EnumLogLevel.DEBUG)
            nextStep.onLeaveStepIfSkipped(statesProvider)
            nextStep.onLeaveStepInAllCases()
            gotoNextStep(lastStepIndex)
            return
        }

        // Pipes are brought back before the params are resolved, because the previous step's
        // teardown stopped them and the message handler.
        if (nextStep.requirePipes) {
            createPipesAndStartMessageHandler()
        }
        val resolvedParams = getCaptureParameterForStepWithToken(nextStep)

        val fromStep = if (lastStepIndex != -1) {
            steps[lastStepIndex]
        } else {
            null
        }
        val (mustChangeOrientation, newOrientation, newIsAutomatic) =
            checkOrientation(fromStep, nextStep.orientationRequest)
        // Stored on the step so that the next step's checkOrientation can compare against it.
        nextStep.orientation = newOrientation

        // Destroy the modules that must be restarted or destroyed, and the camera
        // when an orientation change is needed
        val moduleToRequirement = nextStep.moduleRequirements
        // FORCE_RESTART and FORCE_DESTROY modules lose their resources before the step starts, and
        // the camera is added when orientation must change. All of this happens before
        // changeOrientation is requested.
        val moduleToCheckForceDestroy = moduleToRequirement.filterValues {
            it == ModuleRequirement.FORCE_RESTART ||
                it == ModuleRequirement.FORCE_DESTROY
        }.keys.toMutableSet()
        if (mustChangeOrientation) {
            moduleToCheckForceDestroy.add(EnumModule.CAMERA)
        }
        sdkManager.destroyModuleResources(moduleToCheckForceDestroy)

        // Modules are started and the step executed only in the callback, after any orientation
        // change has completed.
        sdkManager.changeOrientation(
            mustChangeOrientation,
            newOrientation, newIsAutomatic
        ) {
            startModulesAndPerformStep(
                nextStep,
                resolvedParams
            )
        }
    }

    private fun startModulesAndPerformStep(
        nextStep: Step,
        stepParams: CaptureParams
    ) {
        // NEEDED and FORCE_RESTART modules are connected and started with the resolved params;
        // FORCE_RESTART ones had their resources destroyed just before.
        val modulesNeeded = nextStep.moduleRequirements.filterValues {
            it == ModuleRequirement.NEEDED ||
                it == ModuleRequirement.FORCE_RESTART
        }.keys
        sdkManager.connectAndStartModules(modulesNeeded, stepParams)
        sdkManager.initView()
        // Each step raises exactly one of SHOW_LOADING or HIDE_LOADING, so a loader from the
        // previous step does not carry over unless the new step asks for it.
        if (nextStep.mustShowLoading) {
            Idcheckio.msgHandler.raiseMsg(EnumMsg.SHOW_LOADING, null)
        } else {
            Idcheckio.msgHandler.raiseMsg(EnumMsg.HIDE_LOADING, null)
        }

        nextStep.execute(coroutineScopeProvider)
    }

    /**
     * Uses the step's own params when it has them, first copying in the Falcon token held by the
     * base params, so a token stored mid-session reaches later steps. Otherwise the base params
     * are used.
     */
    private fun getCaptureParameterForStepWithToken(step: Step): CaptureParams =
        step.captureParams?.also {
            baseCaptureParams.getFalconToken()?.let { token ->
                it.storeFalconToken(token)
            }
        } ?: baseCaptureParams

    /**
     * Returns (mustChange, newOrientation, newIsAutomatic), where oldIsAutomatic holds the view's
     * current Orientation. Example: no previous step, the view reports AUTOMATIC, and the request
     * is FORCE_PORTRAIT. Old is AUTOMATIC and new is PORTRAIT, which differs from both and is not
     * AUTOMATIC, so mustChange is true and newIsAutomatic is false. With a previous PORTRAIT step
     * and DONT_CHANGE, new equals old and nothing changes.
     */
    private fun checkOrientation(
        fromStep: Step?,
        nextOrientationRequest: OrientationRequest
    ): Triple<Boolean, Orientation, Boolean> {
        val oldIsAutomatic = sdkManager.currentOrientation
        val oldOrientation = fromStep?.orientation ?: oldIsAutomatic
        val newOrientation: Orientation = when (nextOrientationRequest) {
            OrientationRequest.DONT_CHANGE -> oldOrientation
            OrientationRequest.FORCE_PORTRAIT -> Orientation.PORTRAIT
            OrientationRequest.FORCE_FROM_PARAMETER ->
                baseCaptureParams.getParameterOrDefault(EnumParameters.ORIENTATION) as Orientation
        }
        val mustChange = newOrientation != oldOrientation &&
                oldIsAutomatic != newOrientation &&
                newOrientation != Orientation.AUTOMATIC // No change when the new orientation is automatic
        val newIsAutomatic: Boolean = newOrientation == Orientation.AUTOMATIC
        return Triple(mustChange, newOrientation, newIsAutomatic)
    }

    /**
     * Teardown finishes first. An error then ends the session; otherwise the next step or the jump
     * target runs, with the current step as the orientation reference.
     */
    private fun terminateStepAsyncAndGoToNextStepOrExitIfError(
        jumpToId: StepId = StepId.NONE,
        error: ErrorMsg? = null
    ) {
        terminateStepAsync {
            if (error != null) {
                onSessionFinishedAsync(error)
            } else {
                gotoNextStep(currentStepIndex, jumpToId)
            }
        }
    }

    /**
     * Reads the step at currentStepIndex, so it must run while that step is current. The leave
     * hooks run before the modules are disconnected, and the step's outputModuleForceStop modules
     * are destroyed only once the pipes have stopped.
     */
    private fun terminateStepAsync(whenDone: () -> Unit) {
        val currentStep = steps[currentStepIndex]
        currentStep.onLeaveStepIfExecuted()
        currentStep.onLeaveStepInAllCases()
        disconnectModulesAndDeletePipes {
            sdkManager.destroyModuleResources(currentStep.outputModuleForceStop)
            whenDone()
        }
    }

    /**
     * Pipes are stopped once per running period. pipesStarted is cleared right after the stop is
     * requested, before whenDone is posted back to the main thread. When the pipes are already
     * stopped, whenDone runs synchronously.
     */
    private fun disconnectModulesAndDeletePipes(whenDone: () -> Unit) {
        sdkManager.disconnectAllModules()
        if (pipesStarted) {
            sdkManager.stopAllPipes { whenDone() }
            pipesStarted = false
        } else {
            whenDone()
        }
    }

    /**
     * Ends the session: clears the eMRTD observer, tears everything down, then reports either the
     * error or the fused result completed from the StatesProvider. A success with no fused result
     * throws IllegalArgumentException through requireNotNull.
     */
    private fun onSessionFinishedAsync(error: ErrorMsg? = null) {
        sdkManager.clearEmrtdObserver()
        disconnectModulesAndDeletePipes {
            sdkManager.destroyResourcesForAllModules()
            if (error != null) {
                resultListener.onSdkFailed(error, true)
            } else {
                val result = requireNotNull(fusedResult) { "No result found, abnormal!" }
                feedResultWithStatesProvider(result, statesProvider)
                resultListener.onSdkEnd(result)
            }
        }
    }

    /**
     * Liveness ends the whole session at once with an empty result, skipping any remaining steps,
     * whether it succeeded or failed.
     */
    private fun onLivenessFinished(error: ErrorMsg?) {
        fusedResult = IdcheckioResult()
        terminateStepAsync {
            onSessionFinishedAsync(error)
        }
    }

    /**
     * A failure becomes VIDEO_SCAN_SESSION_FAILED, keeping the original code and message.
     */
    private fun onVideoIdScanFinished(error: ErrorMsg?) {
        if (error == null) {
            onStepFinished()
        } else {
            onStepFinishedWithError(IdcheckioError.VIDEO_SCAN_SESSION_FAILED, error.code, error.message)
        }
    }

    /**
     * The first result becomes the fused result. Later ones go through fuse(existing, new), the
     * existing object stays the fused result, and a non-null return from fuse is an error that
     * ends the session. One-sidedness is read from the newest result, not the fused one.
     */
    private fun onResultReceived(results: FinalProcessingResults) {
        var error: ErrorMsg? = null
        val newFusedResult = ProtobufUtils.parseResults(applicationContext, results, baseCaptureParams)

        fusedResult?.let { result ->
            error = fuse(result, newFusedResult)
        } ?: run {
            fusedResult = newFusedResult
        }

        statesProvider.latestIdcheckioResult = fusedResult
        statesProvider.documentIsOneSided = newFusedResult.isOneSidedDocument()

        terminateStepAsyncAndGoToNextStepOrExitIfError(error = error)
    }

    /**
     * nextStepId lets a step jump to a named step instead of the following one.
     */
    override fun onStepFinished(nextStepId: StepId) {
        terminateStepAsyncAndGoToNextStepOrExitIfError(nextStepId, null)
    }

    override fun onStepFinishedWithError(
        error: IdcheckioError,
        code: Int?,
        message: String?
    ) {
        terminateStepAsyncAndGoToNextStepOrExitIfError(error = ErrorMsg(error, code, message))
    }

    /**
     * Network errors end the session in the same way as other errors.
     */
    override fun onStepFinishedWithNetworkError(
        error: IdcheckioError,
        code: Int?,
        message: String?
    ) {
        terminateStepAsyncAndGoToNextStepOrExitIfError(error = ErrorMsg(error, code, message))
    }

    /**
     * Written into the base params, from where getCaptureParameterForStepWithToken copies it into
     * the params of later steps.
     */
    override fun storeFalconToken(token: String?) {
        baseCaptureParams.storeFalconToken(token)
    }

    /**
     * A stored NFC error is attached to the fused result's session infos rather than failing the
     * session, and the session moves on. Nothing is attached when there is no fused result yet.
     */
    private fun onEmrtdResult() {
        lastNfcError?.let { error ->
            fusedResult?.addErrorMsgToSessionInfos(error)
        }
        terminateStepAsyncAndGoToNextStepOrExitIfError()
    }

    private fun onNfcActivityReady() {
        LoggingService.writeLog(
            "Sequencer",
            "onNfcActivityReady(" +
                "isNfcWaitingToStart=$isNfcWaitingToStart, isNfcActivityReady=$isNfcActivityReady" +
                ")",
            EnumLogLevel.DEBUG
        )
        // The start press came first, so the ready signal is raised now; otherwise readiness is
        // remembered for onNfcTutorialStartButtonClick.
        if (isNfcWaitingToStart) {
            Idcheckio.msgHandler.raiseMsg(EnumMsg.NFC_READY_TO_START, null)
        } else {
            isNfcActivityReady = true
        }
    }

    private fun onNfcError(nfcMessage: NFCMessage) {
        LoggingService.writeLog(
            "Sequencer",
            "onNfcError(" +
                "${nfcMessage.error}" +
                ")",
            EnumLogLevel.DEBUG
        )
        // Maps NFC errors to SDK errors with a localized message. MISC keeps the NFC layer's own
        // text. A user cancel stores nothing and leaves any earlier error in place. UNDEFINED,
        // UNRECOGNIZED and null change nothing.
        when (nfcMessage.error) {

            NFCMessage.Error.CARD_RESPONSE_TIMEOUT -> {
                storeNfcError(
                    IdcheckioError.EMRTD_SESSION_FAILED,
                    R.string.idcheckio_sdk_error_emrtd_session_failed
                )
            }
            NFCMessage.Error.SESSION_CANCELLED -> {
                storeNfcError(
                    IdcheckioError.EMRTD_SESSION_FAILED,
                    R.string.idcheckio_sdk_error_emrtd_session_failed
                )
            }
            NFCMessage.Error.SESSION_CANCELED_BY_USER -> { /* No lastNfcError */ }
            NFCMessage.Error.MISC -> {
                storeNfcError(
                    IdcheckioError.EMRTD_SESSION_FAILED,
                    nfcMessage.miscError
                )
            }
            NFCMessage.Error.NETWORK_ERROR -> {
                storeNfcError(
                    IdcheckioError.NETWORK_ERROR,
                    R.string.idcheckio_sdk_error_network_error
                )
            }
            NFCMessage.Error.NFC_DISABLED -> {
                storeNfcError(
                    IdcheckioError.NFC_DISABLED,
                    R.string.idcheckio_sdk_error_nfc_disabled
                )
            }
            NFCMessage.Error.CARD_DETECTION_TIMEOUT -> {
                storeNfcError(
                    IdcheckioError.CHIP_DETECTION_TIMEOUT,
                    R.string.idcheckio_sdk_error_detection_timeout
                )
            }
            NFCMessage.Error.CARD_DISAPPEARED -> {
                storeNfcError(
                    IdcheckioError.CHIP_DISAPPEARED,
                    R.string.idcheckio_sdk_error_chip_disappeared
                )
            }
            NFCMessage.Error.UNDEFINED,
            NFCMessage.Error.UNRECOGNIZED,
            null -> {  } // do nothing
        }.exhaustive
    }

    private fun resetLastNfcError() {
        LoggingService.writeLog(
            "Sequencer",
            "resetLastNfcError(" +
                "lastNfcError != null ? ${lastNfcError != null}" +
                ")",
            EnumLogLevel.DEBUG
        )
        lastNfcError = null
    }

    /**
     * The message is resolved from resources now, in the locale current at the time of the error.
     */
    private fun storeNfcError(nfcError: IdcheckioError, resStringId: Int) {
        lastNfcError = ErrorMsg(nfcError, null, applicationContext.resources.getString(resStringId))
    }

    private fun storeNfcError(nfcError: IdcheckioError, error: String) {
        lastNfcError = ErrorMsg(nfcError, null, error)
    }

    /**
     * Counterpart of onNfcActivityReady: whichever of the two runs second raises
     * NFC_READY_TO_START.
     */
    override fun onNfcTutorialStartButtonClick() {
        LoggingService.writeLog(
            "Sequencer",
            "onNfcTutorialStartButtonClick(" +
                "isNfcWaitingToStart=$isNfcWaitingToStart, isNfcActivityReady=$isNfcActivityReady" +
                ")",
            EnumLogLevel.DEBUG
        )
        if (isNfcActivityReady) {
            Idcheckio.msgHandler.raiseMsg(EnumMsg.NFC_READY_TO_START, null)
        } else {
            isNfcWaitingToStart = true
        }
    }

    /**
     * A session retry discards everything fused so far, so the next processing result starts a new
     * fused result.
     */
    override fun onSessionRetryExecuted() {
        fusedResult = null
    }

    override fun onIntegrityRetryExecuted() {
        fusedResult?.let { result ->
            val image = result.images?.first()

        }
    }

    /**
     * The SDK API is restarted only when pipes were stopped, but the message handler is started
     * every time, because each stopAllPipes stops it.
     */
    private fun createPipesAndStartMessageHandler() {
        if (!pipesStarted) {
            pipesStarted = true
            Idcheckio.startOrRestartSdkApi(sdkManager.activity, true)
        }
        Idcheckio.startMsgHandler()
    }

    /**
     * Copies the image quality and online identifiers into the result. Offline, an empty
     * OnlineContext is used so that the fields are still filled. For a reference document, the
     * document and task UIDs are also recorded as the reference ones, together with the liveness
     * status when one exists.
     */
    private fun feedResultWithStatesProvider(
        result: IdcheckioResult,
        statesProvider: IStatesProvider
    ) {
        result.cisImageQualityStatus = statesProvider.documentQualityStatus

        val onlineContext = this@Sequencer.onlineContext ?: OnlineContext()
        val onlineConfig = baseCaptureParams.getParameterOrDefault(EnumParameters.ONLINE_CONFIG) as OnlineConfig
        if (onlineConfig.isReferenceDocument) {
            onlineContext.referenceDocUid = onlineContext.documentUid
            onlineContext.referenceTaskUid = onlineContext.taskUid
            statesProvider.bioLivenessStatus?.let {
                onlineContext.livenessStatus = it
            }
        }
        result.onlineContext = onlineContext
        result.folderUid = onlineContext.folderUid
        result.documentUid = onlineContext.documentUid
        result.taskUid = onlineContext.taskUid
        // toMutableList copies, so later changes to the context's lists do not alter the result.
        result.attachmentTaskUids = onlineContext.attachmentTaskUids.toMutableList()
        result.attachmentDocumentUids = onlineContext.attachmentDocumentUids.toMutableList()
    }
}
