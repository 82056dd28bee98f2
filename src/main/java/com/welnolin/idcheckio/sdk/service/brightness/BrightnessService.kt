/*
 * Polls the screen brightness every 500 ms while running, reports changes to the message handler
 * as a Measurement for the given module, and forces the current activity's window to full
 * brightness. start() saves the system brightness and mode, sets the started flag, then launches
 * the timer; the flag must be set first or startService creates no timer. Each tick hops onto the
 * UI thread through the activity found by unwrapping the context. stop() cancels the timer, puts
 * the brightness back from the saved values and clears all tracked state.
 */
package com.welnolin.idcheckio.sdk.service.brightness

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.WindowManager
import com.welnolin.idcheckio.sdk.bean.EnumLogLevel
import com.welnolin.idcheckio.sdk.handler.IMsgHandler
import com.welnolin.idcheckio.sdk.service.log.LoggingService
import com.welnolin.idcheckio.sdk.utils.allowWritePermission
import com.welnolin.idcheckio.sdk.utils.canWrite
import com.welnolin.idcheckio.sdk.utils.brightness
import com.welnolin.idcheckio.sdk.utils.brightnessAsFloat
import com.welnolin.idcheckio.sdk.utils.brightnessMode
import com.welnolin.idcheckio.sdk.utils.restoreAutoBrightness
import com.welnolin.idcheckio.sdk.utils.setBrightness
import com.welnolin.protobuf.zmqpb.ZmqProtobuf
import java.util.Timer
import java.util.TimerTask

/**
 * mContext must be an Activity or wrap one, otherwise every window read and write here does
 * nothing; module is passed along with each brightness message.
 */
class BrightnessService(
    val mContext: Context,
    val msgHandler: IMsgHandler,
    val module: String
) {

    companion object {
        private const val TAG = "BrightnessService"
        /**
         * Top of the integer scale, used to turn a saved brightness into a window value, e.g. 128
         * / 255.0 ≈ 0.502f.
         */
        private const val BRIGHTNESS_FULL = 255
    }

    /**
     * Null until startService runs with the started flag set; stop() cancels and clears it.
     */
    private var timer: Timer? = null
    /**
     * Read on the UI thread inside each tick, so a tick that runs after stop() skips all work.
     */
    private var isStarted = false
    /**
     * Null means nothing has been sent yet, so the first tick always sends because any Float
     * differs from null.
     */
    private var lastBrightness: Float? = null // keep track of brightness
    /**
     * Set by backupSettings and read by restoreSettings; stop() clears it only after the restore
     * has used it.
     */
    private var previousSettingsBrightness: Int? = null
    private var previousSettingsMode: Int? = null

    /**
     * Try to store brightness state from settings panel, so it can be restored when the service is stopped
     */
    private fun backupSettings() {
        // start() calls this before the timer begins, so the values saved here are the ones from
        // before the override.
        previousSettingsBrightness = mContext.brightness
        previousSettingsMode = mContext.brightnessMode
        LoggingService.writeLog(TAG, "backupSettings: brightness=$previousSettingsBrightness mode=$previousSettingsMode", EnumLogLevel.DEBUG)
    }

    /**
     * Restore brightness after the brightness service has been stopped
     */
    private fun restoreSettings() {
        val canWrite = mContext.canWrite
        if (canWrite && "" == "anssi") {
            LoggingService.writeLog(TAG, "restoreSettings (canWrite=true): brightness=$previousSettingsBrightness mode=$previousSettingsMode", EnumLogLevel.DEBUG)
            // If user has the authorization, restore system settings
            previousSettingsBrightness?.let {
                mContext.setBrightness(it)
            }
            previousSettingsMode?.let {
                if (it == 1) {
                    mContext.restoreAutoBrightness()
                }
            }
        } else {
            LoggingService.writeLog(TAG, "restoreSettings (canWrite=false): brightness=$previousSettingsBrightness mode=$previousSettingsMode", EnumLogLevel.DEBUG)
            // If user cannot write settings, restore brightness using window attributes
            val activity = getActivity(mContext)
            // With no activity the whole chain is null and the restore does nothing.
            val window = activity?.window
            val attributes = window?.attributes
            // A saved value of 128 becomes 128 / 255.0 ≈ 0.502f; with no saved value the window is
            // left at full override.
            attributes?.screenBrightness = previousSettingsBrightness?.div(BRIGHTNESS_FULL.toDouble())?.toFloat() ?: WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL
            // The window applies changed layout params only when they are set back on it.
            getActivity(mContext)?.window?.setAttributes(attributes)
        }
    }

    /**
     * Start service to track brightness changes
     */
    private fun startService() {
        // Creates the timer only when the flag is set; otherwise it just logs.
        if (isStarted) {
            timer = Timer()
            // Fires at once, then every 500 ms on the Timer thread. Window access must run on the
            // UI thread, so each tick posts its work there.
            timer?.scheduleAtFixedRate(object : TimerTask() {
                override fun run() {
                    // The activity is looked up again on every tick, and a null activity makes
                    // that tick a no-op.
                    val activity = getActivity(mContext)
                    activity?.runOnUiThread(Runnable {
                        // Required window to get currentBrightness
                        val window = activity.window

                        // Required WindowManager.LayoutParams to set brightness to full
                        val attributes = window?.attributes

                        // System settings brightness, used to check it is at full
                        val settingBrightness = mContext.brightness

                        // A negative or missing window override means the system value is in
                        // effect, so that value is read instead.
                        val currentBrightness: Float
                        if (attributes?.screenBrightness == null) {
                            currentBrightness = mContext.brightnessAsFloat
                            LoggingService.writeLog(TAG, "startService: attributes?.screenBrightness == null (currentBrightness=$currentBrightness)", EnumLogLevel.DEBUG)
                        } else if (attributes.screenBrightness < 0f) {
                            // A negative value means no brightness override is set on the window,
                            // so the system brightness is used.
                            currentBrightness = mContext.brightnessAsFloat
                            LoggingService.writeLog(TAG, "startService: attributes.screenBrightness < 0f (currentBrightness=$currentBrightness)", EnumLogLevel.DEBUG)
                        } else {
                            // A non-negative override is the window's own value in the 0 to 1
                            // range.
                            currentBrightness = attributes.screenBrightness
                            LoggingService.writeLog(TAG, "startService: attributes.screenBrightness is ACTIVE (currentBrightness=$currentBrightness)", EnumLogLevel.DEBUG)
                        }

                        if (isStarted) { // Only act while the service is started
                            // Update brightness if not equal to the last recorded brightness
                            if (currentBrightness != lastBrightness) {
                                LoggingService.writeLog(TAG, "startService: Brightness updated, sending new value : $currentBrightness (lastBrightness=${lastBrightness.toString()})", EnumLogLevel.DEBUG)
                                msgHandler.sendMessage(
                                    module,
                                    ZmqProtobuf.Measurement.newBuilder().setScreenBrightness(currentBrightness).build()
                                )
                                lastBrightness = currentBrightness
                            }

                            // Set brightness settings to full
                            if (mContext.canWrite && "" == "anssi" && settingBrightness != BRIGHTNESS_FULL) {
                                LoggingService.writeLog(TAG, "startService: Brightness (settings) is not full", EnumLogLevel.DEBUG)
                                mContext.setBrightness(BRIGHTNESS_FULL)
                            }

                            // Set window attribute (in case mContext cannot write settings)
                            attributes?.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL
                            // After the first tick the override reads back as 1.0. With a system
                            // value of 0.4, tick one sends 0.4 and sets 1.0, tick two sends 1.0,
                            // and later ticks send nothing until the value changes.
                            window?.attributes = attributes
                        }
                    })
                }
            }, 0, 500)
        } else {
            LoggingService.writeLog(TAG, "startService: Service is stopped", EnumLogLevel.DEBUG)
        }
    }

    /**
     * Return current activity
     */
    fun getActivity(context: Context?): Activity? {
        // Walks down ContextWrapper base contexts until it finds an Activity. A context chain with
        // no Activity, such as the application context, yields null.
        if (context == null) return null
        if (context is Activity) return context
        if (context is ContextWrapper) return getActivity(context.baseContext)
        return null
    }

    fun start() {
        backupSettings()
        val canWrite = mContext.canWrite
        if (!canWrite && "" == "anssi") {
            mContext.allowWritePermission()
        }
        // Must be set before startService, which refuses to schedule otherwise.
        isStarted = true
        startService()
    }

    /**
     * The timer is cancelled first so no new ticks start. The restore then runs while the saved
     * values still exist, and they are cleared only afterwards.
     */
    fun stop() {
        LoggingService.writeLog(TAG, "Stopping brightness service", EnumLogLevel.DEBUG)
        timer?.cancel()
        timer = null
        restoreSettings()
        isStarted = false
        lastBrightness = null
        previousSettingsMode = null
        previousSettingsBrightness = null
    }
}
