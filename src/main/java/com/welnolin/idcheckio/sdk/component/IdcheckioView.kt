package com.welnolin.idcheckio.sdk.component

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.content.res.TypedArray
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import com.welnolin.android.etrace.RemoteTrace
import com.welnolin.idcheckio.sdk.R
import com.welnolin.idcheckio.sdk.bean.CISContext
import com.welnolin.idcheckio.sdk.bean.CaptureParams
import com.welnolin.idcheckio.sdk.bean.ConfirmationType
import com.welnolin.idcheckio.sdk.bean.DataRequirement
import com.welnolin.idcheckio.sdk.bean.DayNightTheme
import com.welnolin.idcheckio.sdk.bean.DocumentType
import com.welnolin.idcheckio.sdk.bean.EnumExtraParameters
import com.welnolin.idcheckio.sdk.bean.EnumLogLevel
import com.welnolin.idcheckio.sdk.bean.EnumParameters
import com.welnolin.idcheckio.sdk.bean.Extraction
import com.welnolin.idcheckio.sdk.bean.FaceDetection
import com.welnolin.idcheckio.sdk.bean.FeedbackLevel
import com.welnolin.idcheckio.sdk.bean.FileSize
import com.welnolin.idcheckio.sdk.bean.Forceable
import com.welnolin.idcheckio.sdk.bean.IntegrityCheck
import com.welnolin.idcheckio.sdk.bean.Language
import com.welnolin.idcheckio.sdk.bean.OnlineConfig
import com.welnolin.idcheckio.sdk.bean.OnlineContext
import com.welnolin.idcheckio.sdk.bean.Orientation
import com.welnolin.idcheckio.sdk.bean.Theme
import com.welnolin.idcheckio.sdk.bean.getOrCreateOnlineConfig
import com.welnolin.idcheckio.sdk.interfaces.ErrorMsg
import com.welnolin.idcheckio.sdk.interfaces.IdcheckioError
import com.welnolin.idcheckio.sdk.interfaces.IdcheckioInteraction
import com.welnolin.idcheckio.sdk.interfaces.IdcheckioInteractionInterface
import com.welnolin.idcheckio.sdk.interfaces.InitStatus
import com.welnolin.idcheckio.sdk.manager.CisManager
import com.welnolin.idcheckio.sdk.manager.SdkManager
import com.welnolin.idcheckio.sdk.service.log.LoggingService
import com.welnolin.idcheckio.sdk.utils.PermissionsUtils
import java.util.Locale

/**
 * The class to use into your app to display the capture interface and get the result from it.
 *
 * You can create the fragment by the builder or with your own layout and listener.
 */
class IdcheckioView : Fragment() {

    companion object {
        private const val TAG = "IdcheckioView"

        /**
         * ID for our Bundle.
         */
        private const val CAPTURE_PARAMS = "CAPTURE_PARAMS"
        private const val STYLE = "STYLE"
        private const val THEME = "THEME"
        private const val DAY_NIGHT_THEME = "DAY_NIGHT_THEME"
        private const val LISTENER = "LISTENER"

        private const val CANT_CHANGE_SDK_PARAMETERS =
            "You can't change parameters when the sdk is started. Change them before calling the IdcheckioView.start() method."
    }

    //Cis fields
    private var onlineContext: OnlineContext? = null
    private var tempDeprecatedCisContext: CISContext? = null
    @SuppressLint("StaticFieldLeak")
    internal var cisManager: CisManager? = null

    //Theme info
    private var sdkTheme: Theme? = null
    private var dayNightTheme: DayNightTheme = DayNightTheme()
    var style: Int? = null

    //Orientation change request info
    private var initialOrientation: Int? = null
    private var orientationRequestCode: Int? = null
    private var onOrientationChangeDone: (() -> Unit)? = null

    //Main lifecycle companion
    private var sdkManager: SdkManager? = null
    internal val sdkViewModelStore = ViewModelStore()
    private var interactionMap: HashMap<IdcheckioInteraction, Pair<Any?, Boolean>> = hashMapOf()

    //Language
    private var defaultLocale: Locale? = null

    //Internal (but true private) variables
    private var captureParams = CaptureParams()
    private var idcheckioInteractionInterface: IdcheckioInteractionInterface? = null
    private var isViewReady = false
    private var isInitialized = false
    private var startOnlineRequested = false
    private var startRequested = false
    private var isStopped = false

    //Night mode reactivity
    private var uiModeNightMask: Int? = null

    //Return true if the current orientation matches the requested one.
    private fun checkConfig(newConfig: Int): Boolean {
        LoggingService.writeLog(TAG, "checkConfig()", EnumLogLevel.VERBOSE)

        val activity = activity

        // Reports a mismatch only when the activity is locked to portrait or landscape and the new
        // configuration is the opposite one. Any other requested orientation, or a null activity,
        // counts as a match.
        if (((activity?.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    && newConfig == Configuration.ORIENTATION_PORTRAIT) || (activity?.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    && newConfig == Configuration.ORIENTATION_LANDSCAPE))
        ) {
            return false
        }

        return true
    }

    /**
     * Apply the language requested in the extra parameters.
     */
    private fun checkLanguage() {
        // The current default locale is saved before switching, so stop() can restore it. A
        // language is applied only when one is set.
        val loc = captureParams.getExtraParameterOrDefault(EnumExtraParameters.LANGUAGE)
        if (loc != null) {
            defaultLocale = Locale.getDefault()
            setLocale(Locale(loc.toString()))
        }
    }

    /**
     * Check if we have to start the capture interface.
     */
    private fun checkStart() {
        LoggingService.writeLog(TAG, "checkStart()", EnumLogLevel.VERBOSE)
        // The offline start takes priority: if both flags are set, only start() runs and the
        // online request stays pending. The online branch relies on startOnlineInternal having
        // stored onlineContext before it set the flag.
        if (startRequested) {
            startRequested = false
            start()
        } else if (startOnlineRequested) {
            startOnlineRequested = false
            startOnline(onlineContext!!)
        }
    }

    private fun doStartOnline(cisContext: OnlineContext) {
        // sdkManager is created only in onCreate when an activity is present, so an online start
        // before that throws.
        val sdkManager = sdkManager ?: throw IllegalArgumentException("Required value was null.")

        // if ONLINE_CONFIG is set and there is deprecated CISContext set, throw error
        if (tempDeprecatedCisContext != null && captureParams.isParameterPresent(EnumParameters.ONLINE_CONFIG)) {
            sendError(
                IdcheckioError.INCOMPATIBLE_PARAMETERS,
                R.string.idcheckio_sdk_error_deprecated_cis_context_conflict
            )
            return
        }

        val onlineConfig = captureParams.getOrCreateOnlineConfig()

        tempDeprecatedCisContext?.let {
            onlineConfig.biometricConsent = it.biometricConsent
        }

        // if folder uuid is set in ONLINE_CONFIG and different than the one in CIS context, throw error
        val configFolderUid = onlineConfig.folderUid
        val contextFolderUid = cisContext.folderUid
        if (configFolderUid != null && contextFolderUid != null && configFolderUid != contextFolderUid) {
            sendError(
                IdcheckioError.INCOMPATIBLE_PARAMETERS,
                R.string.idcheckio_sdk_error_different_folder_uid_in_online_config_and_context
            )
            return
        }

        // if ONLINE_CONFIG has folder uuid, copy it to CIS context
        if (configFolderUid != null) {
            cisContext.folderUid = configFolderUid
        }

        // if CIS type is set, keep same type in ONLINE_CONFIG
        tempDeprecatedCisContext?.let {
            onlineConfig.cisType = it.cisType
        }

        // The CisManager is wired into the SdkManager before activate, so interactions raised
        // during activation already reach the manager's listener.
        cisManager = CisManager(requireContext(), cisContext, sdkManager.viewModel(), this)
        sdkManager.cisManager = cisManager
        cisManager?.interactionListener = sdkManager
        cisManager?.activate(captureParams, sdkManager)
    }

    private fun getSideOneExtractionParams(typedArray: TypedArray): Extraction {
        // The attribute ordinal indexes the enum directly, so the XML enum values must stay
        // aligned with DataRequirement and FaceDetection.
        val dataRequirement = DataRequirement.values()[typedArray.getInt(
            R.styleable.IdcheckioView_idcheckio_sideOneDataRequirement,
            (EnumParameters.SIDE_1_EXTRACTION.defaultValue as Extraction).codeline.ordinal
        )]
        val sideOneExtraction = FaceDetection.values()[typedArray.getInt(
            R.styleable.IdcheckioView_idcheckio_sideOneExtractFace,
            (EnumParameters.SIDE_1_EXTRACTION.defaultValue as Extraction).face.ordinal
        )]

        return Extraction(dataRequirement, sideOneExtraction)
    }

    private fun getSideTwoExtractionParams(typedArray: TypedArray): Extraction {
        val dataRequirement = DataRequirement.values()[typedArray.getInt(
            R.styleable.IdcheckioView_idcheckio_sideTwoDataRequirement,
            (EnumParameters.SIDE_2_EXTRACTION.defaultValue as Extraction).codeline.ordinal
        )]
        val sideTwoExtraction = FaceDetection.values()[typedArray.getInt(
            R.styleable.IdcheckioView_idcheckio_sideTwoExtractFace,
            (EnumParameters.SIDE_2_EXTRACTION.defaultValue as Extraction).face.ordinal
        )]

        return Extraction(dataRequirement, sideTwoExtraction)
    }

    /**
     * Verify that all conditions are ok to launch the capture interface.
     * @return true if ready, false otherwise.
     */
    private fun isReadyToStart(online: Boolean): Boolean {
        // A start asked for before init or before permissions are granted is not dropped. It is
        // recorded as a pending flag, and checkStart replays it after the first layout or after
        // the permission result.
        return if (!isInitialized) {
            if (online) {
                startOnlineRequested = true
            } else {
                startRequested = true
            }

            false
        } else if (!PermissionsUtils.checkAndRequestPermissions(this, !Idcheckio.disableAudioForLiveness)) {
            if (online) {
                startOnlineRequested = true
            } else {
                startRequested = true
            }

            false
        } else if (sdkManager != null && sdkManager?.isStarted == true) {
            sendError(
                IdcheckioError.ALREADY_RUNNING,
                "The idcheckiosdk is already running"
            )

            false
        } else {
            true
        }
    }

    private fun nightMask(): Int {
        return requireContext().resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
    }

    /**
     * This is called when the view is ready to use.
     */
    @SuppressLint("ResourceType")
    private fun onViewReady() {
        LoggingService.writeLog(TAG, "onViewReady()", EnumLogLevel.VERBOSE)
        val context = context
        if (null != context) {
            // A Theme from the builder or from onInflate takes precedence. The style resource is
            // read only when no theme was given, and colours missing from the style stay null so
            // SDK defaults apply.
            if (null == sdkTheme) {
                sdkTheme = style?.let {
                    val typedArray =
                        context.obtainStyledAttributes(
                            it,
                            R.styleable.IdcheckioCustomize
                        )
                    try {
                        val foregroundColor = if (typedArray.hasValue(R.styleable.IdcheckioCustomize_foregroundColor)) {
                            typedArray.getColor(
                                R.styleable.IdcheckioCustomize_foregroundColor,
                                R.color.idcheckio_sdk_foreground_color
                            )
                        } else null
                        val borderColor = if (typedArray.hasValue(R.styleable.IdcheckioCustomize_borderColor)) {
                            typedArray.getColor(
                                R.styleable.IdcheckioCustomize_borderColor,
                                R.color.idcheckio_sdk_border_color
                            )
                        } else null
                        val backgroundColor = if (typedArray.hasValue(R.styleable.IdcheckioCustomize_backgroundColor)) {
                            typedArray.getColor(
                                R.styleable.IdcheckioCustomize_backgroundColor,
                                R.color.idcheckio_sdk_background_color
                            )
                        } else null
                        val primaryColor = if (typedArray.hasValue(R.styleable.IdcheckioCustomize_primaryColor)) {
                            typedArray.getColor(
                                R.styleable.IdcheckioCustomize_primaryColor,
                                R.color.idcheckio_sdk_blue_welnolin
                            )
                        } else null

                        Theme(foregroundColor, borderColor, backgroundColor, primaryColor)
                    } finally {
                        // The TypedArray is recycled even if a colour lookup throws.
                        typedArray.recycle()
                    }
                } ?: Theme()
            }

            // The root layout must be a FrameLayout or this cast fails. sdkTheme is non-null at
            // this point because the branch above always assigns it.
            sdkManager?.init(view as FrameLayout, sdkTheme!!, dayNightTheme)

            // Register interactions of the listener
            interactionMap.iterator().forEach { (key, value) ->
                registerInteraction(key, value.first, value.second)
            }
            interactionMap.clear()

            isInitialized = true
            // Cleared so a later configuration change with request 952 does not run onViewReady
            // again.
            isViewReady = false

            // The SDK view and any pending start are handled after the first layout pass, when the
            // root has its final size.
            view?.viewTreeObserver?.addOnGlobalLayoutListener(
                GlobalMainLayoutListener(this)
            )
        }
    }

    private fun sendError(
        e: IdcheckioError,
        @StringRes messageId: Int
    ) {
        sendError(e, requireContext().getString(messageId))
    }

    /**
     * Change the data in the application to use the user language.
     */
    private fun setLocale(localeToSwitchTo: Locale) {
        // Changes both the JVM default locale and the fragment context's resources. The config is
        // otherwise empty, so only the locale is meant to take effect.
        Locale.setDefault(localeToSwitchTo)
        val config = Configuration()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            config.setLocale(localeToSwitchTo)
        } else {
            config.locale = localeToSwitchTo
        }

        context?.let {
            val resources = it.resources
            @Suppress("DEPRECATION")
            resources.updateConfiguration(config, resources.displayMetrics)
        }
    }

    private fun startOnlineInternal(cisContext: OnlineContext) {
        onlineContext = cisContext

        if (!isReadyToStart(true)) {
            return
        }

        checkLanguage()
        when (Idcheckio.initStatus) {
            InitStatus.SUCCESS -> {
                doStartOnline(cisContext)
            }
            InitStatus.WAITING_FOR_RESTART -> {
                val activity = requireActivity()

                Idcheckio.startOrRestartSdkApi(activity, true)
                doStartOnline(cisContext)
            }
            else -> {
                LoggingService.writeLog(
                    TAG,
                    "IdcheckioView is not initialized. Please take a look at Idcheckio.",
                    EnumLogLevel.WARN,
                    null
                )

                sendError(
                    IdcheckioError.NOT_ACTIVATED,
                    "The idcheckiosdk is not activated. Look at Idcheckio.activate(...)"
                )
            }
        }
    }

    /**
     * The builder for the fragment.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    class Builder {
        private var captureParams = CaptureParams()
        private val arguments = Bundle()
        private var style: Int? = null
        private var theme: Theme? = null
        private var dayNightTheme: DayNightTheme? = null
        private var listener: IdcheckioInteractionInterface? = null

        /**
         * Enable or disable the crop adjustment step.
         * @param captureMode given user parameter to overwrite default value.
         */
        @Suppress("UNUSED_PARAMETER")
        fun adjustCrop(captureMode: Boolean): Builder {
            captureParams.addExtraParameter(
                EnumExtraParameters.ADJUST_CROP,
                captureMode
            )
            return this
        }

        /**
         * Constructing the capture fragment with the given parameters.
         * @return The capture fragment.
         */
        fun build(): IdcheckioView {
            // The listener is not serialised into the arguments. It is set directly on the
            // instance, so it is lost if the system recreates the fragment.
            arguments.putSerializable(CAPTURE_PARAMS, captureParams)
            style?.let {
                arguments.putInt(STYLE, it)
            }

            theme?.let {
                arguments.putParcelable(THEME, it)
            }

            dayNightTheme?.let {
                arguments.putParcelable(DAY_NIGHT_THEME, it)
            }

            val idcheckioView = IdcheckioView()

            idcheckioView.idcheckioInteractionInterface = listener
            idcheckioView.arguments = arguments

            return idcheckioView
        }

        /**
         * Get the capture parameters
         */
        fun captureParams(): CaptureParams {
            return captureParams
        }

        /**
         * Set to TRUE to ask for confirmation before aborting the session.
         * @param confirmAbort given user parameter to overwrite default value.
         */
        @Suppress("UNUSED_PARAMETER")
        fun confirmAbort(confirmAbort: Boolean): Builder {
            captureParams.addExtraParameter(
                EnumExtraParameters.CONFIRM_ABORT,
                confirmAbort
            )
            return this
        }

        /**
         * The different confirmation mode.
         * @param confirmationType given user parameter to overwrite default value.
         */
        fun confirmType(confirmationType: ConfirmationType): Builder {
            captureParams.addParameter(EnumParameters.CONFIRM_TYPE, confirmationType)
            return this
        }

        /**
         * Add the sdk theme by a [DayNightTheme].
         * @param dayNightTheme the theme.
         * @return The fragment builder.
         */
        fun dayNightTheme(dayNightTheme: DayNightTheme): Builder {
            this.dayNightTheme = dayNightTheme
            return this
        }

        /**
         * The type of document to scan.
         * @param documentType given user parameter to overwrite default value.
         */
        @Suppress("UNUSED_PARAMETER")
        fun docType(documentType: DocumentType): Builder {
            captureParams.documentType = documentType
            return this
        }

        /**
         * Add an extra parameter, overloading this one, to the builder.
         * @param key given extra parameter key.
         * @param value given extra parameter value.
         */
        fun extraParameter(key: EnumExtraParameters, value: Any): Builder {
            captureParams.addExtraParameter(key, value)
            return this
        }

        /**
         * The level of feedback displayed during the capture.
         * @param feedbackLevel given user parameter to overwrite default value.
         */
        @Suppress("UNUSED_PARAMETER")
        fun feedbackLevel(feedbackLevel: FeedbackLevel): Builder {
            captureParams.addExtraParameter(
                EnumExtraParameters.FEEDBACK_LEVEL,
                feedbackLevel
            )
            return this
        }

        /**
         * The integrity check parameters.
         * @param integrityCheck given user parameter to overwrite default value.
         */
        @Suppress("UNUSED_PARAMETER")
        fun integrityCheck(integrityCheck: IntegrityCheck): Builder {
            captureParams.addParameter(
                EnumParameters.INTEGRITY_CHECK,
                integrityCheck
            )
            return this
        }

        /**
         * The language to use in the feedback and texts in buttons.
         * @param language given user parameter to overwrite default value.
         */
        @Suppress("UNUSED_PARAMETER")
        fun language(language: Language): Builder {
            captureParams.addExtraParameter(EnumExtraParameters.LANGUAGE, language)
            return this
        }

        /**
         * Set the listener on the [IdcheckioInteractionInterface].
         * @param listener given user parameter to overwrite default value.
         */
        @Suppress("UNUSED_PARAMETER")
        fun listener(listener: IdcheckioInteractionInterface): Builder {
            this.listener = listener
            return this
        }

        /**
         * The delay in seconds after which the manual button is displayed.
         * @param timer given user parameter to overwrite default value.
         */
        @Suppress("UNUSED_PARAMETER")
        fun manualButtonTimer(timer: Int): Builder {
            captureParams.addExtraParameter(
                EnumExtraParameters.MANUAL_BUTTON_TIMER,
                timer
            )
            return this
        }

        /**
         * The max picture filesize.
         * @param fileSize given user parameter to overwrite default value.
         */
        @Suppress("UNUSED_PARAMETER")
        fun maxPictureFilesize(fileSize: FileSize): Builder {
            captureParams.addExtraParameter(
                EnumExtraParameters.MAX_PICTURE_FILESIZE,
                fileSize
            )
            return this
        }

        /**
         * Online configuration used for Idcheckio online.
         * @param onlineConfig given user parameter to overwrite default value.
         */
        @Suppress("UNUSED_PARAMETER")
        fun onlineConfig(onlineConfig: OnlineConfig): Builder {
            captureParams.addParameter(
                EnumParameters.ONLINE_CONFIG,
                onlineConfig
            )
            return this
        }

        /**
         * The orientation of the device during the capture.
         * @param orientation given user parameter to overwrite default value.
         */
        @Suppress("UNUSED_PARAMETER")
        fun orientation(orientation: Orientation): Builder {
            captureParams.addParameter(
                EnumParameters.ORIENTATION,
                orientation
            )
            return this
        }

        /**
         * Set a parameter, overloading this one, to the builder.
         * @param key given parameter key.
         * @param value given parameter value.
         */
        @Suppress("UNUSED_PARAMETER")
        fun parameter(key: EnumParameters, value: Any): Builder {
            captureParams.addParameter(key, value)
            return this
        }

        /**
         * The primary color of the capture interface.
         * @param primaryColor given primary color.
         * @return The fragment builder.
         */
        @Suppress("UNUSED_PARAMETER")
        fun primaryColor(primaryColor: Int): Builder {
            // Creates a Theme with only the primary colour, replacing any theme set earlier.
            theme = Theme(null, null, null, primaryColor)
            return this
        }

        /**
         * For NFC integrity check. Tells if the RFID scan should be done or not.
         * @param perform given user parameter to overwrite default value.
         */
        @Suppress("UNUSED_PARAMETER")
        fun readEmrtd(perform: Boolean): Builder {
            // Copies the current or default IntegrityCheck so other integrity settings are kept
            // when only readEmrtd changes.
            val paramIntegrity =
                captureParams.getParameterOrDefault(EnumParameters.INTEGRITY_CHECK) as IntegrityCheck
            captureParams.addParameter(
                EnumParameters.INTEGRITY_CHECK,
                paramIntegrity.copy(readEmrtd = perform)
            )
            return this
        }

        /**
         * Tells if you have to scan both sides of the document or not.
         * @param scanBothSides given user parameter to overwrite default value.
         */
        @Suppress("UNUSED_PARAMETER")
        fun scanBothSides(scanBothSides: Forceable): Builder {
            captureParams.addParameter(
                EnumParameters.SCAN_BOTH_SIDES,
                scanBothSides
            )
            return this
        }

        /**
         * Configuration for the analysis process on the first side after sdk start
         */
        @Suppress("UNUSED_PARAMETER")
        fun sideOneExtraction(sideOneExtraction: Extraction): Builder {
            captureParams.addParameter(
                EnumParameters.SIDE_1_EXTRACTION,
                sideOneExtraction
            )
            return this
        }

        /**
         * Configuration for the analysis process on the second side, if possible
         */
        @Suppress("UNUSED_PARAMETER")
        fun sideTwoExtraction(sideTwoExtraction: Extraction): Builder {
            captureParams.addParameter(
                EnumParameters.SIDE_2_EXTRACTION,
                sideTwoExtraction
            )
            return this
        }

        /**
         * Set the sdk style by the id of style.
         * @param styleId the style id.
         * @return The fragment builder.
         */
        fun style(styleId: Int): Builder {
            style = styleId
            return this
        }

        /**
         * Set the sdk theme by a [Theme].
         * @param theme the theme.
         * @return The fragment builder.
         */
        @Suppress("UNUSED_PARAMETER")
        fun theme(theme: Theme): Builder {
            this.theme = theme
            return this
        }

        /**
         * Set your token.
         * @param token given user parameter to overwrite default value.
         */
        @Suppress("UNUSED_PARAMETER")
        fun token(token: String): Builder {
            captureParams.addExtraParameter(
                EnumExtraParameters.TOKEN,
                token
            )
            return this
        }

        /**
         * Whether the HD resolution is used to take a picture of the document.
         * @param hdRes given user parameter to overwrite default value.
         */
        @Suppress("UNUSED_PARAMETER")
        fun useHd(hdRes: Boolean): Builder {
            captureParams.addParameter(EnumParameters.USE_HD, hdRes)
            return this
        }

        /**
         * To perform the video proof process or not.
         * @param videoProof given user parameter to overwrite default value.
         */
        @Suppress("UNUSED_PARAMETER")
        internal fun videoProof(videoProof: Boolean): Builder {
            val paramIntegrity =
                captureParams.getParameterOrDefault(EnumParameters.INTEGRITY_CHECK) as IntegrityCheck
            captureParams.addParameter(
                EnumParameters.INTEGRITY_CHECK,
                paramIntegrity.copy(videoProof = videoProof)
            )
            return this
        }
    }

    fun getCurrentOrientation(): Orientation {
        return if (activity != null) {
            // Any requested orientation other than locked landscape, including unspecified or
            // sensor, is reported as portrait.
            if (requireActivity().requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                Orientation.PORTRAIT
            } else {
                Orientation.LANDSCAPE
            }
        } else {
            Orientation.PORTRAIT
        }
    }

    /**
     * Callback method for the fragment. It's called when the configuration of the phone change.
     * - To check if we have to display the SDK UI
     * - To change the night/light theme.
     * override from Fragment class
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        LoggingService.writeLog(
            TAG,
            "onConfigurationChanged",
            EnumLogLevel.VERBOSE
        )
        val nightMaskNew = "${newConfig.uiMode and Configuration.UI_MODE_NIGHT_MASK} : " +
                "${requireContext().resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK} "
        LoggingService.writeLog(
            TAG,
            nightMaskNew,
            EnumLogLevel.DEBUG
        )
        super.onConfigurationChanged(newConfig)

        when (orientationRequestCode) {
            // Request 952 is set in onCreate when the orientation is frozen. The first onViewReady
            // waits until the configuration reports the requested orientation and the view has
            // been created, so the SDK never lays out in the wrong orientation.
            952 -> if (checkConfig(newConfig.orientation) && isViewReady) {
                orientationRequestCode = null
                onViewReady()
            }
            // Request 953 comes from requestOrientationChange. The callback runs once, when the
            // requested orientation is reached, and is then cleared. The code is not reset here,
            // so a later matching change with no callback throws.
            953 -> if (checkConfig(newConfig.orientation)) {
                onOrientationChangeDone?.invoke() ?: throw IllegalArgumentException(
                    "The orientation callback is null! Abnormal."
                )
                onOrientationChangeDone = null
            }
        }

        val nightMaskCurrent = uiModeNightMask
        nightMask().let {
            // The SDK UI is redrawn only when the night bit actually changes.
            if (null == nightMaskCurrent || it != nightMaskCurrent) {
                // different night mode: react !
                uiModeNightMask = it

                sdkManager?.redraw()
            }
        }
    }

    /**
     * Callback method for the fragment. Called when the fragment is created.<br></br>
     * override from Fragment class
     */
    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        LoggingService.writeLog(TAG, "onCreate()", EnumLogLevel.VERBOSE)
        super.onCreate(savedInstanceState)

        // Hide the status bar
        val activity = activity
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        // Keep the screen on
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        activity?.let {
            sdkManager = SdkManager(it, this)
        }

        val bundle = arguments
        if (null != bundle) {
            bundle.getSerializable(CAPTURE_PARAMS).let {
                if (it is CaptureParams) {
                    captureParams = it
                }
            }

            // getInt returns 0 when STYLE is absent, and 0 is never a valid resource id, so 0
            // means no style.
            val styleRes = bundle.getInt(STYLE)
            if (0 != styleRes) {
                style = styleRes
            }

            bundle.getParcelable<Theme>(THEME)?.let {
                sdkTheme = it
            }

            bundle.getParcelable<DayNightTheme>(DAY_NIGHT_THEME)?.let {
                dayNightTheme = it
            }
        }

        idcheckioInteractionInterface?.let {
            setInteractionListener(it)
        }
        // Cleared once handed over, so the builder's listener is not held on this fragment.
        idcheckioInteractionInterface = null

        // Freeze the screen orientation
        initialOrientation = activity?.requestedOrientation
        val orientation = captureParams.getParameterOrDefault(EnumParameters.ORIENTATION) as Orientation
        orientationRequestCode = 952
        when (orientation) {
            Orientation.PORTRAIT -> activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            Orientation.LANDSCAPE -> activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            else -> {
            }
        }
        // Baseline for spotting later night-mode changes in onConfigurationChanged.
        uiModeNightMask = nightMask()
    }

    /**
     * Called when the activity creates the SDK by inflate.
     * override from Fragment class
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        LoggingService.writeLog(TAG, "onCreateView()", EnumLogLevel.VERBOSE)

        //Use this fragment xml
        return inflater.inflate(R.layout.idcheckio_sdk_root_view, container, false)
    }

    /**
     * When the fragment is not used, we have to stop the SDK to release resources.
     */
    override fun onDetach() {
        LoggingService.writeLog(TAG, "onDetach()", EnumLogLevel.VERBOSE)
        LoggingService.writeLog(
            TAG,
            "Stopping SDK",
            EnumLogLevel.INFO,
            null
        )

        // Stops only once. Resources are not released a second time if stop() already ran from
        // onResume or by the caller.
        if (!isStopped) {
            stop()
        }

        super.onDetach()
    }

    /**
     * Inflate the xml file for the fragment. Get all the properties and transform then in our variables.
     *
     * override from Fragment class
     */
    @SuppressLint("ResourceType")
    override fun onInflate(context: Context, attrs: AttributeSet, savedInstanceState: Bundle?) {
        LoggingService.writeLog(TAG, "onInflate()", EnumLogLevel.VERBOSE)
        super.onInflate(context, attrs, savedInstanceState)

        val customAttrs =
            context.obtainStyledAttributes(
                attrs,
                R.styleable.IdcheckioCustomize,
                R.attr.IdcheckioCustomizeStyle,
                R.style.DefaultIdcheckioCustomizeStyle
            )
        val attributes =
            context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.IdcheckioView,
                0,
                0
            )
        try {
            // SDK parameters
            val foreColor = customAttrs.getColor(
                R.styleable.IdcheckioCustomize_foregroundColor,
                android.R.color.black
            )
            val borderColor = customAttrs.getColor(
                R.styleable.IdcheckioCustomize_borderColor,
                R.color.idcheckio_sdk_white
            )
            val backColor = customAttrs.getColor(
                R.styleable.IdcheckioCustomize_backgroundColor,
                R.color.idcheckio_sdk_white
            )
            val primColor = customAttrs.getColor(
                R.styleable.IdcheckioCustomize_primaryColor,
                R.color.idcheckio_sdk_blue_welnolin
            )
            sdkTheme = Theme(foreColor, borderColor, backColor, primColor)

            // Enum attributes are stored as ordinals and indexed straight into values(), so the
            // attrs enum order must match the Kotlin enum order or this lookup throws.
            val manualButtonTimer = attributes.getInt(
                R.styleable.IdcheckioView_idcheckio_docType,
                DocumentType.DISABLED.ordinal
            )
            captureParams.documentType = DocumentType.values()[manualButtonTimer]

            val colorOrientation = attributes.getInt(
                R.styleable.IdcheckioView_idcheckio_orientation,
                (EnumParameters.ORIENTATION.defaultValue as Orientation).ordinal
            )

            val confirmationType = attributes.getInt(
                R.styleable.IdcheckioView_idcheckio_confirmType,
                (EnumParameters.CONFIRM_TYPE.defaultValue as ConfirmationType).ordinal
            )

            val editModeEnabled = attributes.getBoolean(
                R.styleable.IdcheckioView_idcheckio_useHd,
                (EnumParameters.USE_HD.defaultValue as Boolean)
            )

            val scanBothSides = attributes.getInt(
                R.styleable.IdcheckioView_idcheckio_scanBothSides,
                (EnumParameters.SCAN_BOTH_SIDES.defaultValue as Forceable).ordinal
            )

            val readMrtd = attributes.getBoolean(
                R.styleable.IdcheckioView_idcheckio_readEmrtd,
                (EnumParameters.INTEGRITY_CHECK.defaultValue as IntegrityCheck).readEmrtd
            )

            captureParams.addParameter(
                EnumParameters.ORIENTATION,
                Orientation.values()[colorOrientation]
            )
            captureParams.addParameter(
                EnumParameters.CONFIRM_TYPE,
                ConfirmationType.values()[confirmationType]
            )
            captureParams.addParameter(EnumParameters.USE_HD, editModeEnabled)
            captureParams.addParameter(
                EnumParameters.SCAN_BOTH_SIDES,
                Forceable.values()[scanBothSides]
            )
            // Builds IntegrityCheck from readEmrtd alone, replacing any other integrity fields set
            // earlier.
            captureParams.addParameter(
                EnumParameters.INTEGRITY_CHECK,
                IntegrityCheck(readMrtd)
            )
            captureParams.addParameter(
                EnumParameters.SIDE_1_EXTRACTION,
                getSideOneExtractionParams(attributes)
            )
            captureParams.addParameter(
                EnumParameters.SIDE_2_EXTRACTION,
                getSideTwoExtractionParams(attributes)
            )
        } finally {
            attributes.recycle()
            customAttrs.recycle()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // On success, the deferred start is replayed; on denial it is dropped, because checkStart
        // is not called.
        if (PermissionsUtils.verifyPermissions(requestCode, permissions, grantResults)) {
            checkStart()
        } else {
            sendError(
                IdcheckioError.MISSING_PERMISSIONS,
                "Some permissions have not been accepted."
            )
        }
    }

    /**
     * override from Fragment class
     */
    override fun onResume() {
        super.onResume()

        LoggingService.writeLog(TAG, "onResume()", EnumLogLevel.VERBOSE)

        // With no SdkManager the context counts as inactive. When the manager is expected to be
        // started but is not (for example after the process was rebuilt), the fragment tears down
        // the SDK and pops itself.
        val isContextStillActive = sdkManager?.let {
            if (it.shouldSdkManagerBeStarted) {
                it.isStarted
            } else {
                true
            }
        } ?: false

        LoggingService.writeLog(
            TAG,
            "isContextStillActive = $isContextStillActive",
            EnumLogLevel.DEBUG
        )

        // Look for state with other fragments
        if (!isContextStillActive && !isStopped) {
            stop()

            Idcheckio.msgHandler.stop()
            val context: Context = requireContext()
            Idcheckio.clearVideoDir(context)
            // Idcheckio.stop runs on a background pool thread, so the main thread is not blocked
            // while onBackPressed closes the fragment.
            AsyncTask.THREAD_POOL_EXECUTOR.execute {
                Idcheckio.stop()
            }
            requireActivity().onBackPressed()
        }
    }

    /**
     * override from Fragment class
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        LoggingService.writeLog(TAG, "onViewCreated", EnumLogLevel.VERBOSE)
        context?.run {
            if (checkConfig(resources.configuration.orientation)) {
                onViewReady()
            } else {
                isViewReady = true
            }
        } ?: return
    }

    /**
     * Add an extra parameter, overloading this one, to the fragment.
     * @param key given parameter key.
     * @param value given parameter value.
     */
    fun addExtraParameters(
        key: EnumExtraParameters,
        value: Any
    ) {
        // Parameters can change only while a manager exists and is not started. Before onCreate
        // the change is refused, and the error is not delivered because sendError needs the
        // manager.
        if (null == sdkManager || sdkManager?.isStarted == true) {
            // We have to send the error to the user
            sendError(IdcheckioError.ALREADY_RUNNING, CANT_CHANGE_SDK_PARAMETERS)
            LoggingService.writeLog(
                TAG, CANT_CHANGE_SDK_PARAMETERS,
                EnumLogLevel.WARN
            )
        } else {
            captureParams.addExtraParameter(key, value)
        }
    }

    /**
     * Set a parameter, overloading this one, to the fragment.
     * @param params given parameter key.
     * @param value given parameter value.
     */
    fun addParameters(
        params: EnumParameters,
        value: Any
    ) {
        if (null == sdkManager || sdkManager?.isStarted == true) {
            // We have to send the error to the user
            sendError(IdcheckioError.ALREADY_RUNNING, CANT_CHANGE_SDK_PARAMETERS)
            LoggingService.writeLog(TAG, CANT_CHANGE_SDK_PARAMETERS, EnumLogLevel.WARN)
        } else {
            captureParams.addParameter(params, value)
        }
    }

    /**
     * Register the interaction in the SDK and overload the actual one, reacting live to the sdk phase.
     * @param interaction the type of interaction we want to override.
     * @param values the values needed by this interaction.
     */
    fun registerInteraction(
        interaction: IdcheckioInteraction,
        values: Any?
    ) {
        registerInteraction(interaction, values, true)
    }

    /**
     * Register the interaction in the SDK and overload the actual one.
     * @param interaction the type of interaction we want to override.
     * @param values the values needed by this interaction.
     * @param live does this listener react live to the sdk phase.
     */
    fun registerInteraction(
        interaction: IdcheckioInteraction,
        values: Any?,
        live: Boolean
    ) {
        // Before onCreate, registrations are buffered in interactionMap; onViewReady replays them
        // into the SdkManager and clears the buffer. A later registration of the same interaction
        // replaces the earlier one.
        if (null == sdkManager) {
            interactionMap[interaction] = Pair(values, live)
        } else {
            sdkManager?.registerInteraction(interaction, values, live)
        }
    }

    /**
     * Remove the interaction in the SDK and set it null.
     * @param interaction the type of interaction we want to remove.
     */
    fun removeInteraction(interaction: IdcheckioInteraction) {
        // Only buffered entries can be removed before the manager exists.
        if (null == sdkManager) {
            interactionMap.remove(interaction)
        } else {
            sdkManager?.removeInteraction(interaction)
        }
    }

    /**
     * Call the callback when the orientation of the screen changed to the one asked.
     * @param isPortrait, need to have the portrait mode if true, landscape else false.
     * @param callback, the action to do when the orientation changed.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    internal fun requestOrientationChange(
        isPortrait: Boolean,
        callback: () -> Unit
    ) {
        onOrientationChangeDone = callback
        orientationRequestCode = 953
        activity?.requestedOrientation =
            if (isPortrait) ActivityInfo.SCREEN_ORIENTATION_PORTRAIT else ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }

    /**
     * The type of document to scan.
     * @param documentType given parameter value.
     */
    fun setDocumentType(documentType: DocumentType) {
        // Same rule as addParameters, but a null manager silently drops both the change and the
        // error; only the log line remains.
        if (null != sdkManager && sdkManager?.isStarted == false) {
            captureParams.documentType = documentType
        } else {
            sdkManager?.onIdcheckioInteraction(
                IdcheckioInteraction.ERROR,
                ErrorMsg(IdcheckioError.ALREADY_RUNNING, null, CANT_CHANGE_SDK_PARAMETERS)
            )
            LoggingService.writeLog(TAG, CANT_CHANGE_SDK_PARAMETERS, EnumLogLevel.WARN)
        }
    }

    /**
     * Set the listener on the [IdcheckioInteractionInterface].
     * @param listener the interface for the events we have in the sdk.
     */
    fun setInteractionListener(listener: IdcheckioInteractionInterface) {
        // A listener set before onCreate is held and passed on again from onCreate once the
        // SdkManager exists.
        if (null == sdkManager) {
            idcheckioInteractionInterface = listener
        } else {
            sdkManager?.setInteractionListener(listener)
        }
    }

    /**
     * Launch the capture interface.
     */
    fun start() {
        if (!isReadyToStart(false)) {
            return
        }

        checkLanguage()
        when (Idcheckio.initStatus) {
            InitStatus.SUCCESS -> {
                sdkManager?.start(captureParams)
            }
            InitStatus.WAITING_FOR_RESTART -> {
                Idcheckio.startOrRestartSdkApi(requireActivity(), true)
                sdkManager?.start(captureParams)
            }
            else -> {
                LoggingService.writeLog(
                    TAG,
                    "IdcheckioView is not initialized. Please take a look at Idcheckio.",
                    EnumLogLevel.WARN,
                    null
                )

                sendError(
                    IdcheckioError.NOT_ACTIVATED,
                    "The idcheckiosdk is not activated. Look at Idcheckio.activate(...)"
                )
            }
        }
    }

    /**
     * Start the online process with a CISContext and giving all the capture information.
     * @param cisContext, the CISContext you get from your online session.
     *
     * @deprecated Use {@code startOnline( onlineContext: OnlineContext)} instead.
     */
    @Deprecated(
        message = "Use startOnline( onlineContext: OnlineContext) instead.",
        replaceWith = ReplaceWith("startOnline( onlineContext: OnlineContext)")
    )
    /**
     * Stores the CISContext in tempDeprecatedCisContext so doStartOnline can copy its biometric
     * consent and CIS type into the online config, and can reject it when ONLINE_CONFIG is also
     * set. The field is never cleared here, so it stays in effect for every later start on this
     * fragment.
     */
    fun startOnline(cisContext: CISContext) {
        val onlineContext = OnlineContext(cisContext)

        // keep tempDeprecatedCisContext as long that deprecated startOnline is in use.
        tempDeprecatedCisContext = cisContext

        startOnline(onlineContext)
    }

    /**
     * Start the online process and giving all the capture information plus the document context associated with
     * the session.
     * @param onlineContext, the [OnlineContext] you may get from your online session.
     */
    @JvmOverloads
    fun startOnline(onlineContext: OnlineContext? = null) {
        // Work on a copy with a real CisContext
        val startingOnlineContext = onlineContext?.copy() ?: OnlineContext()

        // Removing attachment and current document and task uids
        startingOnlineContext.attachmentDocumentUids.clear()
        startingOnlineContext.attachmentTaskUids.clear()
        startingOnlineContext.documentUid = null
        startingOnlineContext.taskUid = null

        startOnlineInternal(startingOnlineContext)
    }

    /**
     * Stop the capture interface and clean all the resources opened.
     * @param confirmed if the action have to be confirmed or not.
     */
    fun stop(confirmed: Boolean = false) {
        // reset orientation
        initialOrientation?.let {
            // Restores the activity's own orientation before releasing the rest.
            activity?.requestedOrientation = it
        }

        defaultLocale?.let {
            setLocale(it)
        }

        // Stop immersive mode
        val window = activity?.window

        window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)

        // Allow the screen to turn off
        window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // Stop the online session
        cisManager?.stop(confirmed)

        sdkViewModelStore.clear()

        // When a manager exists but was never started, the cleanup stops here: window flags,
        // orientation, locale and the online session are restored, but captureParams and
        // isInitialized are left unchanged.
        if (null != sdkManager && sdkManager?.isStarted == false) {
            return
        }

        if (confirmed) {
            RemoteTrace.trace("[ABORT] User aborted the session")
        }
        // Parameters are reset after a real stop, so a restart on the same fragment begins from
        // defaults and not from the previous session's values.
        captureParams = CaptureParams()

        isInitialized = false

        sdkManager?.stop()

        // Set last and only on a full stop, so onDetach and onResume do not stop a second time.
        isStopped = true
    }

    //-------------------------------------------- Private functions --------------------------------------------
    private fun sendError(
        e: IdcheckioError,
        message: String
    ) {
        ErrorMsg(e, null, message).run {
            sdkManager?.onIdcheckioInteraction(IdcheckioInteraction.ERROR, this)
        }
    }

    private class GlobalMainLayoutListener(val idcheckioView: IdcheckioView) :
        ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Unregisters itself first, so initView and checkStart run only once per registration.
            idcheckioView.view?.viewTreeObserver?.removeOnGlobalLayoutListener(
                this
            )

            idcheckioView.sdkManager?.initView()

            idcheckioView.checkStart()
        }
    }
}
