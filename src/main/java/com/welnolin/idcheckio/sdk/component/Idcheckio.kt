package com.welnolin.idcheckio.sdk.component

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.res.AssetManager
import android.net.Uri
import android.os.AsyncTask
import com.welnolin.android.etrace.RemoteTrace
import com.welnolin.android.etrace.utils.exceptions.NativeException
import com.welnolin.android.mss.MSSecurity
import com.welnolin.android.sdkapi.ComponentType
import com.welnolin.android.sdkapi.SdkApi
import com.welnolin.android.sdkapi.SdkPipe
import com.welnolin.idcheckio.di.DaggerSdkAppComponent
import com.welnolin.idcheckio.di.SdkAppComponent
import com.welnolin.idcheckio.di.SdkAppModule
import com.welnolin.idcheckio.gateway.network.interceptor.BaseUrlInterceptor
import com.welnolin.idcheckio.sdk.bean.CISContext
import com.welnolin.idcheckio.sdk.bean.CaptureParams
import com.welnolin.idcheckio.sdk.bean.EnumInternalError
import com.welnolin.idcheckio.sdk.bean.EnumLogLevel
import com.welnolin.idcheckio.sdk.bean.OnlineContext
import com.welnolin.idcheckio.sdk.bean.SdkEnvironment
import com.welnolin.idcheckio.sdk.bean.SdkEnvironmentInternal
import com.welnolin.idcheckio.sdk.handler.IMsgHandler
import com.welnolin.idcheckio.sdk.handler.MsgHandler
import com.welnolin.idcheckio.sdk.interfaces.ErrorMsg
import com.welnolin.idcheckio.sdk.interfaces.IdcheckioCallback
import com.welnolin.idcheckio.sdk.interfaces.IdcheckioError
import com.welnolin.idcheckio.sdk.interfaces.IdcheckioInteractionInterface
import com.welnolin.idcheckio.sdk.interfaces.InitStatus
import com.welnolin.idcheckio.sdk.manager.UploadManager
import com.welnolin.idcheckio.sdk.module.EnumModule
import com.welnolin.idcheckio.sdk.service.log.LoggingService
import com.welnolin.idcheckio.sdk.service.security.SecurityService
import com.welnolin.idcheckio.sdk.task.CopyAssetsTask
import com.welnolin.idcheckio.sdk.task.ICopyAssetsCallback
import com.welnolin.idcheckio.sdk.utils.ConfigUtils
import com.welnolin.idcheckio.sdk.utils.IOUtils
import com.welnolin.idcheckio.sdk.utils.ResourcesUtilsKt
import com.welnolin.idcheckio.sdk.utils.StorageUtils
import com.welnolin.idcheckio.sdk.utils.StringUtils
import java.io.File
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.UUID

/**
 * Main entrance of Idcheckio SDK.
 *
 * Use [activate] method to start Idcheckio SDK.
 *
 * This activation will unzip & prepare necessary files for biometric modules in local folder if needed, and
 * will activate the sdk with the provided license.
 *
 * This activation is mandatory in order to use all the SDK features, do it before any analysis.
 */
object Idcheckio : ICopyAssetsCallback {

    /**
     * Callback available through init and activate
     */
    private var callback: IdcheckioCallback? = null

    /**
     * Curent sdk Init status
     */
    @JvmStatic
    var initStatus = InitStatus.NOT_STARTED
        private set
    /**
     * MsgHandler started with the pipes of the registered modules
     */
    internal var msgHandler: IMsgHandler = MsgHandler()

    /**
     * Current sdk environment
     */
    internal var environment: SdkEnvironmentInternal = SdkEnvironmentInternal.PROD

    internal lateinit var sdkAppComponent: SdkAppComponent

    private var securityService: SecurityService? = null
    internal var licenceFeatures: Map<String, String>? = null
    private var copyTask: CopyAssetsTask? = null
    private var cameraPipe: SdkPipe? = null
    private var devicePipe: SdkPipe? = null
    private var sensorPipe: SdkPipe? = null
    private var uiPipe: SdkPipe? = null
    private var nfcPipe: SdkPipe? = null
    private var networkPipe: SdkPipe? = null

    /**
     * Preloading latches
     */
    private var earlyInitDone = false
    private var startOnPreloadDone = false

    /**
     * Set to true to extract AI data during SDK preloading
     */
    private var isExtractDataNeeded = false

    /**
     * Used to disable audio for liveness only tests
     */
    internal var disableAudioForLiveness = true

    private var nativeLibsLoaded = false

    internal var accessToken: String? = null
    internal var realm: String? = null

    /**
     * activate method. It will performs everything necessary in order to use all APIs from the SDK.
     * It will unzip & prepare files for local components in the application files directory, and will try to
     * activate the sdk with your provided license.
     *
     * The callback ([IdcheckioCallback]) will notify you when the initialization steps are done.
     *
     * This should be the first method to call if you want to call the sdk.
     *
     * You can call it before an analysis as it won't have effect if already initialized and a new analysis will
     * be launched (this is the regular use case when [stop] is called to save some memory between two analysis).
     *
     * @param licenseFilename file's name of the license for the sdk
     * @param callback initialisation informations through the IdcheckioCallback
     * @param activity required for assets access and UI display during the initialisation
     * @param extractData whether AI data must be extracted when the assets are copied
     * @param disableAudioForLiveness used to disable audio for liveness only tests
     * @param environment The target environment
     */
    @JvmStatic
    @JvmOverloads
    @Suppress("LongMethod")
    fun activate(
        licenseFilename: String,
        callback: IdcheckioCallback,
        activity: Activity,
        extractData: Boolean = true,
        disableAudioForLiveness: Boolean = true,
        environment: SdkEnvironment = SdkEnvironment.PROD
    ) {
        LoggingService.writeLog(
            TAG,
            "Starting initialization of idcheckio sdk (initStatus=$initStatus, environment=$environment)... ",
            EnumLogLevel.INFO
        )

        this.callback = callback
        this.disableAudioForLiveness = disableAudioForLiveness
        var isEnvChanged = false

        // The run block lets an invalid environment return early while still falling through to
        // the rest of activate, keeping the current environment and leaving isEnvChanged false.
        run {
            // checks if the provided env is valid
            val isValidEnvironment =
                SdkEnvironmentInternal.values().any { env -> env.name == environment.name }

            if (!isValidEnvironment) {
                // checks if the provided env is a valid public environment
                val isValidPublicEnvironment =
                    SdkEnvironment.values().any { env -> env.name == environment.name }

                if (!isValidPublicEnvironment) {
                    // an invalid environment keeps the current one
                    LoggingService.writeLog(TAG, "Invalid environment -> $environment", EnumLogLevel.WARN)
                    return@run
                }
            }

            // sets the env based on what was provided
            isEnvChanged = this.environment != SdkEnvironmentInternal.valueOf(environment.name)
            this.environment = SdkEnvironmentInternal.valueOf(environment.name)
            LoggingService.writeLog(
                TAG,
                "Matching internal environment -> $environment (isEnvironmentSwitch=$isEnvChanged)",
                EnumLogLevel.DEBUG
            )
        }

        // An environment switch on loaded native libs stops the sdk first; stop only acts from
        // SUCCESS, after which init continues from WAITING_FOR_RESTART with the new environment.
        if (nativeLibsLoaded && isEnvChanged) {
            LoggingService.writeLog(TAG, "Re-activation : stopping native libs", EnumLogLevel.DEBUG)
            // stops the native parts of the sdk
            stop()
        }
        else if ((nativeLibsLoaded && (initStatus == InitStatus.SUCCESS))  ||
            (nativeLibsLoaded && (initStatus == InitStatus.WAITING_FOR_RESTART))) {
            LoggingService.writeLog(TAG, "Re-activation : nothing changed, good to go", EnumLogLevel.DEBUG)
            // this can occurs when activate method is called right after a call to stop.
            initEnd(activity, true)
            return
        }

        // A locally stored licence belongs to the previous environment, so it is removed when the
        // environment changes.
        if (isEnvChanged && StorageUtils.checkLocalInstanceExists(activity)) {
            // if the env changed then remove local license if it exists
            StorageUtils.clearLocalLicense(activity)
        }

        // The Dagger graph is built once; later activations only refresh the base url, which reads
        // the environment just set.
        if (!this::sdkAppComponent.isInitialized) {
            initDagger(activity.application)
        } else {
            BaseUrlInterceptor.updateBaseUrl()
        }

        startInit(licenseFilename, activity, extractData, isEnvChanged)
    }

    /**
     * Preload native components.
     */
    @JvmStatic
    fun preload(activity: Activity, isExtractDataNeeded: Boolean = true) {
        // Preloading runs only once; earlyInitDone is set in onCopyDone, so a second call made
        // before the copy finishes loads the library again and calls copyAssets, which skips
        // starting a second copy while one is running.
        if (!earlyInitDone) {
            initStatus = InitStatus.PRELOADING
            System.loadLibrary("idcheckiosdk")
            this.isExtractDataNeeded = isExtractDataNeeded
            copyAssets(activity)
        }
    }

    private fun startInit(licenseFilename: String, activity: Activity, extractData: Boolean, envSwitch: Boolean) {
        LoggingService.writeLog(
            TAG,
            "startInit(initStatus=$initStatus, isEnvironmentSwitch=$envSwitch)",
            EnumLogLevel.DEBUG
        )

        // Init proceeds only from NOT_STARTED, FAILED, PRELOADING, PRELOAD_DONE,
        // WAITING_FOR_RESTART, or from SUCCESS when the environment switched; PENDING reports
        // ALREADY_INITIALIZING and any other state is answered with success without re-running
        // init.
        if (initStatus != InitStatus.NOT_STARTED && initStatus != InitStatus.FAILED
            && initStatus != InitStatus.PRELOADING && initStatus != InitStatus.PRELOAD_DONE
            && !(initStatus == InitStatus.SUCCESS && envSwitch)
            && initStatus != InitStatus.WAITING_FOR_RESTART
        ) {
            if (initStatus == InitStatus.PENDING) {
                initEnd(activity, false, ErrorMsg(IdcheckioError.ALREADY_INITIALIZING,
                    message = "Init already running, wait before trying init again.")
                )
                LoggingService.writeLog(
                    TAG,
                    "Init already running, wait before trying init again.",
                    EnumLogLevel.WARN
                )
            } else {
                LoggingService.writeLog(TAG, "Init is already successful, you don't have to use init again", EnumLogLevel.INFO)
                initEnd(activity, true)
            }
            return
        }

        // The installation uid is generated once, on first init, and kept in storage across later
        // activations.
        val phoneInstallationUid =
            StorageUtils.getStringParameter(activity, StorageUtils.PHONE_INSTALLATION_UID, "")
        if (phoneInstallationUid == "") {
            StorageUtils.setStringParameter(
                activity,
                StorageUtils.PHONE_INSTALLATION_UID,
                UUID.randomUUID().toString()
            )
        }

        // During preload the native library was already loaded by preload, which does not set
        // nativeLibsLoaded.
        if (initStatus != InitStatus.PRELOADING && initStatus != InitStatus.PRELOAD_DONE) {
            if (!nativeLibsLoaded) {
                System.loadLibrary("idcheckiosdk")
                nativeLibsLoaded = true
            }
        }

        val assets = activity.assets

        var licenceFileName = licenseFilename
        // Add axt extension to file if not present
        if (!StringUtils.containsIgnoreCase(licenceFileName, ".axt")) {
            licenceFileName = licenceFileName + ".axt"
        }
        val licenceText = try {
            val inputStream = assets.open(licenceFileName, AssetManager.ACCESS_BUFFER)
            val buffer = IOUtils.toByteArray(inputStream)
            val text = String(buffer)
            // The SHA-1 is only logged so the bundled licence can be identified; it is not checked
            // against anything.
            val md = MessageDigest.getInstance("SHA-1")
            val sha1 = md.digest(buffer)
            val hex = StringUtils.byte2HexFormatted(sha1)
            LoggingService.writeLog(TAG, "Licence SHA-1 : $hex", EnumLogLevel.INFO)
            inputStream.close()
            text
        } catch (e: IOException) {
            initStatus = InitStatus.FAILED
            LoggingService.writeLog(
                TAG,
                "Failed to open licence file : $licenceFileName",
                EnumLogLevel.ERROR,
                e
            )
            initEnd(
                activity,
                false,
                ErrorMsg(IdcheckioError.MISSING_LICENSE_FILE,
                    message = "Failed to open licence file : $licenceFileName")
            )
            return
        } catch (e: NoSuchAlgorithmException) {
            initStatus = InitStatus.FAILED
            LoggingService.writeLog(
                TAG,
                "Failed to open Licence file : $licenceFileName",
                EnumLogLevel.ERROR,
                e
            )
            initEnd(
                activity,
                false,
                ErrorMsg(IdcheckioError.MISSING_LICENSE_FILE,
                    message = "Failed to open licence file : $licenceFileName")
            )
            return
        }

        LoggingService.writeLog(TAG, "Adding security service to MSSecurity", EnumLogLevel.DEBUG)
        // The security service must be registered before activation runs, since
        // MSSecurity.activate is called right after on the worker thread.
        securityService = SecurityService(licenceText, activity)
        MSSecurity.getInstance().register(securityService)

        // Activation runs on a background thread; results reach the callback through initEnd,
        // which posts to the UI thread.
        object : Thread() {
            override fun run() {
                try {
                    LoggingService.writeLog(
                        TAG,
                        "Starting sdk activation (${getSdkVersion()}).",
                        EnumLogLevel.INFO
                    )
                    val success = MSSecurity.getInstance().activate()
                    LoggingService.writeLog(TAG, "Init : activation done", EnumLogLevel.INFO)
                    if (success) {
                        // Save the license features in memory
                        licenceFeatures = MSSecurity.getInstance().licenseFeatures
                        LoggingService.writeLog(
                            TAG,
                            "Sdk is activated : ${securityService?.applicationID}",
                            EnumLogLevel.INFO
                        )
                        // The branch depends on how far preloading got: NOT_STARTED starts the
                        // copy and defers the native start to onCopyDone, PRELOAD_DONE starts now,
                        // PRELOADING only sets the latch so onCopyDone starts it, and any other
                        // state registers the components directly.
                        if (initStatus == InitStatus.NOT_STARTED) {
                            // We want to call assets copy
                            LoggingService.writeLog(TAG, "Starting assets copy.", EnumLogLevel.INFO)
                            isExtractDataNeeded = extractData
                            // Set before copyAssets is queued; onCopyDone reads this flag, so
                            // it must be true by the time the copy finishes or the native start
                            // never happens.
                            startOnPreloadDone = true
                            copyAssets(activity)
                        } else if (initStatus == InitStatus.PRELOAD_DONE) {
                            //init sdk natively
                            startSdkApi(activity)
                        } else if (initStatus == InitStatus.PRELOADING) {
                            LoggingService.writeLog(
                                TAG,
                                "Start on preload done : true",
                                EnumLogLevel.DEBUG
                            )
                            val startNow = synchronized(this@Idcheckio) {
                                if (initStatus == InitStatus.PRELOAD_DONE) {
                                    true
                                } else {
                                    startOnPreloadDone = true
                                    false
                                }
                            }
                            if (startNow) {
                                startSdkApi(activity)
                            }
                        } else {
                            startOrRestartSdkApi(activity, false)
                        }
                    } else {
                        LoggingService.writeLog(
                            TAG,
                            "Error during activation : " + securityService?.applicationID + "/" + securityService?.certificateHash,
                            EnumLogLevel.ERROR
                        )
                        initEnd(activity,
                            false,
                            ErrorMsg(IdcheckioError.INVALID_LICENSE_FILE, message = "Failed to init the sdk, check your AppId/SHA1: "
                                    + securityService?.applicationID + "/" + securityService?.certificateHash)
                        )
                    }
                } catch (e: Exception) {
                    initEnd(activity,
                        false,
                        ErrorMsg(IdcheckioError.INTERNAL_ERROR, EnumInternalError.LICENSE_SERVER_ERROR.code,
                            e.message)
                    )
                    LoggingService.writeLog(TAG, "An error occurred during activation : ", EnumLogLevel.ERROR, e)
                }

            }
        }.start()
    }

    /**
     * The callback is always invoked on the UI thread of the given activity, whatever thread calls
     * this.
     */
    internal fun initEnd(activity: Activity, success: Boolean, msg: ErrorMsg? = null) {
        LoggingService.writeLog(
            TAG,
            "initEnd(initStatus=$initStatus, success=$success)",
            EnumLogLevel.DEBUG
        )

        activity.runOnUiThread {
            callback?.onInitEnd(success, msg)
        }
    }

    internal fun initDagger(app: Application) {
        LoggingService.writeLog("Idcheckio", "initDagger(env=$environment)", EnumLogLevel.DEBUG)
        sdkAppComponent = DaggerSdkAppComponent
            .builder()
            .sdkAppModule(SdkAppModule(app))
            .build()
    }

    /*
    * Return The SDK version
    */
    @JvmStatic
    fun getSdkVersion(): String {
        return "6.0.1 (Core ${ConfigUtils.sdkVersion})"
    }

    /**
     * Return Idcheckio installation UID, empty string if unable to get it
     */
    @JvmStatic
    fun getInstallUid(): String {
        return securityService?.installationUID ?: ""
    }

    /**
     * Stops the sdk
     */
    @JvmStatic
    fun stop() {
        // Only a running sdk is stopped; clearing nativeLibsLoaded makes the next activation
        // reload the library before native use.
        if (initStatus == InitStatus.SUCCESS) {
            initStatus = InitStatus.STOPPING
            nativeLibsLoaded = false
            SdkApi.stop()
            initStatus = InitStatus.WAITING_FOR_RESTART
        }
    }

    /**
     * Copy the assets used by the sdk, unless a copy is already running.
     */
    internal fun copyAssets(activity: Activity) {
        // A copy already running is not restarted; a finished or never-started task is replaced by
        // a new one.
        if (copyTask?.status != AsyncTask.Status.RUNNING) {
            copyTask = CopyAssetsTask(this)
            copyTask?.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, activity)
        }
    }

    internal fun startSdkApi(activity: Activity) {
        LoggingService.writeLog(TAG, "startSdkApi(initStatus=$initStatus)", EnumLogLevel.DEBUG)

        try {
            // Tracing and crash dump setup are skipped on restart, as they were already done by
            // the first start.
            if (initStatus != InitStatus.WAITING_FOR_RESTART) {
                val remoteTrace = RemoteTrace()
                remoteTrace.setTraceLevel(RemoteTrace.TracePointType.Text, 4)
                // Regex to filter useless traces
                remoteTrace.setTraceSelector(RemoteTrace.TracePointType.Text, "^((?!(Quadrilateral.cpp|SensorManager.cpp|Sample.h)).)*$")
                // A crash dump left by a previous run is written to the log before the file is
                // reused for new dumps.
                val crashdumpfile = File(activity.cacheDir.absolutePath, "crashdump")
                if (crashdumpfile.exists()) {
                    val lines = crashdumpfile.readLines()
                    for (line in lines) {
                        LoggingService.writeLog(TAG, line, EnumLogLevel.ERROR)
                    }
                }
                SdkApi.enableCrashDump(crashdumpfile.path, "")
            }
        } catch (e: NativeException) {
            LoggingService.writeLog(TAG, "Failed to initialize zmqtrace", EnumLogLevel.DEBUG, e)
        } catch (e: Exception) {
            LoggingService.writeLog(TAG, "Failed to initialize zmqtrace", EnumLogLevel.DEBUG, e)
        }

        // The temp folder is wiped and recreated empty on every start.
        clearVideoDir(activity)
        File(activity.filesDir.absolutePath, "idcheckio_temp").mkdir()

        if (!this::sdkAppComponent.isInitialized) {
            initDagger(activity.application)
        }

        startOrRestartSdkApi(activity, false)
    }

    internal fun isMsgHandlerStarted(): Boolean {
        return msgHandler.isStarted()
    }

    /**
     * Runs when CopyAssetsTask finishes. Early native init happens only once, from PRELOADING or
     * NOT_STARTED, and the sdk starts here only if activation already asked for it through
     * startOnPreloadDone.
     */
    override fun onCopyDone(activity: Activity) {
        val start = synchronized(this) {
            if (initStatus == InitStatus.PRELOADING || initStatus == InitStatus.NOT_STARTED) {
                SdkApi.earlyInit(ResourcesUtilsKt.getResourcesPath(activity), isExtractDataNeeded)
                earlyInitDone = true
                initStatus = InitStatus.PRELOAD_DONE
            }
            startOnPreloadDone
        }
        if (start) {
            startSdkApi(activity)
        }
    }

    internal fun startMsgHandler() {
        // Pipes are passed once; a handler already started keeps the pipes it got first even after
        // components are registered again.
        if (isMsgHandlerStarted()) {
            return
        }

        msgHandler.start(mapOf(
            EnumModule.CAMERA.seqModule to cameraPipe,
            EnumModule.DEVICE.seqModule to devicePipe,
            EnumModule.SENSOR.seqModule to sensorPipe,
            EnumModule.UI.seqModule to uiPipe,
            EnumModule.NETWORK.seqModule to networkPipe,
            EnumModule.NFC.seqModule to nfcPipe
        ))
    }

    /**
     * It will register component to the idcheckio sequencer
     */
    internal fun startOrRestartSdkApi(activity: Activity, restart: Boolean = true) {
        LoggingService.writeLog(TAG, "startOrRestartSdkApi(initStatus=$initStatus, restart=$restart) > Register modules", EnumLogLevel.DEBUG)

        devicePipe = SdkApi.registerLocalComponent(ComponentType.DEVICE)
        uiPipe = SdkApi.registerLocalComponent(ComponentType.UI)
        cameraPipe = SdkApi.registerLocalComponentWithImage(ComponentType.CAMERA)
        sensorPipe = SdkApi.registerLocalComponent(ComponentType.SENSOR)
        networkPipe = SdkApi.registerLocalComponent(ComponentType.NETWORK)
        nfcPipe = SdkApi.registerLocalComponent(ComponentType.NFC)

        // After registering all the components, we can start the sequencer
        if (SdkApi.start(0)) {
            LoggingService.writeLog(TAG, "Idcheckiosdk start with success", EnumLogLevel.INFO)
            initStatus = InitStatus.SUCCESS
            if (!restart) {
                initEnd(activity, true)
            }
        } else {
            LoggingService.writeLog(TAG, "Idcheckiosdk failed to start", EnumLogLevel.INFO)
            initStatus = InitStatus.FAILED
            if (!restart) {
                initEnd(activity, false, ErrorMsg(IdcheckioError.INTERNAL_ERROR,
                    EnumInternalError.SEQUENCER_START_FAILED.code, "Failed to start native api."))
            }
        }
    }

    internal fun clearVideoDir(context: Context) {
        val innerTempDir = File(context.filesDir.absolutePath, "idcheckio_temp")
        if (innerTempDir.exists()) {
            innerTempDir.deleteRecursively()
        }
    }

    private val TAG = "Idcheckio"

    /**
     * Starts the analysis/extraction. This method allows to upload an already taken document. However it is recommended
     * to do the full process with still or video capture.
     *
     * @param context the application context (use applicationContext to avoid memory leak)
     * @param callback callback available to retrieve analysis results
     * @param captureParams capture parameters of the document analysis
     * @param side1ToUpload Uri of the first side picture of the document
     * @param backSide Uri of the second side picture of the document
     * @param isVideo_ Indicates if the picture has been taken from a video or not
     * @param onlineContext context of the online session, a default one is used when null
     */
    @JvmStatic
    fun analyze(context: Context, callback: IdcheckioInteractionInterface,
                captureParams: CaptureParams, side1ToUpload: Uri, backSide: Uri? = null, isVideo_: Boolean? = null,
                onlineContext: OnlineContext? = null) {
        val um = UploadManager()

        // isVideo_ is nullable for Java callers; null counts as a still picture.
        @Suppress("NAME_SHADOWING")
        val isVideo = isVideo_ ?: false
        um.analyze(
            context,
            captureParams,
            side1ToUpload,
            backSide,
            isVideo,
            onlineContext = onlineContext ?: OnlineContext(),
            callback = callback
        )
    }

    /**
     * Starts the analysis/extraction. This method allows to upload an already taken document. However it is recommended
     * to do the full process with still or video capture.
     *
     * @param context the application context (use applicationContext to avoid memory leak)
     * @param captureParams capture parameters of the document analysis
     * @param side1ToUpload Uri of the first side picture of the document
     * @param backSide Uri of the second side picture of the document
     * @param callback callback available to retrieve analysis results
     * @param isVideo_ Indicates if the picture has been taken from a video or not
     * @param cisContext context informations to consider for the online session
     */
    @JvmStatic
    fun analyze(context: Context, captureParams: CaptureParams, side1ToUpload: Uri, backSide: Uri? = null,
                callback: IdcheckioInteractionInterface, isVideo_: Boolean? = null,
                cisContext: CISContext? = null) {
        analyze(
            context,
            callback,
            captureParams,
            side1ToUpload,
            backSide,
            isVideo_,
            OnlineContext(cisContext ?: CISContext())
        )
    }

    /**
     * Set external credentials for inbound token
     * @param accessToken the access token to use
     * @param realm the realm to use, ignored when empty
     */
    @JvmStatic
    fun setExternalCredentials(accessToken: String, realm: String = "") {
        this.accessToken = accessToken
        // An empty realm keeps any realm set before, while the access token is always replaced.
        if (realm.isNotEmpty()) {
            this.realm = realm
        }
    }
}
