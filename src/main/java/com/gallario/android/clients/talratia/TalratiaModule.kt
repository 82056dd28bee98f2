/*
 * Holds Talratia's process-wide configuration and last risk report, and forwards app events to
 * TalratiaSdkWrapper. applySettings has to run first, because it sets the enabled flag, the three
 * alert toggles with their messages, and the client info that initializeSdkAndSession needs to
 * launch the SDK start-up coroutine. That coroutine is stored in sdkInitJob, and most later entry
 * points join it before calling the wrapper, so their work runs after initialisation.
 * displayIntegrityAlertIfNeeded fetches a report, caches it in lastReport and may show a warning
 * dialog, and userLoggedIn later sends that cached report through LogRiskAssessmentRequest. A
 * failed SDK initialise clears the enabled flag until something sets it again.
 */
package com.gallario.android.clients.talratia

import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.gallario.android.clients.R
import com.gallario.android.clients.core.BaseApplication
import com.gallario.android.clients.preferences.PreferenceKey
import com.gallario.android.clients.preferences.PreferencesStore
import com.gallario.android.clients.settings.model.Settings
import com.gallario.android.clients.talratia.config.ClientInfo
import com.gallario.android.clients.talratia.riskreport.LogRiskAssessmentRequest
import com.gallario.android.clients.utilities.DialogCallback
import com.gallario.android.clients.utilities.DialogHelper
import com.google.firebase.perf.FirebasePerformance
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout

/**
 * Process-wide state holder for Talratia. Every public entry point returns at once while
 * talratiaEnabled is false, so nothing reaches the SDK before applySettings has enabled it.
 */
object TalratiaModule {

    /**
     * Null until initializeSdkAndSession launches. Every join uses ?., so a caller that runs
     * before then skips waiting.
     */
    private var sdkInitJob: Job? = null
    private var talratiaEnabled = false
    /**
     * Set only by displayIntegrityAlertIfNeeded or setLastReport, and sendReport does nothing
     * while it is null.
     */
    private var lastReport: TalratiaReport? = null
    /**
     * Comes from settings. While it is null, initializeSdkAndSession launches nothing and
     * sdkInitJob stays null.
     */
    private var clientInfo: ClientInfo? = null

    /**
     * These defaults hold only until applySettings receives non-null talratia settings, and all
     * three messages start empty.
     */
    private var displayJailbrokenDevice = true
    private var jailbrokenDeviceMessage: String = ""

    private var displayDeviceInfected = true
    private var deviceInfectedMessage: String = ""

    private var displayMalwareNames = false
    private var malwareNamesMessage: String = ""

    /**
     * Starts the SDK and creates a session if Talratia is enabled.
     */
    @JvmStatic
    fun initializeSdkAndSession() {
        if (!talratiaEnabled) {
            return
        }
        clientInfo?.let {
            // The session functions wait for this job before doing any processing.
            sdkInitJob = CoroutineScope(Dispatchers.Main).launch {
                val fPerfo = FirebasePerformance.getInstance()
                // The trace covers the whole initialise, risk and session sequence, and it is
                // stopped on both the success and the failure branch.
                val myTrace = fPerfo.newTrace("talratia_init")
                myTrace.start()
                // Risk assessment and session creation run only when initialise reports success.
                if (TalratiaSdkWrapper.instance.initialize(it)) {
                    TalratiaSdkWrapper.instance.calculateRiskAssessment()
                    TalratiaSdkWrapper.instance.createSession()
                } else {
                    // Later public calls see the cleared flag and return early, but coroutines
                    // already waiting on this job still make their wrapper calls once it ends.
                    setTalratiaEnabled(false)
                }
                myTrace.stop()
            }
        }
    }

    /**
     * Read the Settings instance and apply settings to the module.
     */
    @JvmStatic
    fun applySettings(settings: Settings) {
        // Null talratia settings leave every field as it was, including talratiaEnabled, which
        // starts false.
        settings.talratia?.let {
            this.talratiaEnabled = it.enabled
            this.displayJailbrokenDevice = it.displayJailbrokenDevice
            this.jailbrokenDeviceMessage = it.displayJailbrokenDeviceMessage
            // An empty configured message falls back to a string resource, and the other two
            // messages follow the same rule. The !! throws if BaseApplication has no instance yet.
            if (this.jailbrokenDeviceMessage.isEmpty()) {
                jailbrokenDeviceMessage = BaseApplication.getInstance()!!.getString(R.string.talratia_device_rooted)
            }
            this.displayDeviceInfected = it.displayDeviceInfected
            this.deviceInfectedMessage = it.displayDeviceInfectedMessage
            if (this.deviceInfectedMessage.isEmpty()) {
                deviceInfectedMessage = BaseApplication.getInstance()!!.getString(R.string.talratia_device_infected)
            }
            this.displayMalwareNames = it.displayMalwareNames
            this.malwareNamesMessage = it.displayMalwareNamesMessage
            if (this.malwareNamesMessage.isEmpty()) {
                malwareNamesMessage = BaseApplication.getInstance()!!.getString(R.string.talratia_malware_names)
            }
            // initializeSdkAndSession reads this field, so settings must be applied before it is
            // called.
            this.clientInfo = it.clientInfo
        } ?: Log.e("Talratia", "Cannot set data. Talratia settings are null.")
    }

    /**
     * Notify the SDK that the login screen has been displayed
     */
    @JvmStatic
    fun loginScreenDisplayed() {
        if (!talratiaEnabled) {
            return
        }
        CoroutineScope(Dispatchers.Main).launch {
            // Joining first means the login event is sent only after the start-up sequence has
            // finished, provided that sequence was launched.
            sdkInitJob?.join()
            TalratiaSdkWrapper.instance.notifyUserActivity(UserActivity.LOGIN)
        }
    }

    /**
     * Notify the SDK that a user has logged in
     */
    @JvmStatic
    fun userLoggedIn(userId: String) {
        if (!talratiaEnabled) {
            return
        }
        CoroutineScope(Dispatchers.Main).launch {
            sdkInitJob?.join()
            // The user ID is set before the CONNECTED event. The report sent afterwards is
            // whatever lastReport holds at that moment, and nothing is sent if it is still null.
            TalratiaSdkWrapper.instance.setUserId(userId)
            TalratiaSdkWrapper.instance.notifyUserActivity(UserActivity.CONNECTED)
            sendReport()
        }
    }

    /**
     * Notify the SDK that a transfer has been made.
     */
    @JvmStatic
    fun transferStarted() {
        if (!talratiaEnabled) {
            return
        }
        CoroutineScope(Dispatchers.Main).launch {
            TalratiaSdkWrapper.instance.notifyUserActivity(UserActivity.TRANSACTION)
        }
    }

    /**
     * Destroy the session and create a new one.
     */
    @JvmStatic
    fun resetSession() {
        if (!talratiaEnabled) {
            return
        }
        CoroutineScope(Dispatchers.Main).launch {
            sdkInitJob?.join()
            // The old session is destroyed before the new one is created, and the risk assessment
            // is recalculated afterwards, which is the reverse of the start-up order.
            TalratiaSdkWrapper.instance.destroySession()
            TalratiaSdkWrapper.instance.createSession()
            TalratiaSdkWrapper.instance.calculateRiskAssessment()
        }
    }

    /**
     * Blocks until the SDK is initialized and the risk score is fetched, or the timeout is reached.
     */
    @JvmStatic
    fun waitTalratiaInitialization(timeoutInMillis: Int) {
        if (!talratiaEnabled) {
            return
        }
        runBlocking {
            try {
                // One timeout bounds the join and the fetch together. For example, with 3000 ms,
                // if the join takes 2500 ms then withTimeout cancels the fetch after 500 ms, even
                // though fetchRiskScore was also given 3000.
                withTimeout(timeoutInMillis.toLong()) {
                    sdkInitJob?.join()
                    TalratiaSdkWrapper.instance.fetchRiskScore(timeoutInMillis)
                }
            } catch (e: TimeoutCancellationException) {
            } catch (e: Throwable) {
                // A timeout is ignored and other failures are only printed, so in every case the
                // caller returns normally.
                e.printStackTrace()
            }
        }
    }

    /**
     * Waits for initialisation, asks the wrapper for a report with 3000 as its argument, and
     * caches the report. It then shows one warning dialog combining the root and infection
     * messages when either applies. If the report is null, nothing happens and lastReport keeps
     * its old value.
     */
    @JvmStatic
    fun displayIntegrityAlertIfNeeded(activity: AppCompatActivity) {
        if (!talratiaEnabled) {
            return
        }
        val lifeCycleScope = CoroutineScope(Dispatchers.Main)
        lifeCycleScope.launch {
            sdkInitJob?.join()
            val report = TalratiaSdkWrapper.instance.getRiskAssessment(3000)
            report?.let { talratiaReport ->
                lastReport = talratiaReport
                // Create an alert message if needed
                val shouldDisplayRootInformation = this@TalratiaModule.displayJailbrokenDevice && talratiaReport.isRooted &&
                        !PreferencesStore.getBoolean(PreferenceKey.DEVICE_ROOT_MESSAGE_SHOWN)
                // The root part appears at most once, because DEVICE_ROOT_MESSAGE_SHOWN stays true
                // after it is shown. The infection part repeats on every call where the report
                // says infected.
                if ((displayDeviceInfected && talratiaReport.isInfected) || shouldDisplayRootInformation) {
                    val messageToDisplay = StringBuilder()
                    if (shouldDisplayRootInformation) {
                        messageToDisplay.append(jailbrokenDeviceMessage)
                        // Save to preferences to only display once
                        PreferencesStore.putBoolean(PreferenceKey.DEVICE_ROOT_MESSAGE_SHOWN, true)
                    }
                    if (displayDeviceInfected && talratiaReport.isInfected) {
                        // The two <br> tags separate the infection part from a preceding root
                        // part, so the message is built as HTML-style markup.
                        if (messageToDisplay.isNotEmpty()) {
                            messageToDisplay.append("<br>")
                            messageToDisplay.append("<br>")
                        }
                        messageToDisplay.append(deviceInfectedMessage)
                        if (displayMalwareNames) {
                            // With every part enabled, the text is the root message, <br><br>, the
                            // infected message, <br><br>, a space, the malware message, a space,
                            // and then malwareName.
                            messageToDisplay.append("<br>").append("<br>").append(" ")
                            messageToDisplay.append(malwareNamesMessage)
                            messageToDisplay.append(" ").append(talratiaReport.malwareName)
                        }
                    }

                    val dialogTitle = activity.applicationContext.getString(R.string.warning_title)

                    // Reached only when at least one part was added. Both callbacks are empty, so
                    // dismissing the dialog triggers nothing further.
                    DialogHelper.showWarningDialog(
                        activity,
                        "customer.login",
                        dialogTitle,
                        messageToDisplay.toString(),
                        activity.applicationContext.getString(R.string.warning_button),
                        null,
                        object : DialogCallback {
                            override fun onPositive() {
                            }

                            override fun onNegative() {
                            }
                        },
                        null,
                        null,
                        false
                    )
                }
            }
        }
    }

    private fun sendReport() {
        // Requires both the flag and a cached report. The request's completion lambda is empty, so
        // its outcome is not used.
        if (talratiaEnabled && lastReport != null) {
            LogRiskAssessmentRequest(
                featureId = "customer.authentication",
                talratiaReport = lastReport!!
            ){}.execute()
        }
    }

    fun getSdkInitJob(): Job? = sdkInitJob

    fun getDisplayDeviceInfected() = displayDeviceInfected
    fun getDisplayJailbrokenDevice() = displayJailbrokenDevice
    fun getDisplayMalwareNames() = displayMalwareNames
    fun getJailbrokenDeviceMessage() = jailbrokenDeviceMessage
    fun getDeviceInfectedMessage() = deviceInfectedMessage
    fun getMalwareNamesMessage() = malwareNamesMessage
    /**
     * Replaces the cached report that the next sendReport sends.
     */
    fun setLastReport(talratiaReport: TalratiaReport) {
        lastReport = talratiaReport
    }

    /**
     * Also called internally when SDK initialise fails. Setting it to true does not by itself
     * start the SDK.
     */
    fun setTalratiaEnabled(enabled: Boolean) {
        this.talratiaEnabled = enabled
    }
}
