/*
 * Coordinates one capture session for an IdcheckioView. It owns an EnumMap of modules, a table of
 * UI commands, and the client's interaction listener. init stores the root view and themes and
 * creates the client module. start validates the parameters, applies an optional language, and
 * hands control to a Sequencer, which calls back here to create, connect, start and destroy
 * modules step by step. Results and errors come in through onIdcheckioInteraction, onSdkEnd,
 * onSdkFailed and the camera callbacks. They are forwarded to the listener with the matching
 * commands attached, and final outcomes stop the view. init must run before initView, because
 * createUiModule reads the lateinit root view and themes.
 */
package com.welnolin.idcheckio.sdk.manager

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.hardware.camera2.CameraDevice
import android.os.AsyncTask
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout

import androidx.annotation.StringRes
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope

import com.welnolin.idcheckio.sdk.bean.CaptureParams
import com.welnolin.idcheckio.sdk.bean.Data
import com.welnolin.idcheckio.sdk.bean.DayNightTheme
import com.welnolin.idcheckio.sdk.bean.DocumentType
import com.welnolin.idcheckio.sdk.bean.EnumExtraParameters
import com.welnolin.idcheckio.sdk.bean.EnumLogLevel
import com.welnolin.idcheckio.sdk.bean.ICisListener
import com.welnolin.idcheckio.sdk.bean.OnlineContext
import com.welnolin.idcheckio.sdk.bean.Orientation
import com.welnolin.idcheckio.sdk.bean.SdkEnvironmentInternal
import com.welnolin.idcheckio.sdk.bean.Theme
import com.welnolin.idcheckio.sdk.bean.message.EnumMsg
import com.welnolin.idcheckio.sdk.component.Idcheckio
import com.welnolin.idcheckio.sdk.component.IdcheckioView
import com.welnolin.idcheckio.sdk.handler.IMsgHandler
import com.welnolin.idcheckio.sdk.interfaces.DataMsg
import com.welnolin.idcheckio.sdk.interfaces.ErrorMsg
import com.welnolin.idcheckio.sdk.interfaces.IdcheckioError
import com.welnolin.idcheckio.sdk.interfaces.IdcheckioInteraction
import com.welnolin.idcheckio.sdk.interfaces.IdcheckioInteractionInterface
import com.welnolin.idcheckio.sdk.interfaces.IdcheckioUIMsg
import com.welnolin.idcheckio.sdk.interfaces.QuadMsg
import com.welnolin.idcheckio.sdk.interfaces.UIMsg
import com.welnolin.idcheckio.sdk.interfaces.result.IdcheckioResult
import com.welnolin.idcheckio.sdk.module.EnumModule
import com.welnolin.idcheckio.sdk.module.Module
import com.welnolin.idcheckio.sdk.module.camera.CameraModule
import com.welnolin.idcheckio.sdk.module.client.ClientModule
import com.welnolin.idcheckio.sdk.module.device.DeviceModule
import com.welnolin.idcheckio.sdk.module.network.NetworkModule
import com.welnolin.idcheckio.sdk.module.sensor.SensorModule
import com.welnolin.idcheckio.sdk.module.ui.IFinalResultListener
import com.welnolin.idcheckio.sdk.module.ui.IPreviewReadyListener
import com.welnolin.idcheckio.sdk.module.ui.UIModule
import com.welnolin.idcheckio.sdk.module.ui.command.AcceptAdjustCrop
import com.welnolin.idcheckio.sdk.module.ui.command.AcceptResults
import com.welnolin.idcheckio.sdk.module.ui.command.Back
import com.welnolin.idcheckio.sdk.module.ui.command.Command
import com.welnolin.idcheckio.sdk.module.ui.command.ConfirmDialogClick
import com.welnolin.idcheckio.sdk.module.ui.command.CustomButtonClick
import com.welnolin.idcheckio.sdk.module.ui.command.DeclineAdjustCrop
import com.welnolin.idcheckio.sdk.module.ui.command.DeclineResults
import com.welnolin.idcheckio.sdk.module.ui.command.EndColors
import com.welnolin.idcheckio.sdk.module.ui.command.EnumCommand
import com.welnolin.idcheckio.sdk.module.ui.command.EnumCommandInternal
import com.welnolin.idcheckio.sdk.module.ui.command.IEnumCommand
import com.welnolin.idcheckio.sdk.module.ui.command.OneShotFocus
import com.welnolin.idcheckio.sdk.module.ui.command.SkipTutorial
import com.welnolin.idcheckio.sdk.module.ui.command.StartColors
import com.welnolin.idcheckio.sdk.module.ui.command.StartFlash
import com.welnolin.idcheckio.sdk.module.ui.command.StopFlash
import com.welnolin.idcheckio.sdk.module.ui.command.TakePicture
import com.welnolin.idcheckio.sdk.service.camera.ICameraException
import com.welnolin.idcheckio.sdk.service.camera.camera1.Camera1Service
import com.welnolin.idcheckio.sdk.service.log.LoggingService
import com.welnolin.idcheckio.sdk.service.view.mvi.SdkAction
import com.welnolin.idcheckio.sdk.service.view.mvi.SdkViewModel
import com.welnolin.idcheckio.sdk.utils.InteractionListenerUtils
import com.welnolin.idcheckio.sdk.utils.ParametersUtils
import com.welnolin.idcheckio.sdk.utils.ProtobufUtils

import java.util.EnumMap
import java.util.Locale

private const val TAG = "SdkManager"

internal class SdkManager(
    val activity: Activity,
    private val idcheckioView: IdcheckioView
) : IdcheckioInteractionInterface, ICameraException, IFinalResultListener, ICisListener,
    ICommandRegistrar {

    /**
     * Used by stopAllPipes to bring its completion callback back to the main thread after the
     * background stop.
     */
    private val mainThreadHandler = Handler(Looper.getMainLooper())
    private lateinit var rootView: FrameLayout
    private lateinit var theme: Theme
    private lateinit var dayNightTheme: DayNightTheme
    /**
     * Building the Sequencer clears every listener on the shared message handler and subscribes it
     * to RESULT and NFC messages. Passing this manager as its result listener routes the session
     * outcome to onSdkEnd and onSdkFailed below.
     */
    private val sequencer = Sequencer(Idcheckio.msgHandler, this, this)
    /**
     * Set by start and cleared by stop and by camera failures. A second start is rejected while it
     * is true. initView and redraw read it to choose between reusing the UI module and creating
     * one.
     */
    internal var isStarted = false
    /**
     * Set to true by start before the parameter check runs, so it is also true when that check
     * fails.
     */
    var shouldSdkManagerBeStarted = false

    /**
     * Non-null only in online mode. isOnLine, onlineContext and realm are all derived from it, and
     * onSdkEnd routes the result through it when it is present.
     */
    var cisManager: CisManager? = null

    val onlineContext: OnlineContext?
        get() = cisManager?.onlineContext
    val realm: String?
        get() = cisManager?.getRealm()

    /**
     * Built by initCommand and kept apart from the table, so setBackToDefault can restore it after
     * setBackBehavior has replaced the Back entry.
     */
    private lateinit var defaultBackCommand: Command

    /**
     * Filled by initCommand and updated by setCommandToUiModule, so values may be null.
     * onIdcheckioInteraction copies entries from here into outgoing DATA and UI messages.
     */
    private val commands = HashMap<IEnumCommand, Command?>()
    /**
     * EnumMap iterates in the enum's declaration order, which therefore fixes the order in which
     * modules are connected, started and destroyed.
     */
    private val modules: MutableMap<EnumModule, Module> = EnumMap(EnumModule::class.java)

    private var interactionListenerUtils = InteractionListenerUtils()

    /**
     * requireNotNull throws IllegalArgumentException when the view's fragment has no activity
     * attached.
     */
    val applicationContext: Context
        get() = requireNotNull(idcheckioView.activity).applicationContext

    val currentOrientation: Orientation
        get() = idcheckioView.getCurrentOrientation()

    val lifecycleScope: LifecycleCoroutineScope
        get() = idcheckioView.lifecycleScope

    /**
     * Only kinds that have a module in the map are touched, and the modules stay in the map
     * afterwards, so they can be connected and started again later.
     */
    fun destroyModuleResources(modulesToDestroy: Collection<EnumModule>) {
        modules.filterKeys { it in modulesToDestroy }.forEach { (_, module) ->
            module.destroyResources()
        }
    }

    /**
     * Each create method here puts a fresh module into the map, replacing any module of the same
     * kind. Sequencer.instantiateModules calls all three at session start, after
     * createCameraModule.
     */
    fun createDeviceModule() {
        modules.put(
            EnumModule.DEVICE,
            DeviceModule(Idcheckio.msgHandler, activity)
        )
    }

    fun createNetworkModule() {
        modules.put(
            EnumModule.NETWORK,
            NetworkModule(Idcheckio.msgHandler)
        )
    }

    fun createSensorModule() {
        modules.put(
            EnumModule.SENSOR,
            SensorModule(Idcheckio.msgHandler, activity)
        )
    }

    /**
     * Connects every module in the map with the same params but starts none of them.
     */
    fun connectModules(params: CaptureParams) {
        for (module in modules.keys) connectModuleAndStartIfWanted(module, params)
    }

    fun destroyResourcesForAllModules() {
        for (module in modules.values) module.destroyResources()
    }

    /**
     * Disconnects without destroying resources; Sequencer calls this before stopping the message
     * pipes at the end of each step.
     */
    fun disconnectAllModules() {
        for (module in modules.values) module.disconnect()
    }

    /**
     * Stores what createUiModule needs later. It also creates the client module at once, so
     * registerInteraction and removeInteraction, which cast that module, work before start.
     */
    fun init(rootView: FrameLayout, theme: Theme, dayNightTheme: DayNightTheme) {
        this.rootView = rootView
        this.theme = theme
        this.dayNightTheme = dayNightTheme

        createClientModule()
    }

    private fun createClientModule() {
        val clientModule = ClientModule(Idcheckio.msgHandler, this)
        // Unlike the other modules, which wait for a step, the client module is connected with no
        // CaptureParams and started straight away.
        clientModule.connect(null)
        clientModule.start()
        modules[EnumModule.CLIENT] = clientModule
    }

    /**
     * Does nothing for a kind with no module in the map. start defaults to false, so callers must
     * opt in to starting.
     */
    private fun connectModuleAndStartIfWanted(
        module: EnumModule,
        captureParams: CaptureParams,
        start: Boolean = false
    ) {
        modules[module]?.let {
            it.connect(captureParams)

            if (start) it.start()
        }
    }

    /**
     * Sends an ERROR interaction with no code straight to the listener, bypassing the registration
     * check in onIdcheckioInteraction. Nothing happens without a listener, and unlike onSdkFailed
     * the view is not stopped.
     */
    fun notifyError(error: IdcheckioError, errorMessage: String) {
        interactionListenerUtils.interactionInterface?.onIdcheckioInteraction(
            IdcheckioInteraction.ERROR,
            ErrorMsg(
                error,
                null,
                errorMessage
            )
        )
    }

    /**
     * Fragment.getResources throws IllegalStateException when the view is not attached to a
     * context.
     */
    fun notifyError(error: IdcheckioError, @StringRes errorMessageId: Int) {
        notifyError(error, idcheckioView.resources.getString(errorMessageId))
    }

    fun connectAndStartModules(params: CaptureParams) {
        for (module in modules.keys) {
            connectModuleAndStartIfWanted(module, params, start = true)
        }
    }

    /**
     * Connects and starts only the listed kinds that exist. Sequencer passes the NEEDED and
     * FORCE_RESTART modules of the step about to run.
     */
    fun connectAndStartModules(
        modulesToStart: Collection<EnumModule>,
        params: CaptureParams
    ) {
        modules.filterKeys { it in modulesToStart }
            .forEach { (_, module) ->
                module.connect(params)
                module.start()
            }
    }

    /**
     * The preview listener is linked only if a UI module is already in the map; otherwise the
     * camera module is created unlinked.
     */
    fun createCameraModule(params: CaptureParams) {
        val cameraModule = CameraModule(
            Idcheckio.msgHandler,
            this.activity,
            this,
            this,
            this,
            params,
            idcheckioView.lifecycleScope
        )
        (modules[EnumModule.UI])?.let { cameraModule.linkToUI(it as IPreviewReadyListener) }
        modules[EnumModule.CAMERA] = cameraModule
    }

    /**
     * Starts every module, then points both flash commands at the camera service the camera module
     * holds now, rather than the one read in initCommand. The casts require a camera module and
     * both flash commands to exist.
     */
    fun startModules() {
        modules.forEach { (_, module) ->
            module.start()
        }

        (commands[EnumCommand.StartFlash] as StartFlash).cameraService = (modules[EnumModule.CAMERA] as CameraModule).cameraService
        (commands[EnumCommand.StopFlash] as StopFlash).cameraService = (modules[EnumModule.CAMERA] as CameraModule).cameraService
    }

    /**
     * Must run after createCameraModule, because the flash and focus commands read its camera
     * service through non-null casts. OneShotFocus receives null when the service is not a
     * Camera1Service. AcceptAdjustCrop, and pushing the table to the UI module, happen only when a
     * UI module is already in the map.
     */
    fun initCommand(msgHandler: IMsgHandler, captureParams: CaptureParams) {
        commands[EnumCommand.TakePicture] =
            TakePicture(msgHandler, EnumModule.CAMERA.seqModule)
        commands[EnumCommand.StopFlash] =
            StopFlash((modules[EnumModule.CAMERA] as CameraModule).cameraService)
        commands[EnumCommand.StartFlash] =
            StartFlash((modules[EnumModule.CAMERA] as CameraModule).cameraService)
        commands[EnumCommand.AcceptResults] =
            AcceptResults(msgHandler, EnumModule.UI.seqModule)
        commands[EnumCommand.DeclineResults] =
            DeclineResults(msgHandler, EnumModule.UI.seqModule)
        commands[EnumCommandInternal.StartColors] =
            StartColors(msgHandler, EnumModule.UI.seqModule)
        commands[EnumCommandInternal.SkipTutorial] =
            SkipTutorial(msgHandler, EnumModule.UI.seqModule)
        commands[EnumCommandInternal.ConfirmDialogClick] =
            ConfirmDialogClick(msgHandler, EnumModule.UI.seqModule)
        commands[EnumCommandInternal.EndColors] =
            EndColors(msgHandler, EnumModule.UI.seqModule)
        commands[EnumCommandInternal.OneShotFocus] =
            OneShotFocus((modules[EnumModule.CAMERA] as CameraModule).cameraService as? Camera1Service)
        commands[EnumCommand.DeclineAdjustCrop] =
            DeclineAdjustCrop(msgHandler, EnumModule.UI.seqModule)
        commands[EnumCommandInternal.CustomButtonClick] =
            CustomButtonClick(msgHandler, EnumModule.UI.seqModule)
        // The liveness flag comes from the document type. The token and environment extras each
        // become null when absent or of another type, because of the as? casts.
        defaultBackCommand = Back(
            activity,
            captureParams.documentType == DocumentType.LIVENESS,
            captureParams.getExtraParameterOrDefault(EnumExtraParameters.TOKEN) as? String,
            captureParams.getExtraParameterOrDefault(EnumExtraParameters.SDK_ENVIRONMENT) as? SdkEnvironmentInternal,
        )
        // The same Back instance is both the table entry and the saved default.
        commands[EnumCommandInternal.Back] = defaultBackCommand
        (modules[EnumModule.UI] as? UIModule)?.let { uiModule ->
            commands[EnumCommand.AcceptAdjustCrop] =
                AcceptAdjustCrop(msgHandler, EnumModule.UI.seqModule, uiModule.getViewService())
            commands.forEach {
                uiModule.setCommand(it.key, it.value)
            }
        }
    }

    /**
     * Requires a UI module, because the cast is not nullable. The UI module is updated before the
     * local table, so later DATA and UI messages carry the new command.
     */
    override fun setCommandToUiModule(enum: IEnumCommand, command: Command?) {
        (modules[EnumModule.UI] as UIModule).setCommand(enum, command)
        commands[enum] = command
    }

    /**
     * A null command is stored as it is; setBackToDefault puts the built default back.
     */
    override fun setBackBehavior(backCommand: Command?) {
        setCommandToUiModule(EnumCommandInternal.Back, backCommand)
    }

    /**
     * Does nothing until initCommand has built the default back command.
     */
    override fun setBackToDefault() {
        if (this::defaultBackCommand.isInitialized) {
            setCommandToUiModule(EnumCommandInternal.Back, defaultBackCommand)
        }
    }

    /**
     * Once started, an existing UI module is reinitialised in place, and nothing happens if there
     * is none. Before start, a new UI module is created.
     */
    fun initView() {
        if (isStarted) {
            (modules[EnumModule.UI] as? UIModule)?.initView()
        } else {
            createUiModule()
        }
    }

    /**
     * If constructing UIModule throws IllegalStateException, which the log ties to a detached
     * fragment, no UI module is added and the message handler is stopped.
     */
    private fun createUiModule() {
        try {
            val uiModule =
                UIModule(Idcheckio.msgHandler, rootView, activity, theme, idcheckioView, dayNightTheme)
            modules.put(EnumModule.UI, uiModule)
        } catch (exception: IllegalStateException) {
            LoggingService.writeLog(
                LOG_TAG,
                "IdcheckioView fragment has been detached. Failed to initialize ui module.",
                EnumLogLevel.DEBUG
            )

            Idcheckio.msgHandler.stop()
        }
    }

    /**
     * Online mode depends only on a CisManager having been assigned.
     */
    fun isOnLine(): Boolean {
        return cisManager != null
    }

    /**
     * ICisListener callback; it starts the session with the params passed in, which run through
     * the same checks as a direct start.
     */
    override fun onCisReady(captureParams: CaptureParams) {
        start(captureParams)
    }

    /**
     * Records the interaction, then asks the client module to forward the matching messages. For
     * UI, args may be a list of IdcheckioUIMsg; null or any other type registers every UI message.
     * QUAD also registers HIDE_MASK. Other interactions are only recorded. isSticky is passed on
     * unchanged.
     */
    fun registerInteraction(interaction: IdcheckioInteraction, args: Any?, isSticky: Boolean) {
        interactionListenerUtils.registerInteraction(interaction)

        when (interaction) {
            IdcheckioInteraction.UI -> {
                val uiMsgList = args as? List<IdcheckioUIMsg>
                (modules[EnumModule.CLIENT] as ClientModule).run {
                    when (uiMsgList) {
                        null -> registerUiListener(
                            IdcheckioUIMsg.values().toList(),
                            isSticky
                        )

                        else -> registerUiListener(uiMsgList, isSticky)
                    }
                }
            }

            IdcheckioInteraction.DATA -> {
                (modules[EnumModule.CLIENT] as ClientModule).registerListener(
                    EnumMsg.DATA,
                    isSticky
                )
            }

            IdcheckioInteraction.QUAD -> {
                (modules[EnumModule.CLIENT] as ClientModule).run {
                    registerListener(EnumMsg.QUAD, isSticky)
                    registerListener(EnumMsg.HIDE_MASK, isSticky)
                }
            }
            else -> Unit
        }
    }

    /**
     * ERROR and RESULT are always registered, so the listener receives final outcomes without
     * calling registerInteraction.
     */
    fun setInteractionListener(listener: IdcheckioInteractionInterface) {
        interactionListenerUtils.interactionInterface = listener
        interactionListenerUtils.registerInteraction(IdcheckioInteraction.ERROR)
        interactionListenerUtils.registerInteraction(IdcheckioInteraction.RESULT)
    }

    /**
     * Mirrors registerInteraction. For UI it removes every UI message, whatever subset was
     * registered before.
     */
    fun removeInteraction(interaction: IdcheckioInteraction) {
        interactionListenerUtils.removeInteraction(interaction)

        when (interaction) {
            IdcheckioInteraction.UI -> {
                (modules[EnumModule.CLIENT] as ClientModule).removeListener(IdcheckioUIMsg.values().toList())
            }
            IdcheckioInteraction.DATA -> {
                (modules[EnumModule.CLIENT] as ClientModule).removeListener(EnumMsg.DATA)
            }
            IdcheckioInteraction.QUAD -> {
                (modules[EnumModule.CLIENT] as ClientModule).run {
                    removeListener(EnumMsg.QUAD)
                    removeListener(EnumMsg.HIDE_MASK)
                }
            }
            else -> Unit
        }
    }

    /**
     * Each start runs at most once per started period: a call while isStarted is true only logs a
     * warning and returns.
     */
    fun start(baseParams: CaptureParams) {
        LoggingService.writeLog(LOG_TAG, "start: captureParams=$baseParams", EnumLogLevel.INFO)

        if (isStarted) {
            LoggingService.writeLog(
                LOG_TAG,
                "start: isStarted=$isStarted",
                EnumLogLevel.WARN
            )
            return
        }

        shouldSdkManagerBeStarted = true

        // A non-null value from checkParameters is an error. It is reported as ERROR with a forced
        // stop, and isStarted stays false.
        ParametersUtils.checkParameters(baseParams, activity, isOnLine())
            ?.let {
                onSdkFailed(it, true)
                return
            }

        // Set current language
        baseParams.getExtraParameterOrDefault(EnumExtraParameters.LANGUAGE)?.let {
            val locale = Locale(it.toString())
            Locale.setDefault(locale)
            val config = Configuration()
            config.locale = locale
            @Suppress("DEPRECATION")
            activity.resources.updateConfiguration(config, activity.resources.displayMetrics)
        }

        // Set before sequencer.start, so initView calls made while the first step is entered
        // already see the manager as started.
        isStarted = true
        sequencer.start(baseParams)
    }

    /**
     * Needs start to have run first: reading the sequencer's lateinit base params throws
     * otherwise, and requireNotNull throws when the view has no context.
     */
    fun startNfcManager() {
        val intent = NfcManagerActivity.createIntent(
            requireNotNull(idcheckioView.context),
            sequencer.baseCaptureParams
        )
        idcheckioView.startActivity(intent)
    }

    /**
     * The order is: mark stopped, stop the message handler, stop the sequencer so that no further
     * step is entered, then destroy module resources and clear the video folder. Idcheckio.stop
     * runs last, off the main thread. The modules stay in the map.
     */
    fun stop() {
        isStarted = false
        Idcheckio.msgHandler.stop()
        sequencer.stop()
        modules.forEach { (_, module) -> module.destroyResources() }
        Idcheckio.clearVideoDir(activity)
        AsyncTask.THREAD_POOL_EXECUTOR.execute {
            Idcheckio.stop()
        }
    }

    /**
     * Idcheckio.stop runs on AsyncTask's thread pool, and whenDone is posted back to the main
     * looper only after it returns, so callers continue on the main thread.
     */
    fun stopAllPipes(whenDone: () -> Unit) {
        Idcheckio.msgHandler.stop()
        AsyncTask.THREAD_POOL_EXECUTOR.execute {
            Idcheckio.stop()
            mainThreadHandler.post { whenDone() }
        }
    }

    /**
     * Does nothing when there is no camera module, service or view yet. Height is passed before
     * width, in the order resetViewSize takes them.
     */
    fun updateCameraView(displayHeight: Int, displayWidth: Int) {
        LoggingService.writeLog(LOG_TAG, "Updating camera view...", EnumLogLevel.INFO, null)
        val cameraModule = modules[EnumModule.CAMERA] as? CameraModule
        cameraModule?.cameraService?.getCameraView()?.resetViewSize(displayHeight, displayWidth)
    }

    /**
     * Requires a UI module, because the cast is not nullable.
     */
    fun viewModel(): SdkViewModel {
        return (modules[EnumModule.UI] as UIModule).viewModel
    }

    fun fragmentActivity(): FragmentActivity? {
        return idcheckioView.activity
    }

    /**
     * Sequencer passes mustChangeOrientation as freezeUi and whether the new orientation is
     * AUTOMATIC as freezeSensor. So an automatic step dispatches EnableRotation with the
     * activity's current requested orientation, and any other step dispatches DisableRotation.
     * Without a UI freeze the callback runs at once; otherwise the view is asked for portrait when
     * the target is PORTRAIT and non-portrait otherwise, and it calls back when done. With no
     * activity, only the callback runs.
     */
    fun changeOrientation(
        freezeUi: Boolean,
        targetOrientation: Orientation,
        freezeSensor: Boolean,
        onOrientationChangeDone: () -> Unit
    ) {
        idcheckioView.activity?.let {
            val originalRequestedOrientation = it.requestedOrientation
            viewModel().dispatch(
                if (freezeSensor) SdkAction.EnableRotation(originalRequestedOrientation)
                else SdkAction.DisableRotation
            )
            when {
                freezeUi.not() -> onOrientationChangeDone()
                else -> idcheckioView.requestOrientationChange(
                    targetOrientation == Orientation.PORTRAIT,
                    onOrientationChangeDone
                )
            }
        } ?: onOrientationChangeDone()
    }

    //region IdcheckioInteractionInterface
    override fun onIdcheckioInteraction(interaction: IdcheckioInteraction, args: Any?) {
        LoggingService.writeLog(
            LOG_TAG,
            "onIdcheckioInteraction(${interaction.name})",
            EnumLogLevel.DEBUG
        )

        // The interaction is dropped with a warning unless a listener exists and this interaction
        // was registered; setInteractionListener always registers ERROR and RESULT.
        if (interactionListenerUtils.interactionInterface == null ||
            !interactionListenerUtils.isPresent(interaction)
        ) {
            LoggingService.writeLog(
                LOG_TAG,
                "onIdcheckioInteraction: no interactionInterface defined for ${interaction.name}",
                EnumLogLevel.WARN
            )
            return
        }

        when (interaction) {
            // The data is parsed against the sequencer's base params and sent with the accept and
            // decline commands attached; the !! operators require initCommand to have run.
            IdcheckioInteraction.DATA -> {
                if (args != null) {
                    val dataMsg = DataMsg(
                        ProtobufUtils.parseData(
                            applicationContext,
                            args as Data,
                            sequencer.baseCaptureParams
                        )
                    )
                    dataMsg.commands[EnumCommand.AcceptResults] =
                        commands[EnumCommand.AcceptResults]!!
                    dataMsg.commands[EnumCommand.DeclineResults] =
                        commands[EnumCommand.DeclineResults]!!
                    interactionListenerUtils.interactionInterface?.onIdcheckioInteraction(
                        interaction,
                        dataMsg
                    )
                } else {
                    LoggingService.writeLog(
                        LOG_TAG,
                        "onIdcheckioInteraction(${interaction.name}) > data is NULL",
                        EnumLogLevel.WARN
                    )
                }
            }
            // The result is forwarded, then the view is stopped, so a RESULT interaction ends the
            // session here.
            IdcheckioInteraction.RESULT -> {
                interactionListenerUtils.interactionInterface?.onIdcheckioInteraction(
                    interaction,
                    args
                )
                idcheckioView.stop(false)
            }
            IdcheckioInteraction.QUAD -> {
                if (args != null) {
                    interactionListenerUtils.interactionInterface?.onIdcheckioInteraction(
                        interaction,
                        args as QuadMsg
                    )
                } else {
                    LoggingService.writeLog(
                        LOG_TAG,
                        "onIdcheckioInteraction(${interaction.name}) > data is NULL",
                        EnumLogLevel.WARN
                    )
                }
            }
            // Each UI message carries only the commands its prompt needs. For example, SHOW_FLASH
            // gets StartFlash and StopFlash, and PROMPT_SCAN_VERSO_SKIPABLE gets ScanVerso and
            // SkipVerso.
            IdcheckioInteraction.UI -> {
                if (args != null) {
                    val sdkMsg = args as IdcheckioUIMsg
                    val uiMsg = UIMsg(sdkMsg)

                    when (sdkMsg) {
                        IdcheckioUIMsg.SHOW_FLASH -> {
                            uiMsg.commands[EnumCommand.StartFlash] =
                                commands[EnumCommand.StartFlash]!!
                            uiMsg.commands[EnumCommand.StopFlash] =
                                commands[EnumCommand.StopFlash]!!
                        }
                        // ConfirmRetry, ScanVerso and SkipVerso are not built by initCommand. They
                        // must have been installed through setCommandToUiModule before these
                        // prompts arrive, or the !! throws.
                        IdcheckioUIMsg.PROMPT_RETRY -> {
                            uiMsg.commands[EnumCommand.ConfirmRetry] =
                                commands[EnumCommand.ConfirmRetry]!!
                        }
                        IdcheckioUIMsg.SHOW_MANUAL_BUTTON -> {
                            uiMsg.commands[EnumCommand.TakePicture] =
                                commands[EnumCommand.TakePicture]!!
                        }
                        IdcheckioUIMsg.PROMPT_SCAN_VERSO_NON_SKIPABLE -> {
                            uiMsg.commands[EnumCommand.ScanVerso] =
                                commands[EnumCommand.ScanVerso]!!
                        }
                        IdcheckioUIMsg.PROMPT_SCAN_VERSO_SKIPABLE -> {
                            uiMsg.commands[EnumCommand.ScanVerso] =
                                commands[EnumCommand.ScanVerso]!!
                            uiMsg.commands[EnumCommand.SkipVerso] =
                                commands[EnumCommand.SkipVerso]!!
                        }
                        else -> Unit
                    }
                    interactionListenerUtils.interactionInterface!!.onIdcheckioInteraction(
                        interaction,
                        uiMsg
                    )
                } else {
                    LoggingService.writeLog(
                        LOG_TAG,
                        "onIdcheckioInteraction(${interaction.name}) > data is NULL",
                        EnumLogLevel.WARN
                    )
                }
            }
            // As with RESULT, the error is forwarded and then the view is stopped.
            IdcheckioInteraction.ERROR -> {
                interactionListenerUtils.interactionInterface?.onIdcheckioInteraction(
                    interaction,
                    args
                )
                idcheckioView.stop(false)
            }
            else -> {
                interactionListenerUtils.interactionInterface?.onIdcheckioInteraction(
                    interaction,
                    args
                )
            }
        }
    }

    //endregion

    //region IFinalResultListener
    override fun onEnd(result: IdcheckioResult) {}

    //endregion

    //region IFinalResultListener
    override fun onSdkEnd(result: IdcheckioResult) {
        // Without a listener the result is dropped with a warning and the view is stopped.
        if (interactionListenerUtils.interactionInterface == null) {
            LoggingService.writeLog(
                LOG_TAG,
                "You need to give an interface to the sdk to receive the final result of the capture.",
                EnumLogLevel.WARN,
                null
            )
            idcheckioView.stop(false)
            return
        }

        // Online, the result is handed to the CisManager and the view is not stopped here. The run
        // block delivers RESULT and stops the view when cisManager is null, or when sendResult
        // yields null.
        cisManager?.sendResult(result)
        ?: kotlin.run {
            interactionListenerUtils.interactionInterface!!.onIdcheckioInteraction(
                IdcheckioInteraction.RESULT,
                result
            )
            idcheckioView.stop(false)
        }
    }

    /**
     * With no listener the error is only logged. In both cases forceStop alone decides whether the
     * view is stopped.
     */
    override fun onSdkFailed(error: ErrorMsg, forceStop: Boolean) {
        if (interactionListenerUtils.interactionInterface == null) {
            LoggingService.writeLog(
                LOG_TAG,
                "You need to give an interface to the sdk to receive the final result of the capture.",
                EnumLogLevel.WARN,
                null
            )
        } else {
            interactionListenerUtils.interactionInterface!!.onIdcheckioInteraction(
                IdcheckioInteraction.ERROR,
                error
            )
        }

        if (forceStop) {
            idcheckioView.stop(false)
        }
    }

    //endregion

    override fun onFatalError() {
        // Stops the view without notifying the listener.
        idcheckioView.stop(false)
    }

    override fun onCameraDisconnection() {
        // isStarted is cleared first, so a later start is accepted, and then CAMERA_DISCONNECTED
        // is reported with a forced stop.
        isStarted = false
        onSdkFailed(
            ErrorMsg(
                IdcheckioError.CAMERA_DISCONNECTED,
                null,
                "We lost connection to the camera. Maybe another app is using it ?"
            ),
            true
        )
    }


    /**
     * error is a CameraDevice.StateCallback code that only chooses the message text. Every branch,
     * unknown codes included, reports CAMERA_ERROR with the raw code and forces a stop.
     */
    override fun onCameraError(error: Int) {
        isStarted = false
        when (error) {
            CameraDevice.StateCallback.ERROR_CAMERA_DEVICE -> {
                onSdkFailed(
                    ErrorMsg(
                        IdcheckioError.CAMERA_ERROR, error,
                        "An hardware exception occurred while using the camera : Fatal (device)"
                    ), true
                )
            }
            CameraDevice.StateCallback.ERROR_CAMERA_DISABLED -> {
                onSdkFailed(
                    ErrorMsg(
                        IdcheckioError.CAMERA_ERROR, error,
                        "An hardware exception occurred while using the camera : Device policy"
                    ), true
                )
            }
            CameraDevice.StateCallback.ERROR_CAMERA_IN_USE -> {
                onSdkFailed(
                    ErrorMsg(
                        IdcheckioError.CAMERA_ERROR, error,
                        "An hardware exception occurred while using the camera : Camera in use"
                    ), true
                )
            }
            CameraDevice.StateCallback.ERROR_CAMERA_SERVICE -> {
                onSdkFailed(
                    ErrorMsg(
                        IdcheckioError.CAMERA_ERROR, error,
                        "An hardware exception occurred while using the camera : Fatal (service)"
                    ), true
                )
            }
            CameraDevice.StateCallback.ERROR_MAX_CAMERAS_IN_USE -> {
                onSdkFailed(
                    ErrorMsg(
                        IdcheckioError.CAMERA_ERROR, error,
                        "An hardware exception occurred while using the camera : Maximum cameras in use"
                    ), true
                )
            }
            else -> {
                onSdkFailed(
                    ErrorMsg(
                        IdcheckioError.CAMERA_ERROR, error,
                        "An hardware exception occurred while using the camera : Unknown error"
                    ), true
                )
            }
        }

    }

    /**
     * Requires a UI module; Sequencer calls this as the first step of ending a session.
     */
    fun clearEmrtdObserver() {
        (modules[EnumModule.UI] as UIModule).clearEmrtdObserver()
    }

    /**
     * Skipped before start, and when no UI module exists.
     */
    fun redraw() {
        if (isStarted) {
            (modules[EnumModule.UI] as? UIModule)?.redraw()
        }
    }

    companion object {
        const val LOG_TAG = "SdkManager"
    }
}
